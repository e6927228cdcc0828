package com.talravia.dalvivio.di;

import android.content.Context;

import com.talravia.dalvivio.data.api.DalvivioApi2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves the Context and calls the module method again, so DalvivioApi2 is not cached
 * unless the component scopes it.
 */
public final class NetworkModule_ProvideDalvivioApi2$app_releaseFactory implements Factory<DalvivioApi2> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideDalvivioApi2$app_releaseFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DalvivioApi2 get() {
    // The Context is pulled from its provider only at this point, not at construction.
    return provideDalvivioApi2$app_release(module, contextProvider.get());
  }

  public static NetworkModule_ProvideDalvivioApi2$app_releaseFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideDalvivioApi2$app_releaseFactory(module, contextProvider);
  }

  public static DalvivioApi2 provideDalvivioApi2$app_release(NetworkModule instance, Context context) {
    // A null DalvivioApi2 from the module throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideDalvivioApi2$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
