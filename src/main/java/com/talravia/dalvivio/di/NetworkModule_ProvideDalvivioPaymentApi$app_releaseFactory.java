package com.talravia.dalvivio.di;

import android.content.Context;

import com.talravia.dalvivio.data.api.DalvivioPaymentAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves the Context and calls the module method again, so DalvivioPaymentAPI is not
 * cached unless the component scopes it.
 */
public final class NetworkModule_ProvideDalvivioPaymentApi$app_releaseFactory implements Factory<DalvivioPaymentAPI> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideDalvivioPaymentApi$app_releaseFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DalvivioPaymentAPI get() {
    // The Context is pulled from its provider only at this point, not at construction.
    return provideDalvivioPaymentApi$app_release(module, contextProvider.get());
  }

  public static NetworkModule_ProvideDalvivioPaymentApi$app_releaseFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideDalvivioPaymentApi$app_releaseFactory(module, contextProvider);
  }

  public static DalvivioPaymentAPI provideDalvivioPaymentApi$app_release(NetworkModule instance,
      Context context) {
    // A null DalvivioPaymentAPI from the module throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideDalvivioPaymentApi$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
