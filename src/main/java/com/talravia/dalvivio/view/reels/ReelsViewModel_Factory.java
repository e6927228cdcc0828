/*
 * Creates ReelsViewModel objects by constructor. get asks the repository and preferences providers
 * for one value each and passes them to newInstance, which calls the two-argument constructor.
 * Unlike the Quiez and Rooms factories, no fields are set after construction.
 */
package com.talravia.dalvivio.view.reels;

import com.talravia.reels.domain.data_interfaces.ReelsRepository;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReelsViewModel_Factory implements Factory<ReelsViewModel> {
  private final Provider<ReelsRepository> repositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ReelsViewModel_Factory(Provider<ReelsRepository> repositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ReelsViewModel get() {
    // Arguments are fetched in constructor order, repository then preferences helper, on every get
    // call.
    return newInstance(repositoryProvider.get(), preferencesHelperProvider.get());
  }

  public static ReelsViewModel_Factory create(Provider<ReelsRepository> repositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ReelsViewModel_Factory(repositoryProvider, preferencesHelperProvider);
  }

  public static ReelsViewModel newInstance(ReelsRepository repository,
      PreferencesHelper preferencesHelper) {
    return new ReelsViewModel(repository, preferencesHelper);
  }
}
