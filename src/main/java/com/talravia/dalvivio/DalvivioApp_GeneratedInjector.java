package com.talravia.dalvivio;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the singleton component so DalvivioApp can receive its injected
 * members.
 */
@OriginatingElement(
    topLevelClass = DalvivioApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface DalvivioApp_GeneratedInjector {
  /**
   * Fills the application's injected fields.
   */
  void injectApp(DalvivioApp app);
}
