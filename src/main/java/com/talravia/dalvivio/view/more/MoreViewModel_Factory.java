/*
 * Builds a MoreViewModel from the API and preferences providers. get() resolves both and calls the
 * constructor, newInstance takes values that are already resolved, and create mirrors the
 * constructor.
 */
package com.talravia.dalvivio.view.more;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() call builds a new MoreViewModel from whatever the providers
 * return at that moment.
 */
public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public MoreViewModel_Factory(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public MoreViewModel get() {
    // The API is resolved before preferences, matching the constructor's parameter order.
    return new MoreViewModel(apiProvider.get(), prefProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    return new MoreViewModel_Factory(apiProvider, prefProvider);
  }

  public static MoreViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    // This skips the providers entirely, so the caller decides which API and preferences instances
    // the view model gets.
    return new MoreViewModel(api, pref);
  }
}
