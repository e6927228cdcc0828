package com.talravia.dalvivio.features.subscription.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for PeldaLioActivity in the activity component; it declares no inject method,
 * so nothing is injected here.
 */
@OriginatingElement(
    topLevelClass = PeldaLioActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PeldaLioActivity_GeneratedInjector {
}
