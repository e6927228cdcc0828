/*
 * get pulls a DalvivioAPI and a PreferencesHelper from the two stored providers and forwards them
 * to newInstance, which calls the CategoryViewModel constructor.
 */
package com.talravia.dalvivio.view.home.categoryscreen;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CategoryViewModel instances from DalvivioAPI and PreferencesHelper.
 */
public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public CategoryViewModel_Factory(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public CategoryViewModel get() {
    // Each get call returns a new CategoryViewModel and queries both providers again, API first.
    return newInstance(apiProvider.get(), prefProvider.get());
  }

  public static CategoryViewModel_Factory create(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new CategoryViewModel_Factory(apiProvider, prefProvider);
  }

  /**
   * Static, so dependencies already in hand can build the view model without wrapping them in
   * providers.
   */
  public static CategoryViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new CategoryViewModel(api, pref);
  }
}
