/*
 * Produces CategoryContentViewModel instances by taking a DalvivioAPI and a PreferencesHelper from
 * two providers and passing them to the view model's constructor through newInstance.
 */
package com.talravia.dalvivio.view.home.categorycontent;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryContentViewModel_Factory implements Factory<CategoryContentViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public CategoryContentViewModel_Factory(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public CategoryContentViewModel get() {
    // Both providers are consulted on each get call, in the order the constructor expects, and
    // each call returns a newly built view model.
    return newInstance(apiProvider.get(), prefProvider.get());
  }

  public static CategoryContentViewModel_Factory create(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new CategoryContentViewModel_Factory(apiProvider, prefProvider);
  }

  public static CategoryContentViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new CategoryContentViewModel(api, pref);
  }
}
