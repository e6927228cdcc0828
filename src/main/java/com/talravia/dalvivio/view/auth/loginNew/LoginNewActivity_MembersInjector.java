/*
 * Fills four fields on a LoginNewActivity: a factory for LoginNewViewModelImp, a
 * LoginNewViewModelImp itself, the older LoginViewModel and a RegisterNewViewModelImp. The four
 * providers are kept from construction or from create. injectMembers takes one value from each
 * provider in a fixed order and passes it to a static setter that assigns the activity field.
 * Those setters can also be called one at a time to set a single field.
 */
package com.talravia.dalvivio.view.auth.loginNew;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.view.auth.login.LoginViewModel;
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginNewActivity_MembersInjector implements MembersInjector<LoginNewActivity> {
  private final Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider;

  /**
   * This view model is injected directly and also has a factory above. The two come from separate
   * providers, so the activity can hold an instance that the factory did not produce.
   */
  private final Provider<LoginNewViewModelImp> viewModelProvider;

  private final Provider<LoginViewModel> loginViewModelProvider;

  private final Provider<RegisterNewViewModelImp> registerViewModelProvider;

  public LoginNewActivity_MembersInjector(
      Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider,
      Provider<LoginNewViewModelImp> viewModelProvider,
      Provider<LoginViewModel> loginViewModelProvider,
      Provider<RegisterNewViewModelImp> registerViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.loginViewModelProvider = loginViewModelProvider;
    this.registerViewModelProvider = registerViewModelProvider;
  }

  public static MembersInjector<LoginNewActivity> create(
      Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider,
      Provider<LoginNewViewModelImp> viewModelProvider,
      Provider<LoginViewModel> loginViewModelProvider,
      Provider<RegisterNewViewModelImp> registerViewModelProvider) {
    return new LoginNewActivity_MembersInjector(
        viewModelFactoryProvider,
        viewModelProvider,
        loginViewModelProvider,
        registerViewModelProvider);
  }

  @Override
  public void injectMembers(LoginNewActivity instance) {
    // Values are taken in declaration order. If a provider throws partway, the fields already
    // written stay set and the rest are left as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    // The older LoginViewModel's provider needs TpayApi, DalvivioAPI and preferences. All three must
    // be bound wherever this activity is injected.
    injectLoginViewModel(instance, loginViewModelProvider.get());
    injectRegisterViewModel(instance, registerViewModelProvider.get());
  }

  public static void injectViewModelFactory(
      LoginNewActivity instance, ViewModelFactory<LoginNewViewModelImp> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewModel(
      LoginNewActivity instance, LoginNewViewModelImp viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLoginViewModel(
      LoginNewActivity instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }

  /**
   * Accepts any RegisterNewViewModelImp, including one built without a provider.
   */
  public static void injectRegisterViewModel(
      LoginNewActivity instance, RegisterNewViewModelImp registerViewModel) {
    instance.registerViewModel = registerViewModel;
  }
}
