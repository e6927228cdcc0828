package com.talravia.dalvivio.features.splash.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component so SplashActivity can receive its injected members.
 */
@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
