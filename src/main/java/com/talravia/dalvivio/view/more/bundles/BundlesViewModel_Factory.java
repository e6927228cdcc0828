/*
 * Makes BundlesViewModel objects from three providers: the carrier lookup, the payment service and
 * the stored preferences. create wraps the providers in a factory that keeps them. Each get reads
 * every provider once and passes the three values straight to the constructor. newInstance skips
 * the providers and uses values the caller already holds.
 */
package com.talravia.dalvivio.view.more.bundles;

import com.talravia.dalvivio.data.api.DalvivioPaymentAPI;
import com.talravia.dalvivio.data.api.TpayApi;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() call builds a new BundlesViewModel from whatever the providers
 * return at that moment.
 */
public final class BundlesViewModel_Factory implements Factory<BundlesViewModel> {
  private final Provider<TpayApi> tpayApiProvider;

  private final Provider<DalvivioPaymentAPI> paymentApiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public BundlesViewModel_Factory(Provider<TpayApi> tpayApiProvider, Provider<DalvivioPaymentAPI> paymentApiProvider, Provider<PreferencesHelper> prefProvider) {
    this.tpayApiProvider = tpayApiProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public BundlesViewModel get() {
    // Providers are read in constructor-argument order, so if one throws, the later ones are never
    // asked and no view model is built.
    return new BundlesViewModel(tpayApiProvider.get(), paymentApiProvider.get(), prefProvider.get());
  }

  public static BundlesViewModel_Factory create(Provider<TpayApi> tpayApiProvider, Provider<DalvivioPaymentAPI> paymentApiProvider, Provider<PreferencesHelper> prefProvider) {
    return new BundlesViewModel_Factory(tpayApiProvider, paymentApiProvider, prefProvider);
  }

  /**
   * Runs the same constructor call as get, for code that builds the view model by hand.
   */
  public static BundlesViewModel newInstance(TpayApi tpayApi, DalvivioPaymentAPI paymentApi, PreferencesHelper pref) {
    return new BundlesViewModel(tpayApi, paymentApi, pref);
  }
}
