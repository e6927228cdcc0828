/*
 * Gives a ConfirmPaymentScreen its MobilePaymentViewModelFactory through the screen's setter, its
 * only dependency set here. create wraps the provider. injectMembers reads the provider once per
 * call. injectViewModelFactory sets a value the caller already has.
 */
package com.talravia.dalvivio.view.more.bundles.payment.mobile;


import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a ConfirmPaymentScreen that was built elsewhere, through their setters.
 */
public final class ConfirmPaymentScreen_MembersInjector implements MembersInjector<ConfirmPaymentScreen> {
  private final Provider<MobilePaymentViewModelFactory> viewModelFactoryProvider;

  public ConfirmPaymentScreen_MembersInjector(Provider<MobilePaymentViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ConfirmPaymentScreen> create(Provider<MobilePaymentViewModelFactory> viewModelFactoryProvider) {
    return new ConfirmPaymentScreen_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConfirmPaymentScreen instance) {
    // The provider is asked again on every injectMembers call, not once for the life of the
    // injector.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ConfirmPaymentScreen instance, MobilePaymentViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
