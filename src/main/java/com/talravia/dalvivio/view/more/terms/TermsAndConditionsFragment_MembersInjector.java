/*
 * Fills a TermsAndConditionsFragment's two injected fields after the fragment exists. create keeps
 * the providers, and injectMembers takes one value from each and passes it to the matching setter,
 * the view model factory before the terms view model. The static inject methods set one field from
 * a value the caller already holds.
 */
package com.talravia.dalvivio.view.more.terms;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a TermsAndConditionsFragment that was built elsewhere, through their setters.
 */
public final class TermsAndConditionsFragment_MembersInjector implements MembersInjector<TermsAndConditionsFragment> {
  private final Provider<ViewModelFactory<TermsViewModel>> viewModelFactoryProvider;

  private final Provider<TermsViewModel> termsViewModelProvider;

  public TermsAndConditionsFragment_MembersInjector(Provider<ViewModelFactory<TermsViewModel>> viewModelFactoryProvider, Provider<TermsViewModel> termsViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.termsViewModelProvider = termsViewModelProvider;
  }

  public static MembersInjector<TermsAndConditionsFragment> create(Provider<ViewModelFactory<TermsViewModel>> viewModelFactoryProvider, Provider<TermsViewModel> termsViewModelProvider) {
    return new TermsAndConditionsFragment_MembersInjector(viewModelFactoryProvider, termsViewModelProvider);
  }

  /**
   * Nothing is cached between calls. Each injection asks both providers again, so injecting one
   * fragment a second time swaps in whatever they return at that time.
   */
  @Override
  public void injectMembers(TermsAndConditionsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTermsViewModel(instance, termsViewModelProvider.get());
  }

  public static void injectViewModelFactory(TermsAndConditionsFragment instance, ViewModelFactory<TermsViewModel> viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  public static void injectTermsViewModel(TermsAndConditionsFragment instance, TermsViewModel termsViewModel) {
    instance.setTermsViewModel(termsViewModel);
  }
}
