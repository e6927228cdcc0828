/*
 * Supplies TpayApi to the graph. get() resolves a Context from its provider and passes it to
 * NetworkModule.provideDalvivioTPayApi$app_release, and a null result is turned into an exception.
 * Callers can use the instance get() or the static helper with their own module and Context.
 */
package com.talravia.dalvivio.di;

import android.content.Context;

import com.talravia.dalvivio.data.api.TpayApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDalvivioTPayApi$app_releaseFactory implements Factory<TpayApi> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideDalvivioTPayApi$app_releaseFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TpayApi get() {
    // The Context is fetched fresh on every call, before the module method runs. No TpayApi is
    // kept here, so any reuse comes from the component's scoping.
    return provideDalvivioTPayApi$app_release(module, contextProvider.get());
  }

  public static NetworkModule_ProvideDalvivioTPayApi$app_releaseFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideDalvivioTPayApi$app_releaseFactory(module, contextProvider);
  }

  public static TpayApi provideDalvivioTPayApi$app_release(NetworkModule instance, Context context) {
    // A null TpayApi from the module makes checkNotNull throw NullPointerException with this
    // message, so injection stops instead of passing on null.
    return Preconditions.checkNotNull(instance.provideDalvivioTPayApi$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
