package com.talravia.dalvivio.features.main_app.shorts.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component for ShortVideoActivity, which has no injected members.
 */
@OriginatingElement(
    topLevelClass = ShortVideoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ShortVideoActivity_GeneratedInjector {
}
