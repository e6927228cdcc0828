/*
 * Fills a ChangePasswordFragment with a ViewModelFactory typed for ChangePasswordViewModel and
 * with a ChangePasswordViewModel itself, using the fragment's setters. create wraps both
 * providers. injectMembers reads each provider once per call, factory first, and passes the values
 * to the static inject methods. Callers can use those methods directly with values they already
 * hold.
 */
package com.talravia.dalvivio.view.more.changepassword;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a ChangePasswordFragment that was built elsewhere, through their setters.
 */
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<ViewModelFactory<ChangePasswordViewModel>> viewModelFactoryProvider;

  /**
   * The fragment gets a view model from this provider as well as a factory that can build one.
   * Nothing here links the two, so they may be different objects.
   */
  private final Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  public ChangePasswordFragment_MembersInjector(Provider<ViewModelFactory<ChangePasswordViewModel>> viewModelFactoryProvider, Provider<ChangePasswordViewModel> changePasswordViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.changePasswordViewModelProvider = changePasswordViewModelProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(Provider<ViewModelFactory<ChangePasswordViewModel>> viewModelFactoryProvider, Provider<ChangePasswordViewModel> changePasswordViewModelProvider) {
    return new ChangePasswordFragment_MembersInjector(viewModelFactoryProvider, changePasswordViewModelProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // A provider that throws here stops injection before the view model setter runs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectChangePasswordViewModel(instance, changePasswordViewModelProvider.get());
  }

  public static void injectViewModelFactory(ChangePasswordFragment instance, ViewModelFactory<ChangePasswordViewModel> viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  public static void injectChangePasswordViewModel(ChangePasswordFragment instance, ChangePasswordViewModel changePasswordViewModel) {
    instance.setChangePasswordViewModel(changePasswordViewModel);
  }
}
