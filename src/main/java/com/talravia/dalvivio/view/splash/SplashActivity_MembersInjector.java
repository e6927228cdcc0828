/*
 * Fills three fields of a SplashActivity: a ViewModelFactory typed to SplashViewModel, a
 * SplashViewModel, and a HomeViewModel from the home package. injectMembers takes one value from
 * each provider in that order and passes it to the matching static setter, which writes the field
 * directly. The setters can also be called alone with ready values.
 */
package com.talravia.dalvivio.view.splash;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.view.home.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ViewModelFactory<SplashViewModel>> viewModelFactoryProvider;

  private final Provider<SplashViewModel> splashViewModelProvider;

  private final Provider<HomeViewModel> homeViewModelProvider;

  public SplashActivity_MembersInjector(
      Provider<ViewModelFactory<SplashViewModel>> viewModelFactoryProvider,
      Provider<SplashViewModel> splashViewModelProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.splashViewModelProvider = splashViewModelProvider;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ViewModelFactory<SplashViewModel>> viewModelFactoryProvider,
      Provider<SplashViewModel> splashViewModelProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    return new SplashActivity_MembersInjector(viewModelFactoryProvider, splashViewModelProvider,
        homeViewModelProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSplashViewModel(instance, splashViewModelProvider.get());
    // The HomeViewModel comes from its own provider, separate from the splash factory and splash
    // view model, so whether it is shared with other screens depends on that binding's scope.
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelFactory<SplashViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSplashViewModel(SplashActivity instance,
      SplashViewModel splashViewModel) {
    instance.splashViewModel = splashViewModel;
  }

  public static void injectHomeViewModel(SplashActivity instance,
      HomeViewModel homeViewModel) {
    // Like the other setters, this writes a field on SplashActivity that must not be private.
    instance.homeViewModel = homeViewModel;
  }
}
