/*
 * Adapts AppModule.provideContext to a Dagger Factory of Context. The factory holds one module
 * instance, and get forwards to the static provideContext, which a component can also call
 * directly.
 */
package com.talravia.dalvivio.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory does no caching, so each get() calls the module method again unless the component
 * wraps it in a scope.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  /**
   * Each call reaches the module again; a non-null result is returned unchanged.
   */
  public static Context provideContext(AppModule instance) {
    // A null from the module method throws NullPointerException here instead of injecting null.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
