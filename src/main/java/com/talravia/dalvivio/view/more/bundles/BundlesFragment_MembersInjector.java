/*
 * Fills a BundlesFragment's API client, its factory for BundlesViewModel and a BundlesViewModel
 * that the fragment names mobilePaymentViewModel, each from a Dagger provider. injectMembers
 * resolves them in that order and passes each to a static inject method that calls the fragment's
 * setter. The static methods can also be called alone.
 */
package com.talravia.dalvivio.view.more.bundles;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.data.api.DalvivioAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a BundlesFragment that was built elsewhere, through their setters.
 */
public final class BundlesFragment_MembersInjector implements MembersInjector<BundlesFragment> {
  /**
   * The fragment receives the API client itself, besides whatever its view model holds.
   */
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<ViewModelFactory<BundlesViewModel>> viewModelFactoryProvider;

  /**
   * The name follows the fragment's property, but this provider supplies a BundlesViewModel.
   */
  private final Provider<BundlesViewModel> mobilePaymentViewModelProvider;

  public BundlesFragment_MembersInjector(Provider<DalvivioAPI> apiProvider, Provider<ViewModelFactory<BundlesViewModel>> viewModelFactoryProvider, Provider<BundlesViewModel> mobilePaymentViewModelProvider) {
    this.apiProvider = apiProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mobilePaymentViewModelProvider = mobilePaymentViewModelProvider;
  }

  public static MembersInjector<BundlesFragment> create(Provider<DalvivioAPI> apiProvider, Provider<ViewModelFactory<BundlesViewModel>> viewModelFactoryProvider, Provider<BundlesViewModel> mobilePaymentViewModelProvider) {
    return new BundlesFragment_MembersInjector(apiProvider, viewModelFactoryProvider, mobilePaymentViewModelProvider);
  }

  @Override
  public void injectMembers(BundlesFragment instance) {
    injectApi(instance, apiProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The view model comes from its own provider rather than from the factory injected just
    // before; whether they share an instance rests on the providers' scopes.
    injectMobilePaymentViewModel(instance, mobilePaymentViewModelProvider.get());
  }

  public static void injectApi(BundlesFragment instance, DalvivioAPI api) {
    instance.setApi(api);
  }

  public static void injectViewModelFactory(BundlesFragment instance, ViewModelFactory<BundlesViewModel> viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  public static void injectMobilePaymentViewModel(BundlesFragment instance, BundlesViewModel mobilePaymentViewModel) {
    instance.setMobilePaymentViewModel(mobilePaymentViewModel);
  }
}
