/*
 * Builds TermsViewModel for injection, with the same two dependencies as the profile and
 * notification factories. get draws the API and then the preferences from their providers on every
 * call and hands them to the constructor. newInstance takes instances the caller already holds and
 * touches no provider.
 */
package com.talravia.dalvivio.view.more.terms;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() call builds a new TermsViewModel from whatever the providers
 * return at that moment.
 */
public final class TermsViewModel_Factory implements Factory<TermsViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public TermsViewModel_Factory(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public TermsViewModel get() {
    return new TermsViewModel(apiProvider.get(), prefProvider.get());
  }

  public static TermsViewModel_Factory create(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    return new TermsViewModel_Factory(apiProvider, prefProvider);
  }

  public static TermsViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new TermsViewModel(api, pref);
  }
}
