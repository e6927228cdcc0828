/*
 * Injects a DetailsFragment's two fields: a DetailsViewModel and a ViewModelFactory typed to that
 * view model, each taken from its own javax.inject Provider. The constructor or create only stores
 * the providers and calls nothing on them. injectMembers then asks each provider for one value,
 * view model first, and passes it to a static setter that writes the fragment field directly, so
 * those fields must be reachable from this package.
 */
package com.talravia.dalvivio.view.details;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<DetailsViewModel> detailsViewModelProvider;

  private final Provider<ViewModelFactory<DetailsViewModel>> viewModelFactoryProvider;

  public DetailsFragment_MembersInjector(Provider<DetailsViewModel> detailsViewModelProvider,
      Provider<ViewModelFactory<DetailsViewModel>> viewModelFactoryProvider) {
    this.detailsViewModelProvider = detailsViewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DetailsFragment> create(
      Provider<DetailsViewModel> detailsViewModelProvider,
      Provider<ViewModelFactory<DetailsViewModel>> viewModelFactoryProvider) {
    return new DetailsFragment_MembersInjector(detailsViewModelProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // Each provider is asked once per injectMembers call; whether the fragment gets a new or
    // shared object depends on how that provider is bound.
    injectDetailsViewModel(instance, detailsViewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDetailsViewModel(DetailsFragment instance,
      DetailsViewModel detailsViewModel) {
    instance.detailsViewModel = detailsViewModel;
  }

  public static void injectViewModelFactory(DetailsFragment instance,
      ViewModelFactory<DetailsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
