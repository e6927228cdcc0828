/*
 * Fills a HistoryFragment with a ViewModelFactory typed for HistoryViewModel and with a
 * HistoryViewModel, using the fragment's setters. create wraps both providers. injectMembers reads
 * each provider once per call, factory first, and hands the results to the static inject methods.
 * Callers can also use those methods with values they already have.
 */
package com.talravia.dalvivio.view.more.history;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a HistoryFragment that was built elsewhere, through their setters.
 */
public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<ViewModelFactory<HistoryViewModel>> viewModelFactoryProvider;

  /**
   * The fragment gets this view model directly as well as the factory above. Nothing here makes
   * them one object.
   */
  private final Provider<HistoryViewModel> historyViewModelProvider;

  public HistoryFragment_MembersInjector(Provider<ViewModelFactory<HistoryViewModel>> viewModelFactoryProvider, Provider<HistoryViewModel> historyViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.historyViewModelProvider = historyViewModelProvider;
  }

  public static MembersInjector<HistoryFragment> create(Provider<ViewModelFactory<HistoryViewModel>> viewModelFactoryProvider, Provider<HistoryViewModel> historyViewModelProvider) {
    return new HistoryFragment_MembersInjector(viewModelFactoryProvider, historyViewModelProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // The order is fixed: the factory setter runs before the view model setter, and a throwing
    // provider stops the rest.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHistoryViewModel(instance, historyViewModelProvider.get());
  }

  public static void injectViewModelFactory(HistoryFragment instance, ViewModelFactory<HistoryViewModel> viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  public static void injectHistoryViewModel(HistoryFragment instance, HistoryViewModel historyViewModel) {
    instance.setHistoryViewModel(historyViewModel);
  }
}
