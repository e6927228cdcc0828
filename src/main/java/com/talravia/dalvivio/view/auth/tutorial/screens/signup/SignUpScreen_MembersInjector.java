/*
 * Fills a SignUpScreen's two @Inject fields from Dagger providers. The constructor, or create,
 * only keeps the providers; injectMembers then asks each provider for a value and passes it to a
 * static inject method. Those methods assign the screen's fields directly, so the fields must stay
 * non-private, and they can also be called alone with a ready value.
 */
package com.talravia.dalvivio.view.auth.tutorial.screens.signup;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of a SignUpScreen, in their declaration order.
 */
public final class SignUpScreen_MembersInjector implements MembersInjector<SignUpScreen> {
  private final Provider<ViewModelFactory<SignUpViewModel>> viewModelFactoryProvider;

  private final Provider<SignUpViewModel> signUpViewModelProvider;

  public SignUpScreen_MembersInjector(Provider<ViewModelFactory<SignUpViewModel>> viewModelFactoryProvider, Provider<SignUpViewModel> signUpViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.signUpViewModelProvider = signUpViewModelProvider;
  }

  public static MembersInjector<SignUpScreen> create(Provider<ViewModelFactory<SignUpViewModel>> viewModelFactoryProvider, Provider<SignUpViewModel> signUpViewModelProvider) {
    return new SignUpScreen_MembersInjector(viewModelFactoryProvider, signUpViewModelProvider);
  }

  @Override
  public void injectMembers(SignUpScreen instance) {
    // Each call asks the provider anew, so whether the screen gets a shared or a fresh factory
    // depends on the provider's scope, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSignUpViewModel(instance, signUpViewModelProvider.get());
  }

  public static void injectViewModelFactory(SignUpScreen instance, ViewModelFactory<SignUpViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSignUpViewModel(SignUpScreen instance, SignUpViewModel signUpViewModel) {
    instance.signUpViewModel = signUpViewModel;
  }

}
