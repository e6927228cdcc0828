/*
 * Hilt entry point in the activity component for VerificationSubscriptionsActivity; it declares no
 * inject method, so it injects nothing into that activity.
 */
package com.talravia.dalvivio.features.subscription.presentation.verification_subscipe;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VerificationSubscriptionsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VerificationSubscriptionsActivity_GeneratedInjector {
}
