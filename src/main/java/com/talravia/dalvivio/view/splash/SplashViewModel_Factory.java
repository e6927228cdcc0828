/*
 * Builds SplashViewModel instances for Dagger from four dependencies: a RefreshTokenTask, the
 * DalvivioAPI, PreferencesHelper, and a GameBallRepository from the gameball package. get() takes
 * each one from its provider and forwards them through newInstance to the constructor. create()
 * lets graph code build the factory itself, and newInstance lets it build a view model directly.
 */
package com.talravia.dalvivio.view.splash;

import com.talravia.gameball.GameBallRepository;
import com.talravia.dalvivio.commons.worker.RefreshTokenTask;
import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<RefreshTokenTask> refreshTokenWorkerProvider;

  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  private final Provider<GameBallRepository> gameBallRepositoryProvider;

  public SplashViewModel_Factory(Provider<RefreshTokenTask> refreshTokenWorkerProvider,
      Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider,
      Provider<GameBallRepository> gameBallRepositoryProvider) {
    this.refreshTokenWorkerProvider = refreshTokenWorkerProvider;
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
    this.gameBallRepositoryProvider = gameBallRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are read left to right in constructor order, once per get(). Nothing is cached
    // here, so repeated calls build separate view models.
    return newInstance(refreshTokenWorkerProvider.get(), apiProvider.get(), prefProvider.get(), gameBallRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<RefreshTokenTask> refreshTokenWorkerProvider, Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider, Provider<GameBallRepository> gameBallRepositoryProvider) {
    return new SplashViewModel_Factory(refreshTokenWorkerProvider, apiProvider, prefProvider, gameBallRepositoryProvider);
  }

  public static SplashViewModel newInstance(RefreshTokenTask refreshTokenWorker, DalvivioAPI api,
      PreferencesHelper pref, GameBallRepository gameBallRepository) {
    // The argument order here must match the SplashViewModel constructor: the task, then api, then
    // pref, then the repository.
    return new SplashViewModel(refreshTokenWorker, api, pref, gameBallRepository);
  }
}
