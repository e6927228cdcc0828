/*
 * Injects two fields of a CategoryContentFragment: a ViewModelFactory keyed on
 * CategoryContentViewModel and a CategoryContentViewModel. The providers are fixed at construction
 * or through create, which only wraps the constructor. injectMembers then takes one value from
 * each and routes it to a static setter. The setters write straight into the fragment, so its
 * fields must be reachable from this package.
 */
package com.talravia.dalvivio.view.home.categorycontent;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryContentFragment_MembersInjector implements MembersInjector<CategoryContentFragment> {
  private final Provider<ViewModelFactory<CategoryContentViewModel>> viewModelFactoryProvider;

  private final Provider<CategoryContentViewModel> categoryContentViewModelProvider;

  public CategoryContentFragment_MembersInjector(
      Provider<ViewModelFactory<CategoryContentViewModel>> viewModelFactoryProvider,
      Provider<CategoryContentViewModel> categoryContentViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.categoryContentViewModelProvider = categoryContentViewModelProvider;
  }

  public static MembersInjector<CategoryContentFragment> create(
      Provider<ViewModelFactory<CategoryContentViewModel>> viewModelFactoryProvider,
      Provider<CategoryContentViewModel> categoryContentViewModelProvider) {
    return new CategoryContentFragment_MembersInjector(viewModelFactoryProvider, categoryContentViewModelProvider);
  }

  @Override
  public void injectMembers(CategoryContentFragment instance) {
    // The factory goes in before the view model. Neither value is checked, so a null from a
    // provider leaves the field null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCategoryContentViewModel(instance, categoryContentViewModelProvider.get());
  }

  public static void injectViewModelFactory(CategoryContentFragment instance,
      ViewModelFactory<CategoryContentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCategoryContentViewModel(CategoryContentFragment instance,
      CategoryContentViewModel categoryContentViewModel) {
    instance.categoryContentViewModel = categoryContentViewModel;
  }
}
