/*
 * Fills a MainActivity's view-model factory and its MainViewModel from Dagger providers.
 * injectMembers resolves the factory first and then the view model, passing each to a static
 * inject method that calls the activity's setter. These methods also work alone with a ready
 * value.
 */
package com.talravia.dalvivio.view.main;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a MainActivity that was built elsewhere, through their setters.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelFactory<MainViewModel>> viewModelFactoryProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  public MainActivity_MembersInjector(Provider<ViewModelFactory<MainViewModel>> viewModelFactoryProvider, Provider<MainViewModel> mainViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<ViewModelFactory<MainViewModel>> viewModelFactoryProvider, Provider<MainViewModel> mainViewModelProvider) {
    return new MainActivity_MembersInjector(viewModelFactoryProvider, mainViewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The view model comes from its own provider, not from the injected factory, so whether the
    // two share an instance is up to the providers' scopes.
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  public static void injectViewModelFactory(MainActivity instance, ViewModelFactory<MainViewModel> viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  public static void injectMainViewModel(MainActivity instance, MainViewModel mainViewModel) {
    instance.setMainViewModel(mainViewModel);
  }
}
