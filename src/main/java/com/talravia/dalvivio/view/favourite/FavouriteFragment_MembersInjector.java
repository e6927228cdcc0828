/*
 * Injects a FavouriteFragment's two fields: a ViewModelFactory typed to FavouriteViewModel and a
 * FavouriteViewModel, each from its own javax.inject Provider. The constructor or create keeps the
 * providers without using them. injectMembers asks each provider for one value, the factory first,
 * and hands it to a static setter that assigns the fragment field directly, so the fields must be
 * visible from this package.
 */
package com.talravia.dalvivio.view.favourite;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteFragment_MembersInjector implements MembersInjector<FavouriteFragment> {
  private final Provider<ViewModelFactory<FavouriteViewModel>> viewModelFactoryProvider;

  private final Provider<FavouriteViewModel> favouriteViewModelProvider;

  public FavouriteFragment_MembersInjector(
      Provider<ViewModelFactory<FavouriteViewModel>> viewModelFactoryProvider,
      Provider<FavouriteViewModel> favouriteViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.favouriteViewModelProvider = favouriteViewModelProvider;
  }

  public static MembersInjector<FavouriteFragment> create(
      Provider<ViewModelFactory<FavouriteViewModel>> viewModelFactoryProvider,
      Provider<FavouriteViewModel> favouriteViewModelProvider) {
    return new FavouriteFragment_MembersInjector(viewModelFactoryProvider, favouriteViewModelProvider);
  }

  @Override
  public void injectMembers(FavouriteFragment instance) {
    // The factory provider is called before the view model provider; each setter only assigns its
    // field, so neither assignment depends on the other.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFavouriteViewModel(instance, favouriteViewModelProvider.get());
  }

  public static void injectViewModelFactory(FavouriteFragment instance,
      ViewModelFactory<FavouriteViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFavouriteViewModel(FavouriteFragment instance,
      FavouriteViewModel favouriteViewModel) {
    instance.favouriteViewModel = favouriteViewModel;
  }
}
