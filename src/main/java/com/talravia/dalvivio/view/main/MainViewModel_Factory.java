/*
 * Turns four providers into a MainViewModel: the payment API, the main API, the GameBallRepository
 * and preferences, passed to the constructor in that order. create and the constructor only store
 * the providers. newInstance skips the providers and builds the view model from values that are
 * already resolved.
 */
package com.talravia.dalvivio.view.main;

import com.talravia.gameball.GameBallRepository;
import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.api.DalvivioPaymentAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() call builds a new MainViewModel from whatever the providers
 * return at that moment.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<DalvivioPaymentAPI> paymentApiProvider;

  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<GameBallRepository> gameBallRepositoryProvider;

  private final Provider<PreferencesHelper> prefProvider;

  /**
   * Storing the providers defers resolving the dependencies until get() is called.
   */
  public MainViewModel_Factory(Provider<DalvivioPaymentAPI> paymentApiProvider, Provider<DalvivioAPI> apiProvider, Provider<GameBallRepository> gameBallRepositoryProvider, Provider<PreferencesHelper> prefProvider) {
    this.paymentApiProvider = paymentApiProvider;
    this.apiProvider = apiProvider;
    this.gameBallRepositoryProvider = gameBallRepositoryProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public MainViewModel get() {
    // Nothing is cached here, so two get() calls give two view models, though their dependencies
    // may be shared if those providers are scoped.
    return new MainViewModel(paymentApiProvider.get(), apiProvider.get(), gameBallRepositoryProvider.get(), prefProvider.get());
  }

  public static MainViewModel_Factory create(Provider<DalvivioPaymentAPI> paymentApiProvider, Provider<DalvivioAPI> apiProvider, Provider<GameBallRepository> gameBallRepositoryProvider, Provider<PreferencesHelper> prefProvider) {
    return new MainViewModel_Factory(paymentApiProvider, apiProvider, gameBallRepositoryProvider, prefProvider);
  }

  public static MainViewModel newInstance(DalvivioPaymentAPI paymentApi, DalvivioAPI api, GameBallRepository gameBallRepository, PreferencesHelper pref) {
    // Unlike get(), this never touches a Provider, so the caller chooses every dependency.
    return new MainViewModel(paymentApi, api, gameBallRepository, pref);
  }
}
