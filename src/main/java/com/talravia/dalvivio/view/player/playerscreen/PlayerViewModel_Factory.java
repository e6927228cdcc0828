/*
 * Builds PlayerViewModel for injection from three dependencies: the app's API, the Gameball
 * repository from the gameball package, and the stored preferences. get asks each of the three
 * providers once per call, in the constructor's order, and passes the results straight on.
 * newInstance does the same with instances the caller already holds.
 */
package com.talravia.dalvivio.view.player.playerscreen;

import com.talravia.gameball.GameBallRepository;
import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() call builds a new PlayerViewModel from whatever the providers
 * return at that moment.
 */
public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<DalvivioAPI> dalvivioApiProvider;

  private final Provider<GameBallRepository> gameBallRepositoryProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public PlayerViewModel_Factory(Provider<DalvivioAPI> dalvivioApiProvider, Provider<GameBallRepository> gameBallRepositoryProvider, Provider<PreferencesHelper> prefProvider) {
    this.dalvivioApiProvider = dalvivioApiProvider;
    this.gameBallRepositoryProvider = gameBallRepositoryProvider;
    this.prefProvider = prefProvider;
  }

  /**
   * Each call gives a new view model. Whether its API, repository and preferences are shared with
   * other view models depends only on what the providers return.
   */
  @Override
  public PlayerViewModel get() {
    return new PlayerViewModel(dalvivioApiProvider.get(), gameBallRepositoryProvider.get(), prefProvider.get());
  }

  public static PlayerViewModel_Factory create(Provider<DalvivioAPI> dalvivioApiProvider, Provider<GameBallRepository> gameBallRepositoryProvider, Provider<PreferencesHelper> prefProvider) {
    return new PlayerViewModel_Factory(dalvivioApiProvider, gameBallRepositoryProvider, prefProvider);
  }

  public static PlayerViewModel newInstance(DalvivioAPI dalvivioApi, GameBallRepository gameBallRepository, PreferencesHelper pref) {
    return new PlayerViewModel(dalvivioApi, gameBallRepository, pref);
  }
}
