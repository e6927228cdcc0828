/*
 * Produces ReelsRepository from a ReelsApi and a PreferencesHelper. Both are resolved from their
 * providers on each get() and passed to NetworkModule.provideReelsRepository$app_release, and the
 * result is checked for null. The static helper takes already-resolved values for callers that do
 * not use providers.
 */
package com.talravia.dalvivio.di;

import com.talravia.reels.data.ReelsApi;
import com.talravia.reels.domain.data_interfaces.ReelsRepository;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideReelsRepository$app_releaseFactory implements Factory<ReelsRepository> {
  private final NetworkModule module;

  /**
   * The API stays a Provider, so it is created only when the repository itself is requested.
   */
  private final Provider<ReelsApi> apiProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public NetworkModule_ProvideReelsRepository$app_releaseFactory(NetworkModule module,
      Provider<ReelsApi> apiProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ReelsRepository get() {
    // The API is resolved before the preferences helper because arguments are evaluated from left
    // to right. This factory caches none of the three objects.
    return provideReelsRepository$app_release(module, apiProvider.get(), preferencesHelperProvider.get());
  }

  public static NetworkModule_ProvideReelsRepository$app_releaseFactory create(
      NetworkModule module, Provider<ReelsApi> apiProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new NetworkModule_ProvideReelsRepository$app_releaseFactory(module, apiProvider, preferencesHelperProvider);
  }

  public static ReelsRepository provideReelsRepository$app_release(NetworkModule instance,
      ReelsApi api, PreferencesHelper preferencesHelper) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // injection fails at this point instead of later.
    return Preconditions.checkNotNull(instance.provideReelsRepository$app_release(api, preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
