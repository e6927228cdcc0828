/*
 * Fills the two injectable fields of a MobileVerifyFragment under the Dagger MembersInjector
 * contract. The providers passed to create or the constructor are stored, and each injectMembers
 * call takes one value from each provider and writes it through the static inject methods. Those
 * static methods can also set a single field directly, without going through a provider.
 */
package com.talravia.dalvivio.view.verifycode;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileVerifyFragment_MembersInjector implements MembersInjector<MobileVerifyFragment> {
  private final Provider<ViewModelFactory<VerifyCodeViewModel>> viewModelFactoryProvider;

  private final Provider<VerifyCodeViewModel> verifyCodeViewModelProvider;

  public MobileVerifyFragment_MembersInjector(
      Provider<ViewModelFactory<VerifyCodeViewModel>> viewModelFactoryProvider,
      Provider<VerifyCodeViewModel> verifyCodeViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.verifyCodeViewModelProvider = verifyCodeViewModelProvider;
  }

  public static MembersInjector<MobileVerifyFragment> create(
      Provider<ViewModelFactory<VerifyCodeViewModel>> viewModelFactoryProvider,
      Provider<VerifyCodeViewModel> verifyCodeViewModelProvider) {
    return new MobileVerifyFragment_MembersInjector(viewModelFactoryProvider, verifyCodeViewModelProvider);
  }

  /**
   * Calls each provider's get once per injection; whether that yields a shared or a new object is
   * up to the provider.
   */
  @Override
  public void injectMembers(MobileVerifyFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectVerifyCodeViewModel(instance, verifyCodeViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's viewModelFactory and verifyCodeViewModel fields
   * must not be private for this package-level access to compile.
   */
  public static void injectViewModelFactory(MobileVerifyFragment instance,
      ViewModelFactory<VerifyCodeViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectVerifyCodeViewModel(MobileVerifyFragment instance,
      VerifyCodeViewModel verifyCodeViewModel) {
    instance.verifyCodeViewModel = verifyCodeViewModel;
  }
}
