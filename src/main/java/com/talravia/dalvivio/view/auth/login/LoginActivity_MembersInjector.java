/*
 * Sets a LoginViewModel factory and a LoginViewModel directly on a LoginActivity. injectMembers
 * takes one value from each of the two providers and writes it through the static setters. Callers
 * can also use those setters alone to set one field.
 */
package com.talravia.dalvivio.view.auth.login;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModelFactory<LoginViewModel>> viewModelFactoryProvider;

  private final Provider<LoginViewModel> loginViewModelProvider;

  public LoginActivity_MembersInjector(
      Provider<ViewModelFactory<LoginViewModel>> viewModelFactoryProvider,
      Provider<LoginViewModel> loginViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loginViewModelProvider = loginViewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelFactory<LoginViewModel>> viewModelFactoryProvider,
      Provider<LoginViewModel> loginViewModelProvider) {
    return new LoginActivity_MembersInjector(viewModelFactoryProvider, loginViewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The factory field is written before the view-model field. Both come from separate providers,
    // so the injected view model is not obtained through the injected factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoginViewModel(instance, loginViewModelProvider.get());
  }

  public static void injectViewModelFactory(
      LoginActivity instance, ViewModelFactory<LoginViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoginViewModel(
      LoginActivity instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
