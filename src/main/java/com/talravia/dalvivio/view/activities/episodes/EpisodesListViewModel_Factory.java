/*
 * Builds an EpisodesListViewModel by constructor, passing a DalvivioAPI and then a
 * PreferencesHelper.
 */
package com.talravia.dalvivio.view.activities.episodes;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodesListViewModel_Factory
    implements Factory<EpisodesListViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public EpisodesListViewModel_Factory(
      Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public EpisodesListViewModel get() {
    // Each call asks both providers for a value and constructs a fresh view model, with no caching
    // in this class.
    return new EpisodesListViewModel(apiProvider.get(), prefProvider.get());
  }

  public static EpisodesListViewModel_Factory create(
      Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    return new EpisodesListViewModel_Factory(apiProvider, prefProvider);
  }

  /**
   * Builds the view model from values already in hand, with no providers involved.
   */
  public static EpisodesListViewModel newInstance(
      DalvivioAPI api, PreferencesHelper pref) {
    return new EpisodesListViewModel(api, pref);
  }
}
