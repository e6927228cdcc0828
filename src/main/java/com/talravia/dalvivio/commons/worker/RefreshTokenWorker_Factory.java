package com.talravia.dalvivio.commons.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.talravia.dalvivio.domain.PreferencesHelper;
import com.talravia.dalvivio.features.splash.domain.SplashRepository;
import com.talravia.dalvivio.utils.extensions.DateTimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RefreshTokenWorker in two phases: the constructor takes only context and params, and
 * api, pref and dateTimeFormatter are set afterwards as fields.
 */
public final class RefreshTokenWorker_Factory implements Factory<RefreshTokenWorker> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> paramsProvider;

  private final Provider<SplashRepository> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public RefreshTokenWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> paramsProvider, Provider<SplashRepository> apiProvider,
      Provider<PreferencesHelper> prefProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.contextProvider = contextProvider;
    this.paramsProvider = paramsProvider;
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public RefreshTokenWorker get() {
    // The fields are still unset here; anything in the worker's constructor that touches api,
    // pref or dateTimeFormatter would see null.
    RefreshTokenWorker instance = newInstance(contextProvider.get(), paramsProvider.get());
    // Field injection goes through the members injector so this factory and injectMembers set the
    // fields the same way.
    RefreshTokenWorker_MembersInjector.injectApi(instance, apiProvider.get());
    RefreshTokenWorker_MembersInjector.injectPref(instance, prefProvider.get());
    RefreshTokenWorker_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    return instance;
  }

  public static RefreshTokenWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> paramsProvider, Provider<SplashRepository> apiProvider,
      Provider<PreferencesHelper> prefProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new RefreshTokenWorker_Factory(contextProvider, paramsProvider, apiProvider, prefProvider, dateTimeFormatterProvider);
  }

  /**
   * Creates the worker without its fields; a caller using this directly must inject them before
   * the worker runs.
   */
  public static RefreshTokenWorker newInstance(Context context, WorkerParameters params) {
    return new RefreshTokenWorker(context, params);
  }
}
