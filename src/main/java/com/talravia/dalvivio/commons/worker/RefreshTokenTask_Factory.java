/*
 * Builds RefreshTokenTask instances for Dagger: get pulls a PreferencesHelper and an Application
 * from the two stored providers and hands them to the task's constructor through newInstance.
 */
package com.talravia.dalvivio.commons.worker;

import android.app.Application;

import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenTask_Factory implements Factory<RefreshTokenTask> {
  private final Provider<PreferencesHelper> prefProvider;

  private final Provider<Application> appProvider;

  public RefreshTokenTask_Factory(Provider<PreferencesHelper> prefProvider,
      Provider<Application> appProvider) {
    this.prefProvider = prefProvider;
    this.appProvider = appProvider;
  }

  @Override
  public RefreshTokenTask get() {
    // Each call builds a new task and asks both providers again; this factory keeps no instance
    // between calls.
    return newInstance(prefProvider.get(), appProvider.get());
  }

  public static RefreshTokenTask_Factory create(Provider<PreferencesHelper> prefProvider,
      Provider<Application> appProvider) {
    return new RefreshTokenTask_Factory(prefProvider, appProvider);
  }

  public static RefreshTokenTask newInstance(PreferencesHelper pref, Application app) {
    return new RefreshTokenTask(pref, app);
  }
}
