/*
 * Fills the two injectable fields of a PoliciesActivity from Dagger providers. injectMembers pulls
 * one value from each provider and hands it to a static setter that writes the field directly. The
 * static setters can also be called on their own with values already in hand.
 */
package com.talravia.dalvivio.view.policies;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.view.more.terms.TermsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoliciesActivity_MembersInjector implements MembersInjector<PoliciesActivity> {
  /**
   * Supplies the factory written into viewModelFactory; get is called once per injectMembers call.
   */
  private final Provider<ViewModelFactory<TermsViewModel>> viewModelFactoryProvider;

  private final Provider<TermsViewModel> termsViewModelProvider;

  public PoliciesActivity_MembersInjector(
      Provider<ViewModelFactory<TermsViewModel>> viewModelFactoryProvider,
      Provider<TermsViewModel> termsViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.termsViewModelProvider = termsViewModelProvider;
  }

  public static MembersInjector<PoliciesActivity> create(
      Provider<ViewModelFactory<TermsViewModel>> viewModelFactoryProvider,
      Provider<TermsViewModel> termsViewModelProvider) {
    return new PoliciesActivity_MembersInjector(viewModelFactoryProvider, termsViewModelProvider);
  }

  @Override
  public void injectMembers(PoliciesActivity instance) {
    // The factory is written before the view model, in setter order; neither value is checked for
    // null here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTermsViewModel(instance, termsViewModelProvider.get());
  }

  public static void injectViewModelFactory(PoliciesActivity instance,
      ViewModelFactory<TermsViewModel> viewModelFactory) {
    // Writes the field directly, so viewModelFactory must not be private in PoliciesActivity.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTermsViewModel(PoliciesActivity instance, TermsViewModel termsViewModel) {
    instance.termsViewModel = termsViewModel;
  }
}
