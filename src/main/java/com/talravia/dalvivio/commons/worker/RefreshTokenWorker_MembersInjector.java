/*
 * Sets the api, pref and dateTimeFormatter fields of a RefreshTokenWorker after the worker exists.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * method, which does a plain field write. RefreshTokenWorker_Factory calls the same static methods
 * directly, so both paths assign the fields in one order: api, then pref, then dateTimeFormatter.
 */
package com.talravia.dalvivio.commons.worker;

import com.talravia.dalvivio.domain.PreferencesHelper;
import com.talravia.dalvivio.features.splash.domain.SplashRepository;
import com.talravia.dalvivio.utils.extensions.DateTimeFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the api, pref and dateTimeFormatter fields on an already constructed RefreshTokenWorker, so
 * those fields must stay non-private.
 */
public final class RefreshTokenWorker_MembersInjector implements MembersInjector<RefreshTokenWorker> {
  private final Provider<SplashRepository> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public RefreshTokenWorker_MembersInjector(Provider<SplashRepository> apiProvider,
      Provider<PreferencesHelper> prefProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers reach injectMembers through it; the
   * static inject methods stay reachable by class name.
   */
  public static MembersInjector<RefreshTokenWorker> create(Provider<SplashRepository> apiProvider,
      Provider<PreferencesHelper> prefProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new RefreshTokenWorker_MembersInjector(apiProvider, prefProvider, dateTimeFormatterProvider);
  }

  /**
   * Each call takes fresh values from the three providers; nothing is cached between instances.
   */
  @Override
  public void injectMembers(RefreshTokenWorker instance) {
    injectApi(instance, apiProvider.get());
    injectPref(instance, prefProvider.get());
    injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
  }

  /**
   * There is no null check: a null api is stored as is, and a second call overwrites the earlier
   * value.
   */
  public static void injectApi(RefreshTokenWorker instance, SplashRepository api) {
    instance.api = api;
  }

  public static void injectPref(RefreshTokenWorker instance, PreferencesHelper pref) {
    instance.pref = pref;
  }

  public static void injectDateTimeFormatter(RefreshTokenWorker instance,
      DateTimeFormatter dateTimeFormatter) {
    instance.dateTimeFormatter = dateTimeFormatter;
  }
}
