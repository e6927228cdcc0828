package com.talravia.dalvivio.commons.worker;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the api and pref fields on an already constructed RefreshTokenWorker, so those fields must
 * stay non-private.
 */
public final class RefreshTokenWorker_MembersInjector implements MembersInjector<RefreshTokenWorker> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public RefreshTokenWorker_MembersInjector(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<RefreshTokenWorker> create(Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new RefreshTokenWorker_MembersInjector(apiProvider, prefProvider);
  }

  /**
   * Each call takes fresh values from both providers; nothing is cached between instances.
   */
  @Override
  public void injectMembers(RefreshTokenWorker instance) {
    injectApi(instance, apiProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Writes the field directly, with no null check; a null api is stored as given.
   */
  public static void injectApi(RefreshTokenWorker instance, DalvivioAPI api) {
    instance.api = api;
  }

  public static void injectPref(RefreshTokenWorker instance, PreferencesHelper pref) {
    instance.pref = pref;
  }
}
