package com.talravia.dalvivio.features.main_app.smartTV.presentaion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component for SmartTvActivity, which has no injected members.
 */
@OriginatingElement(
    topLevelClass = SmartTvActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SmartTvActivity_GeneratedInjector {
}
