/*
 * Fills the injectable fields of a LoginNewPhoneActivity from four Dagger providers. The providers
 * are stored once, either by the constructor or through create, and injectMembers later pulls one
 * value from each and passes it to a public static setter. The setters let other Dagger code
 * assign a single field without building an injector. Each setter writes straight to the activity
 * field, so those fields must stay visible to this package and cannot be private.
 */
package com.talravia.dalvivio.view.auth.loginNewPhone;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.view.auth.login.LoginViewModel;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp;
import com.talravia.dalvivio.view.more.bundles.BundlesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginNewPhoneActivity_MembersInjector implements MembersInjector<LoginNewPhoneActivity> {
  private final Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider;

  private final Provider<LoginNewViewModelImp> viewModelProvider;

  /**
   * Supplies a BundlesViewModel, which ends up in the activity field named mobilePaymentViewModel.
   */
  private final Provider<BundlesViewModel> mobilePaymentViewModelProvider;

  private final Provider<LoginViewModel> loginViewModelProvider;

  public LoginNewPhoneActivity_MembersInjector(
      Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider,
      Provider<LoginNewViewModelImp> viewModelProvider,
      Provider<BundlesViewModel> mobilePaymentViewModelProvider,
      Provider<LoginViewModel> loginViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.mobilePaymentViewModelProvider = mobilePaymentViewModelProvider;
    this.loginViewModelProvider = loginViewModelProvider;
  }

  public static MembersInjector<LoginNewPhoneActivity> create(
      Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider,
      Provider<LoginNewViewModelImp> viewModelProvider,
      Provider<BundlesViewModel> mobilePaymentViewModelProvider,
      Provider<LoginViewModel> loginViewModelProvider) {
    return new LoginNewPhoneActivity_MembersInjector(viewModelFactoryProvider, viewModelProvider, mobilePaymentViewModelProvider, loginViewModelProvider);
  }

  /**
   * Calls get on each provider exactly once per call, in the order the fields are declared. If a
   * get throws, fields already assigned stay set and the later ones are left untouched. Whether
   * repeated injections share values depends on how each provider is bound.
   */
  @Override
  public void injectMembers(LoginNewPhoneActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectMobilePaymentViewModel(instance, mobilePaymentViewModelProvider.get());
    injectLoginViewModel(instance, loginViewModelProvider.get());
  }

  public static void injectViewModelFactory(LoginNewPhoneActivity instance,
      ViewModelFactory<LoginNewViewModelImp> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewModel(LoginNewPhoneActivity instance,
      LoginNewViewModelImp viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Assigns the argument as given with no null check, so a null provider result leaves the field
   * null.
   */
  public static void injectMobilePaymentViewModel(LoginNewPhoneActivity instance,
      BundlesViewModel mobilePaymentViewModel) {
    instance.mobilePaymentViewModel = mobilePaymentViewModel;
  }

  public static void injectLoginViewModel(LoginNewPhoneActivity instance,
      LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
