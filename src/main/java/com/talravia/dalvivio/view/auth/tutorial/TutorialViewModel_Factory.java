/*
 * Creates a TutorialViewModel by passing a DalvivioAPI and a PreferencesHelper to its constructor.
 * Unlike the register classes, no field is set afterwards, so both values are already available
 * inside the constructor.
 */
package com.talravia.dalvivio.view.auth.tutorial;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public TutorialViewModel_Factory(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  /**
   * Pulls one value from each provider per call, the API first, and builds a new view model each
   * time.
   */
  @Override
  public TutorialViewModel get() {
    return newInstance(apiProvider.get(), prefProvider.get());
  }

  public static TutorialViewModel_Factory create(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new TutorialViewModel_Factory(apiProvider, prefProvider);
  }

  public static TutorialViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new TutorialViewModel(api, pref);
  }
}
