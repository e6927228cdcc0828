/*
 * Supplies a GooglePayFragment with AppPreferencesHelper and DalvivioAPI from their providers.
 * injectMembers sets pref before api, each through a static setter that assigns the field
 * directly.
 */
package com.talravia.dalvivio.view.subscriptionNew.googlePayPackage;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GooglePayFragment_MembersInjector implements MembersInjector<GooglePayFragment> {
  /**
   * This is typed to AppPreferencesHelper rather than the PreferencesHelper that the view model
   * factories request, so Dagger needs a binding keyed on this exact class.
   */
  private final Provider<AppPreferencesHelper> prefProvider;

  private final Provider<DalvivioAPI> apiProvider;

  public GooglePayFragment_MembersInjector(Provider<AppPreferencesHelper> prefProvider,
      Provider<DalvivioAPI> apiProvider) {
    this.prefProvider = prefProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<GooglePayFragment> create(
      Provider<AppPreferencesHelper> prefProvider, Provider<DalvivioAPI> apiProvider) {
    return new GooglePayFragment_MembersInjector(prefProvider, apiProvider);
  }

  @Override
  public void injectMembers(GooglePayFragment instance) {
    injectPref(instance, prefProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectPref(GooglePayFragment instance, AppPreferencesHelper pref) {
    instance.pref = pref;
  }

  public static void injectApi(GooglePayFragment instance, DalvivioAPI api) {
    // This can be called alone with a ready value, skipping the provider.
    instance.api = api;
  }
}
