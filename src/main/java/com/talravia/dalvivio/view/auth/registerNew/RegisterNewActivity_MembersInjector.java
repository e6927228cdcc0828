/*
 * Injects a RegisterNewActivity's three fields: a view-model factory typed for
 * LoginNewViewModelImp, a RegisterNewViewModelImp and a SignUpViewModel. The constructor or create
 * stores the providers, and injectMembers draws one value from each. Each value goes through a
 * public static setter that writes the activity field directly, so those fields cannot be private.
 */
package com.talravia.dalvivio.view.auth.registerNew;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp;
import com.talravia.dalvivio.view.auth.tutorial.screens.signup.SignUpViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNewActivity_MembersInjector implements MembersInjector<RegisterNewActivity> {
  private final Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider;

  private final Provider<RegisterNewViewModelImp> viewModelProvider;

  private final Provider<SignUpViewModel> signUpViewModelProvider;

  public RegisterNewActivity_MembersInjector(
      Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider,
      Provider<RegisterNewViewModelImp> viewModelProvider,
      Provider<SignUpViewModel> signUpViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.signUpViewModelProvider = signUpViewModelProvider;
  }

  public static MembersInjector<RegisterNewActivity> create(
      Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider,
      Provider<RegisterNewViewModelImp> viewModelProvider,
      Provider<SignUpViewModel> signUpViewModelProvider) {
    return new RegisterNewActivity_MembersInjector(viewModelFactoryProvider, viewModelProvider, signUpViewModelProvider);
  }

  /**
   * Order is factory, then view model, then sign-up view model. A throwing provider stops the
   * sequence, and the fields before it stay set.
   */
  @Override
  public void injectMembers(RegisterNewActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectSignUpViewModel(instance, signUpViewModelProvider.get());
  }

  /**
   * The factory is typed for LoginNewViewModelImp, matching the declared type of the activity
   * field this writes.
   */
  public static void injectViewModelFactory(RegisterNewActivity instance,
      ViewModelFactory<LoginNewViewModelImp> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewModel(RegisterNewActivity instance,
      RegisterNewViewModelImp viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Writes the value unchecked, so a null passes straight through to the field.
   */
  public static void injectSignUpViewModel(RegisterNewActivity instance,
      SignUpViewModel signUpViewModel) {
    instance.signUpViewModel = signUpViewModel;
  }
}
