/*
 * Injects three fields of a RoomsFragment: a ViewModelFactory for RoomsViewModelImp, a
 * RoomsViewModelImp and a HomeViewModel. injectMembers takes one value from each provider in that
 * order and writes each through its own static setter. The setters can be called alone to fill a
 * single field.
 */
package com.talravia.dalvivio.view.rooms;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.view.home.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomsFragment_MembersInjector implements MembersInjector<RoomsFragment> {
  private final Provider<ViewModelFactory<RoomsViewModelImp>> viewModelFactoryProvider;

  /**
   * Supplies the viewModel field itself, apart from the factory above.
   */
  private final Provider<RoomsViewModelImp> viewModelProvider;

  /**
   * HomeViewModel is the only dependency here from outside the rooms package.
   */
  private final Provider<HomeViewModel> homeViewModelProvider;

  public RoomsFragment_MembersInjector(
      Provider<ViewModelFactory<RoomsViewModelImp>> viewModelFactoryProvider,
      Provider<RoomsViewModelImp> viewModelProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<RoomsFragment> create(
      Provider<ViewModelFactory<RoomsViewModelImp>> viewModelFactoryProvider,
      Provider<RoomsViewModelImp> viewModelProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    return new RoomsFragment_MembersInjector(viewModelFactoryProvider, viewModelProvider, homeViewModelProvider);
  }

  @Override
  public void injectMembers(RoomsFragment instance) {
    // Three separate provider calls; if one throws, the rest are skipped and the later fields stay
    // unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  public static void injectViewModelFactory(RoomsFragment instance,
      ViewModelFactory<RoomsViewModelImp> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewModel(RoomsFragment instance, RoomsViewModelImp viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectHomeViewModel(RoomsFragment instance, HomeViewModel homeViewModel) {
    // Direct field write, so homeViewModel must be reachable from this package.
    instance.homeViewModel = homeViewModel;
  }
}
