/*
 * Fills a ConfirmPaymentNewActivity that already exists with a view model factory, a
 * BundlesViewModel and a HomeViewModel, using the activity's setters. create wraps the three
 * providers. injectMembers asks each provider once per call and hands the result to the matching
 * static inject method. Callers that hold a value already can use those methods directly. Nothing
 * is cached between calls, so injecting the same activity twice calls every setter again with new
 * provider results.
 */
package com.talravia.dalvivio.view.more.bundles.payment.mobile;

import com.talravia.dalvivio.view.home.HomeViewModel;
import com.talravia.dalvivio.view.more.bundles.BundlesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a ConfirmPaymentNewActivity that was built elsewhere, through their setters.
 */
public final class ConfirmPaymentNewActivity_MembersInjector implements MembersInjector<ConfirmPaymentNewActivity> {
  private final Provider<MobilePaymentViewModelFactory> viewModelFactoryProvider;

  /**
   * Its value goes to setMobilePaymentViewModel, so the activity gets a BundlesViewModel there and
   * not a model built by the factory above.
   */
  private final Provider<BundlesViewModel> mobilePaymentViewModelProvider;

  private final Provider<HomeViewModel> homeViewModelProvider;

  public ConfirmPaymentNewActivity_MembersInjector(Provider<MobilePaymentViewModelFactory> viewModelFactoryProvider, Provider<BundlesViewModel> mobilePaymentViewModelProvider, Provider<HomeViewModel> homeViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mobilePaymentViewModelProvider = mobilePaymentViewModelProvider;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<ConfirmPaymentNewActivity> create(Provider<MobilePaymentViewModelFactory> viewModelFactoryProvider, Provider<BundlesViewModel> mobilePaymentViewModelProvider, Provider<HomeViewModel> homeViewModelProvider) {
    return new ConfirmPaymentNewActivity_MembersInjector(viewModelFactoryProvider, mobilePaymentViewModelProvider, homeViewModelProvider);
  }

  @Override
  public void injectMembers(ConfirmPaymentNewActivity instance) {
    // The setters run in a fixed order: factory, then BundlesViewModel, then HomeViewModel. A
    // provider that throws leaves the later setters uncalled.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMobilePaymentViewModel(instance, mobilePaymentViewModelProvider.get());
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  public static void injectViewModelFactory(ConfirmPaymentNewActivity instance, MobilePaymentViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  public static void injectMobilePaymentViewModel(ConfirmPaymentNewActivity instance, BundlesViewModel mobilePaymentViewModel) {
    instance.setMobilePaymentViewModel(mobilePaymentViewModel);
  }

  public static void injectHomeViewModel(ConfirmPaymentNewActivity instance, HomeViewModel homeViewModel) {
    instance.setHomeViewModel(homeViewModel);
  }
}
