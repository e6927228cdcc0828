/*
 * Sets a ForgetPasswordActivity's view model factory and ForgetPasswordViewModel fields from two
 * providers kept in final fields. injectMembers pulls one value from each provider per call and
 * passes it to a matching static setter. The setters can also be called alone, for instance to
 * place a substitute view model without any provider.
 */
package com.talravia.dalvivio.view.forgetpassword;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<ViewModelFactory<ForgetPasswordViewModel>> viewModelFactoryProvider;

  private final Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

  public ForgetPasswordActivity_MembersInjector(
      Provider<ViewModelFactory<ForgetPasswordViewModel>> viewModelFactoryProvider,
      Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.forgetPasswordViewModelProvider = forgetPasswordViewModelProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<ViewModelFactory<ForgetPasswordViewModel>> viewModelFactoryProvider,
      Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider) {
    return new ForgetPasswordActivity_MembersInjector(viewModelFactoryProvider, forgetPasswordViewModelProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // The factory is set before the view model, and whatever a provider returns, null included, is
    // stored as is.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectForgetPasswordViewModel(instance, forgetPasswordViewModelProvider.get());
  }

  public static void injectViewModelFactory(ForgetPasswordActivity instance,
      ViewModelFactory<ForgetPasswordViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the field directly, so forgetPasswordViewModel must be visible from this package.
   */
  public static void injectForgetPasswordViewModel(ForgetPasswordActivity instance,
      ForgetPasswordViewModel forgetPasswordViewModel) {
    instance.forgetPasswordViewModel = forgetPasswordViewModel;
  }
}
