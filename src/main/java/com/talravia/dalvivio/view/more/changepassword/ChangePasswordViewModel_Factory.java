/*
 * Builds ChangePasswordViewModel objects from a main-API provider and a preferences provider.
 * create wraps the providers. get reads each provider once per call, API first, and passes both to
 * the constructor. newInstance does the same with values already in hand.
 */
package com.talravia.dalvivio.view.more.changepassword;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() call builds a new ChangePasswordViewModel from whatever the providers
 * return at that moment.
 */
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public ChangePasswordViewModel_Factory(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Every call returns a new view model. Whether the API and preferences objects are shared
    // depends on how their providers are bound.
    return new ChangePasswordViewModel(apiProvider.get(), prefProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    return new ChangePasswordViewModel_Factory(apiProvider, prefProvider);
  }

  /**
   * Lets code outside the providers build the view model with the same constructor call.
   */
  public static ChangePasswordViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new ChangePasswordViewModel(api, pref);
  }
}
