/*
 * Injects a QuizesActivity with a ViewModelFactory for QuiezViewModelImp and with a
 * QuiezViewModelImp itself. injectMembers pulls one value from each provider and writes the
 * activity's fields through two static setters, factory first, view model second.
 */
package com.talravia.dalvivio.view.quizes;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizesActivity_MembersInjector implements MembersInjector<QuizesActivity> {
  private final Provider<ViewModelFactory<QuiezViewModelImp>> viewModelFactoryProvider;

  /**
   * A separate provider from the factory's: the viewModel field gets whatever object this provider
   * returns, not one made by the injected factory.
   */
  private final Provider<QuiezViewModelImp> viewModelProvider;

  public QuizesActivity_MembersInjector(
      Provider<ViewModelFactory<QuiezViewModelImp>> viewModelFactoryProvider,
      Provider<QuiezViewModelImp> viewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<QuizesActivity> create(
      Provider<ViewModelFactory<QuiezViewModelImp>> viewModelFactoryProvider,
      Provider<QuiezViewModelImp> viewModelProvider) {
    return new QuizesActivity_MembersInjector(viewModelFactoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(QuizesActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModelFactory(QuizesActivity instance,
      ViewModelFactory<QuiezViewModelImp> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewModel(QuizesActivity instance, QuiezViewModelImp viewModel) {
    // Direct field write, so viewModel must not be private in QuizesActivity.
    instance.viewModel = viewModel;
  }
}
