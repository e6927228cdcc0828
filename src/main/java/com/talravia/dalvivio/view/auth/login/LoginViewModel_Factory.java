/*
 * Builds LoginViewModel objects by constructor only, with no field injection afterwards. get pulls
 * one value from each held provider on every call. newInstance skips the providers and takes the
 * three values as arguments.
 */
package com.talravia.dalvivio.view.auth.login;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.api.TpayApi;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a LoginViewModel from the TpayApi, DalvivioAPI and PreferencesHelper providers.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * This TpayApi provider is called on every get, alongside the DalvivioAPI provider below.
   */
  private final Provider<TpayApi> tPayApiProvider;

  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public LoginViewModel_Factory(
      Provider<TpayApi> tPayApiProvider,
      Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.tPayApiProvider = tPayApiProvider;
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public LoginViewModel get() {
    // The constructor takes TpayApi first, then DalvivioAPI, then PreferencesHelper. Reordering the
    // constructor means changing this line and newInstance together.
    return new LoginViewModel(tPayApiProvider.get(), apiProvider.get(), prefProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<TpayApi> tPayApiProvider,
      Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new LoginViewModel_Factory(tPayApiProvider, apiProvider, prefProvider);
  }

  /**
   * Suits callers that already hold the three dependencies, since no provider is consulted and
   * nothing is cached.
   */
  public static LoginViewModel newInstance(
      TpayApi tPayApi, DalvivioAPI api, PreferencesHelper pref) {
    return new LoginViewModel(tPayApi, api, pref);
  }
}
