/*
 * Fills a HomeFragment's homeViewModel and pref fields from two providers given at construction.
 * injectMembers reads each provider once per call and passes the result to a static setter that
 * assigns the field directly.
 */
package com.talravia.dalvivio.view.home;

import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeViewModel> homeViewModelProvider;

  private final Provider<AppPreferencesHelper> prefProvider;

  public HomeFragment_MembersInjector(Provider<HomeViewModel> homeViewModelProvider,
      Provider<AppPreferencesHelper> prefProvider) {
    this.homeViewModelProvider = homeViewModelProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomeViewModel> homeViewModelProvider,
      Provider<AppPreferencesHelper> prefProvider) {
    return new HomeFragment_MembersInjector(homeViewModelProvider, prefProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectHomeViewModel(instance, homeViewModelProvider.get());
    // Set after the view model. The pref field takes AppPreferencesHelper, a different type from
    // the PreferencesHelper that the view model factories in this package receive.
    injectPref(instance, prefProvider.get());
  }

  public static void injectHomeViewModel(HomeFragment instance, HomeViewModel homeViewModel) {
    instance.homeViewModel = homeViewModel;
  }

  public static void injectPref(HomeFragment instance, AppPreferencesHelper pref) {
    instance.pref = pref;
  }
}
