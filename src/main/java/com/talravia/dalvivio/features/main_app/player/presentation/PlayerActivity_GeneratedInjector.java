package com.talravia.dalvivio.features.main_app.player.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component so PlayerActivity can receive its injected members.
 */
@OriginatingElement(
    topLevelClass = PlayerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlayerActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields.
   */
  void injectPlayerActivity(PlayerActivity playerActivity);
}
