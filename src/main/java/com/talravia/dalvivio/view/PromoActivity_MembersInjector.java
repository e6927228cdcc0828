/*
 * Fills four fields of a PromoActivity from four providers: a view-model factory typed for
 * LoginNewViewModelImp, a RegisterNewViewModelImp, a BundlesViewModel and a DalvivioAPI. The
 * providers are kept by the constructor or by create. injectMembers pulls one value from each
 * provider and hands it to the matching static setter. Those static setters can also be called
 * alone to set a single field, for example in a test, without any provider.
 */
package com.talravia.dalvivio.view;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp;
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp;
import com.talravia.dalvivio.view.more.bundles.BundlesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoActivity_MembersInjector implements MembersInjector<PromoActivity> {
  private final Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider;

  private final Provider<RegisterNewViewModelImp> viewModelProvider;

  /**
   * Though its name speaks of mobile payment, this provider's type is BundlesViewModel, and that
   * is what the activity's mobilePaymentViewModel field receives.
   */
  private final Provider<BundlesViewModel> mobilePaymentViewModelProvider;

  private final Provider<DalvivioAPI> apiProvider;

  public PromoActivity_MembersInjector(
      Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider,
      Provider<RegisterNewViewModelImp> viewModelProvider,
      Provider<BundlesViewModel> mobilePaymentViewModelProvider,
      Provider<DalvivioAPI> apiProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.mobilePaymentViewModelProvider = mobilePaymentViewModelProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PromoActivity> create(
      Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider,
      Provider<RegisterNewViewModelImp> viewModelProvider,
      Provider<BundlesViewModel> mobilePaymentViewModelProvider,
      Provider<DalvivioAPI> apiProvider) {
    return new PromoActivity_MembersInjector(
        viewModelFactoryProvider, viewModelProvider, mobilePaymentViewModelProvider, apiProvider);
  }

  @Override
  public void injectMembers(PromoActivity instance) {
    // Calls get on each provider once per injection, in declaration order. If one throws, the
    // fields assigned before it stay set and the later ones keep their prior values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectMobilePaymentViewModel(instance, mobilePaymentViewModelProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectViewModelFactory(
      PromoActivity instance, ViewModelFactory<LoginNewViewModelImp> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewModel(
      PromoActivity instance, RegisterNewViewModelImp viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMobilePaymentViewModel(
      PromoActivity instance, BundlesViewModel mobilePaymentViewModel) {
    instance.mobilePaymentViewModel = mobilePaymentViewModel;
  }

  public static void injectApi(PromoActivity instance, DalvivioAPI api) {
    instance.api = api;
  }
}
