/*
 * Builds ProfileViewModel for injection. get asks the API provider and then the preferences
 * provider once per call, and passes both to the constructor in that order. newInstance takes
 * dependencies the caller already holds. No view model is cached here, so two get calls give two
 * distinct objects.
 */
package com.talravia.dalvivio.view.more.profile;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() call builds a new ProfileViewModel from whatever the providers
 * return at that moment.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public ProfileViewModel_Factory(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public ProfileViewModel get() {
    return new ProfileViewModel(apiProvider.get(), prefProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    return new ProfileViewModel_Factory(apiProvider, prefProvider);
  }

  public static ProfileViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new ProfileViewModel(api, pref);
  }
}
