/*
 * Builds SearchViewModel instances for Dagger. get() takes the API and preferences dependencies
 * from their providers and passes them to newInstance, which calls the view model constructor with
 * api first and pref second.
 */
package com.talravia.dalvivio.view.search;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public SearchViewModel_Factory(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public SearchViewModel get() {
    // Both providers are called again on every get(), so this factory keeps no instance between
    // calls.
    return newInstance(apiProvider.get(), prefProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new SearchViewModel_Factory(apiProvider, prefProvider);
  }

  public static SearchViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new SearchViewModel(api, pref);
  }
}
