/*
 * Fills the two injectable fields of a SearchFragment from Dagger providers. injectMembers takes
 * one value from each provider and passes it to a static setter, which writes the field directly.
 * The static setters can also be called on their own with a ready value, without going through the
 * providers.
 */
package com.talravia.dalvivio.view.search;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ViewModelFactory<SearchViewModel>> viewModelFactoryProvider;

  private final Provider<SearchViewModel> searchViewModelProvider;

  public SearchFragment_MembersInjector(
      Provider<ViewModelFactory<SearchViewModel>> viewModelFactoryProvider,
      Provider<SearchViewModel> searchViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.searchViewModelProvider = searchViewModelProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<ViewModelFactory<SearchViewModel>> viewModelFactoryProvider,
      Provider<SearchViewModel> searchViewModelProvider) {
    return new SearchFragment_MembersInjector(viewModelFactoryProvider, searchViewModelProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Each call to injectMembers calls get() on both providers again, so whether the fragment
    // receives a shared or a new view model depends on how those bindings are scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSearchViewModel(instance, searchViewModelProvider.get());
  }

  public static void injectViewModelFactory(SearchFragment instance,
      ViewModelFactory<SearchViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSearchViewModel(SearchFragment instance,
      SearchViewModel searchViewModel) {
    instance.searchViewModel = searchViewModel;
  }
}
