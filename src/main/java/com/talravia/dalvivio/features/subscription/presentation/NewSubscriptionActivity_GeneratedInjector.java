package com.talravia.dalvivio.features.subscription.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component so NewSubscriptionActivity can receive its injected members.
 */
@OriginatingElement(
    topLevelClass = NewSubscriptionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewSubscriptionActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields.
   */
  void injectNewSubscriptionActivity(NewSubscriptionActivity newSubscriptionActivity);
}
