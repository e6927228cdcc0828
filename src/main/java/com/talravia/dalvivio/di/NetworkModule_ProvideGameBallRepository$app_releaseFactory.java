/*
 * Builds GameBallRepository from two other bindings, a GameBallApi and a PreferencesHelper, by
 * resolving both providers and passing them to
 * NetworkModule.provideGameBallRepository$app_release. The API and the helper come from their own
 * factories, such as the GameBallApi and local-storage factories, when the component wires them
 * in. The result is checked for null before it is returned.
 */
package com.talravia.dalvivio.di;

import com.talravia.gameball.GameBallRepository;
import com.talravia.dalvivio.data.api.GameBallApi;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGameBallRepository$app_releaseFactory implements Factory<GameBallRepository> {
  private final NetworkModule module;

  /**
   * The API is held as a Provider and resolved only when get() runs. A lazily built graph
   * therefore does not create the API until the repository is requested.
   */
  private final Provider<GameBallApi> apiProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public NetworkModule_ProvideGameBallRepository$app_releaseFactory(NetworkModule module,
      Provider<GameBallApi> apiProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public GameBallRepository get() {
    // Java evaluates arguments from left to right, so the API is resolved before the preferences
    // helper. Without scoping, each call can receive new instances of both.
    return provideGameBallRepository$app_release(module, apiProvider.get(), preferencesHelperProvider.get());
  }

  public static NetworkModule_ProvideGameBallRepository$app_releaseFactory create(
      NetworkModule module, Provider<GameBallApi> apiProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new NetworkModule_ProvideGameBallRepository$app_releaseFactory(module, apiProvider, preferencesHelperProvider);
  }

  public static GameBallRepository provideGameBallRepository$app_release(NetworkModule instance,
      GameBallApi api, PreferencesHelper preferencesHelper) {
    // A null repository from the module makes checkNotNull throw NullPointerException with this
    // message, so no null repository is injected.
    return Preconditions.checkNotNull(instance.provideGameBallRepository$app_release(api, preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
