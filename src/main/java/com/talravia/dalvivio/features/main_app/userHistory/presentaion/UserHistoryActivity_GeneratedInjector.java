package com.talravia.dalvivio.features.main_app.userHistory.presentaion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component for UserHistoryActivity, which has no injected members.
 */
@OriginatingElement(
    topLevelClass = UserHistoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserHistoryActivity_GeneratedInjector {
}
