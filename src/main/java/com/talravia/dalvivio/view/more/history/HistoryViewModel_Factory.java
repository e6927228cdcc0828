/*
 * Builds HistoryViewModel objects from a main-API provider and a preferences provider. create
 * wraps the providers. get reads each provider once per call and calls the constructor.
 * newInstance does the same from values the caller supplies.
 */
package com.talravia.dalvivio.view.more.history;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() call builds a new HistoryViewModel from whatever the providers
 * return at that moment.
 */
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public HistoryViewModel_Factory(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public HistoryViewModel get() {
    // The API provider is read before the preferences provider, matching the constructor's
    // argument order.
    return new HistoryViewModel(apiProvider.get(), prefProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    return new HistoryViewModel_Factory(apiProvider, prefProvider);
  }

  public static HistoryViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new HistoryViewModel(api, pref);
  }
}
