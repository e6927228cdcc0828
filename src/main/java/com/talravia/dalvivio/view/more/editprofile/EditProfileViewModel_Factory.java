/*
 * Builds EditProfileViewModel objects from a main-API provider and a preferences provider. create
 * wraps the providers. get reads each provider once per call, in constructor order, and builds a
 * new model from them. newInstance takes ready values instead of providers.
 */
package com.talravia.dalvivio.view.more.editprofile;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() call builds a new EditProfileViewModel from whatever the providers
 * return at that moment.
 */
public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public EditProfileViewModel_Factory(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Every call yields a separate view model. Whether the dependencies are shared depends on how
    // their providers are bound.
    return new EditProfileViewModel(apiProvider.get(), prefProvider.get());
  }

  public static EditProfileViewModel_Factory create(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    return new EditProfileViewModel_Factory(apiProvider, prefProvider);
  }

  public static EditProfileViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new EditProfileViewModel(api, pref);
  }
}
