/*
 * Builds MobilePaymentViewModelFactory objects from four providers: the carrier lookup, the
 * payment service, the main API and the preferences. create wraps the providers. Each get reads
 * all four once, in constructor order, and passes them to the injected constructor. newInstance
 * runs that constructor with values the caller already holds.
 */
package com.talravia.dalvivio.view.more.bundles.payment.mobile;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.api.DalvivioPaymentAPI;
import com.talravia.dalvivio.data.api.TpayApi;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() call builds a new MobilePaymentViewModelFactory from whatever the providers
 * return at that moment.
 */
public final class MobilePaymentViewModelFactory_Factory implements Factory<MobilePaymentViewModelFactory> {
  private final Provider<TpayApi> tpayApiProvider;

  private final Provider<DalvivioPaymentAPI> paymentApiProvider;

  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public MobilePaymentViewModelFactory_Factory(Provider<TpayApi> tpayApiProvider, Provider<DalvivioPaymentAPI> paymentApiProvider, Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    this.tpayApiProvider = tpayApiProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public MobilePaymentViewModelFactory get() {
    // The returned factory keeps these four values for its whole life, so every
    // ConfirmPaymentViewModel it creates shares them. Whether a second get receives the same
    // objects depends on how each provider is bound.
    return new MobilePaymentViewModelFactory(tpayApiProvider.get(), paymentApiProvider.get(), apiProvider.get(), prefProvider.get());
  }

  public static MobilePaymentViewModelFactory_Factory create(Provider<TpayApi> tpayApiProvider, Provider<DalvivioPaymentAPI> paymentApiProvider, Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    return new MobilePaymentViewModelFactory_Factory(tpayApiProvider, paymentApiProvider, apiProvider, prefProvider);
  }

  /**
   * Skips the providers entirely, which makes it usable where the four dependencies are built by
   * hand.
   */
  public static MobilePaymentViewModelFactory newInstance(TpayApi tpayApi, DalvivioPaymentAPI paymentApi, DalvivioAPI api, PreferencesHelper pref) {
    return new MobilePaymentViewModelFactory(tpayApi, paymentApi, api, pref);
  }
}
