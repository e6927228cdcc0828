/*
 * Builds VerifyCodeViewModel instances for Dagger. The three stored providers supply the payment
 * API, the general API and the preferences helper, and each get call pulls one value from every
 * provider and passes them to the constructor. create wraps providers into a factory, while
 * newInstance builds a view model from dependencies that are already resolved.
 */
package com.talravia.dalvivio.view.verifycode;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.api.DalvivioPaymentAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCodeViewModel_Factory implements Factory<VerifyCodeViewModel> {
  private final Provider<DalvivioPaymentAPI> paymentApiProvider;

  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public VerifyCodeViewModel_Factory(Provider<DalvivioPaymentAPI> paymentApiProvider,
      Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    this.paymentApiProvider = paymentApiProvider;
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public VerifyCodeViewModel get() {
    // The argument order must match the VerifyCodeViewModel constructor: payment API, then API,
    // then preferences.
    return new VerifyCodeViewModel(paymentApiProvider.get(), apiProvider.get(), prefProvider.get());
  }

  public static VerifyCodeViewModel_Factory create(Provider<DalvivioPaymentAPI> paymentApiProvider,
      Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    return new VerifyCodeViewModel_Factory(paymentApiProvider, apiProvider, prefProvider);
  }

  public static VerifyCodeViewModel newInstance(DalvivioPaymentAPI paymentApi, DalvivioAPI api,
      PreferencesHelper pref) {
    return new VerifyCodeViewModel(paymentApi, api, pref);
  }
}
