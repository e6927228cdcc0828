/*
 * Builds NotificationViewModel for injection. create keeps the two providers, and get asks each of
 * them once per call, API before preferences, in the constructor's argument order. newInstance
 * takes dependencies that are already built and skips the providers. The factory keeps no instance
 * of its own, so whether two view models share an API or preferences object depends only on the
 * providers.
 */
package com.talravia.dalvivio.view.more.notification;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() call builds a new NotificationViewModel from whatever the providers
 * return at that moment.
 */
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public NotificationViewModel_Factory(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public NotificationViewModel get() {
    return new NotificationViewModel(apiProvider.get(), prefProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider<DalvivioAPI> apiProvider, Provider<PreferencesHelper> prefProvider) {
    return new NotificationViewModel_Factory(apiProvider, prefProvider);
  }

  public static NotificationViewModel newInstance(DalvivioAPI api, PreferencesHelper pref) {
    return new NotificationViewModel(api, pref);
  }
}
