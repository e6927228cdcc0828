package com.talravia.dalvivio.features.authentication.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component so AuthenticationActivity can receive its injected members.
 */
@OriginatingElement(
    topLevelClass = AuthenticationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AuthenticationActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields.
   */
  void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);
}
