/*
 * Turns three providers into ForgetPasswordViewModel instances: get fetches one value from each
 * provider in turn and passes them to newInstance, which calls the view model constructor.
 */
package com.talravia.dalvivio.view.forgetpassword;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.api.TpayApi;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ForgetPasswordViewModel from three dependencies; their order here must match the view
 * model constructor: TpayApi, DalvivioAPI, PreferencesHelper.
 */
public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
  private final Provider<TpayApi> tPayApiProvider;

  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public ForgetPasswordViewModel_Factory(Provider<TpayApi> tPayApiProvider,
      Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    this.tPayApiProvider = tPayApiProvider;
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    // Each get call constructs a new ForgetPasswordViewModel, and the providers are queried on
    // every call in argument order: TpayApi, then DalvivioAPI, then PreferencesHelper.
    return newInstance(tPayApiProvider.get(), apiProvider.get(), prefProvider.get());
  }

  public static ForgetPasswordViewModel_Factory create(Provider<TpayApi> tPayApiProvider,
      Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    return new ForgetPasswordViewModel_Factory(tPayApiProvider, apiProvider, prefProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the view model without providers.
   */
  public static ForgetPasswordViewModel newInstance(TpayApi tPayApi, DalvivioAPI api,
      PreferencesHelper pref) {
    return new ForgetPasswordViewModel(tPayApi, api, pref);
  }
}
