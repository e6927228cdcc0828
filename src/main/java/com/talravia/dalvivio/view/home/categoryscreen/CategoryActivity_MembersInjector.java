/*
 * Assigns a CategoryActivity's viewModelFactory, keyed on CategoryViewModel, and its
 * categoryContentViewModel field, which holds a CategoryViewModel, from two providers.
 * injectMembers pulls one value from each provider per call and passes them to static setters that
 * write the fields directly. create is a plain wrapper around the constructor.
 */
package com.talravia.dalvivio.view.home.categoryscreen;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  private final Provider<ViewModelFactory<CategoryViewModel>> viewModelFactoryProvider;

  /**
   * Supplies the CategoryViewModel that ends up in the activity's categoryContentViewModel field.
   */
  private final Provider<CategoryViewModel> categoryContentViewModelProvider;

  public CategoryActivity_MembersInjector(
      Provider<ViewModelFactory<CategoryViewModel>> viewModelFactoryProvider,
      Provider<CategoryViewModel> categoryContentViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.categoryContentViewModelProvider = categoryContentViewModelProvider;
  }

  public static MembersInjector<CategoryActivity> create(
      Provider<ViewModelFactory<CategoryViewModel>> viewModelFactoryProvider,
      Provider<CategoryViewModel> categoryContentViewModelProvider) {
    return new CategoryActivity_MembersInjector(viewModelFactoryProvider, categoryContentViewModelProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    // The factory is injected first, and both values are stored unchecked, nulls included.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCategoryContentViewModel(instance, categoryContentViewModelProvider.get());
  }

  public static void injectViewModelFactory(CategoryActivity instance,
      ViewModelFactory<CategoryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCategoryContentViewModel(CategoryActivity instance,
      CategoryViewModel categoryContentViewModel) {
    instance.categoryContentViewModel = categoryContentViewModel;
  }
}
