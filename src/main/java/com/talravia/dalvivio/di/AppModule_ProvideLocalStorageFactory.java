/*
 * Supplies PreferencesHelper to the graph by calling AppModule.provideLocalStorage and rejecting a
 * null result. The get() method and the static helper lead to the same module call.
 */
package com.talravia.dalvivio.di;

import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocalStorageFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  public AppModule_ProvideLocalStorageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PreferencesHelper get() {
    // Nothing is cached here. Each get() calls the module again, so whether the helper is shared
    // depends on the component's scoping.
    return provideLocalStorage(module);
  }

  public static AppModule_ProvideLocalStorageFactory create(AppModule module) {
    return new AppModule_ProvideLocalStorageFactory(module);
  }

  public static PreferencesHelper provideLocalStorage(AppModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so a
    // null helper is not injected.
    return Preconditions.checkNotNull(instance.provideLocalStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
