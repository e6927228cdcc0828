/*
 * Fills a VerifyCodeActivity's four @Inject fields: the factory and the view model for
 * LoginNewViewModelImp, a LoginViewModel, and a BundlesViewModel that the activity names
 * mobilePaymentViewModel. The constructor, or create, keeps one provider per field. injectMembers
 * calls each provider once and hands the value to a static inject method, which assigns the
 * activity's field directly. The static methods can also be called one by one.
 */
package com.talravia.dalvivio.view.auth.verifyCode;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.view.auth.login.LoginViewModel;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp;
import com.talravia.dalvivio.view.more.bundles.BundlesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of a VerifyCodeActivity, in their declaration order.
 */
public final class VerifyCodeActivity_MembersInjector implements MembersInjector<VerifyCodeActivity> {
  private final Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider;

  private final Provider<LoginNewViewModelImp> viewModelProvider;

  private final Provider<LoginViewModel> loginViewModelProvider;

  /**
   * The name follows the activity's field, not its type: this provider supplies a
   * BundlesViewModel.
   */
  private final Provider<BundlesViewModel> mobilePaymentViewModelProvider;

  public VerifyCodeActivity_MembersInjector(Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider, Provider<LoginNewViewModelImp> viewModelProvider, Provider<LoginViewModel> loginViewModelProvider, Provider<BundlesViewModel> mobilePaymentViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.loginViewModelProvider = loginViewModelProvider;
    this.mobilePaymentViewModelProvider = mobilePaymentViewModelProvider;
  }

  public static MembersInjector<VerifyCodeActivity> create(Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider, Provider<LoginNewViewModelImp> viewModelProvider, Provider<LoginViewModel> loginViewModelProvider, Provider<BundlesViewModel> mobilePaymentViewModelProvider) {
    return new VerifyCodeActivity_MembersInjector(viewModelFactoryProvider, viewModelProvider, loginViewModelProvider, mobilePaymentViewModelProvider);
  }

  @Override
  public void injectMembers(VerifyCodeActivity instance) {
    // Fields are written in this fixed order, so a provider that throws stops the method and
    // leaves the later fields unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This view model is taken from its own provider, not built through the factory injected just
    // above; whether the two yield the same instance depends on their scopes.
    injectViewModel(instance, viewModelProvider.get());
    injectLoginViewModel(instance, loginViewModelProvider.get());
    injectMobilePaymentViewModel(instance, mobilePaymentViewModelProvider.get());
  }

  public static void injectViewModelFactory(VerifyCodeActivity instance, ViewModelFactory<LoginNewViewModelImp> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewModel(VerifyCodeActivity instance, LoginNewViewModelImp viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLoginViewModel(VerifyCodeActivity instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }

  public static void injectMobilePaymentViewModel(VerifyCodeActivity instance, BundlesViewModel mobilePaymentViewModel) {
    instance.mobilePaymentViewModel = mobilePaymentViewModel;
  }

}
