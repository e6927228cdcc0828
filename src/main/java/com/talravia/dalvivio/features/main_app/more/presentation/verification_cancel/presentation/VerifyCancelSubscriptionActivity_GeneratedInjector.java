package com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component for VerifyCancelSubscriptionActivity, which has no injected members.
 */
@OriginatingElement(
    topLevelClass = VerifyCancelSubscriptionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VerifyCancelSubscriptionActivity_GeneratedInjector {
}
