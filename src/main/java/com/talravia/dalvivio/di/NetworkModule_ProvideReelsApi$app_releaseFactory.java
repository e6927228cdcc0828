/*
 * Supplies ReelsApi by resolving a Context from its provider and passing it to
 * NetworkModule.provideReelsApi$app_release, then rejecting a null result. The ReelsRepository
 * factory can receive this API through its own Provider.
 */
package com.talravia.dalvivio.di;

import android.content.Context;

import com.talravia.reels.data.ReelsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideReelsApi$app_releaseFactory implements Factory<ReelsApi> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideReelsApi$app_releaseFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReelsApi get() {
    // The Context is resolved again on each call, and the module builds a new ReelsApi each time
    // unless the binding is scoped elsewhere.
    return provideReelsApi$app_release(module, contextProvider.get());
  }

  public static NetworkModule_ProvideReelsApi$app_releaseFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideReelsApi$app_releaseFactory(module, contextProvider);
  }

  public static ReelsApi provideReelsApi$app_release(NetworkModule instance, Context context) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReelsApi$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
