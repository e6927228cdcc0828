/*
 * Dagger's factory for SignUpViewModel holds one provider per constructor argument, and get()
 * resolves them and calls newInstance. create is a static alias of the constructor. newInstance
 * builds a view model directly from values that are already resolved.
 */
package com.talravia.dalvivio.view.auth.tutorial.screens.signup;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.api.TpayApi;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SignUpViewModel from three dependencies; their order here must match the view
 * model constructor: TpayApi, DalvivioAPI, PreferencesHelper.
 */
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<TpayApi> tPayApiProvider;

  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public SignUpViewModel_Factory(Provider<TpayApi> tPayApiProvider,
      Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    // The providers are stored, not called, so no dependency is resolved until get().
    this.tPayApiProvider = tPayApiProvider;
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Each get() asks all three providers again and returns a new view model.
    return newInstance(tPayApiProvider.get(), apiProvider.get(), prefProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<TpayApi> tPayApiProvider,
      Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    return new SignUpViewModel_Factory(tPayApiProvider, apiProvider, prefProvider);
  }

  /**
   * Static entry for building without providers.
   */
  public static SignUpViewModel newInstance(TpayApi tPayApi, DalvivioAPI api,
      PreferencesHelper pref) {
    // Nothing is cached, so every call yields a separate view model.
    return new SignUpViewModel(tPayApi, api, pref);
  }
}
