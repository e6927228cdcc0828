/*
 * Wraps AppModule.provideApplication as a Dagger Factory of Application. create stores the module,
 * and get delegates to the static provideApplication, which component code can also call without
 * building a factory.
 */
package com.talravia.dalvivio.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory does no caching, so each get() calls the module method again unless the component
 * wraps it in a scope.
 */
public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  /**
   * Calls the module each time and returns its value unchanged once the null check passes.
   */
  public static Application provideApplication(AppModule instance) {
    // A null from the module method throws NullPointerException here instead of injecting null.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
