package com.talravia.dalvivio.commons.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RefreshTokenWorker in two phases: the constructor takes only context and params, and
 * api and pref are set afterwards as fields.
 */
public final class RefreshTokenWorker_Factory implements Factory<RefreshTokenWorker> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> paramsProvider;

  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  public RefreshTokenWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> paramsProvider, Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    this.contextProvider = contextProvider;
    this.paramsProvider = paramsProvider;
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public RefreshTokenWorker get() {
    // The fields are still unset here; anything in the worker's constructor that touches api or
    // pref would see null.
    RefreshTokenWorker instance = newInstance(contextProvider.get(), paramsProvider.get());
    // Field injection goes through the members injector so this factory and injectMembers set the
    // fields the same way.
    RefreshTokenWorker_MembersInjector.injectApi(instance, apiProvider.get());
    RefreshTokenWorker_MembersInjector.injectPref(instance, prefProvider.get());
    return instance;
  }

  public static RefreshTokenWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> paramsProvider, Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider) {
    return new RefreshTokenWorker_Factory(contextProvider, paramsProvider, apiProvider, prefProvider);
  }

  /**
   * Creates the worker without api or pref; a caller using this directly must inject both before
   * the worker runs.
   */
  public static RefreshTokenWorker newInstance(Context context, WorkerParameters params) {
    return new RefreshTokenWorker(context, params);
  }
}
