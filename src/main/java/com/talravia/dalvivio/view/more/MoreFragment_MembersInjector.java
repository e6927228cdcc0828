/*
 * Fills a MoreFragment's factory for MoreViewModel, its MoreViewModel and a HomeViewModel, each
 * from its own Dagger provider. injectMembers resolves them in that order and hands each value to
 * a static inject method that calls the fragment's setter, so those setters must be accessible.
 * The static methods can also be used alone to set a single field.
 */
package com.talravia.dalvivio.view.more;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.view.home.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a MoreFragment that was built elsewhere, through their setters.
 */
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<ViewModelFactory<MoreViewModel>> viewModelFactoryProvider;

  private final Provider<MoreViewModel> moreViewModelProvider;

  /**
   * This provider serves HomeViewModel, a type the fragment's own factory does not cover, so it is
   * injected as a plain instance.
   */
  private final Provider<HomeViewModel> homeViewModelProvider;

  public MoreFragment_MembersInjector(Provider<ViewModelFactory<MoreViewModel>> viewModelFactoryProvider, Provider<MoreViewModel> moreViewModelProvider, Provider<HomeViewModel> homeViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.moreViewModelProvider = moreViewModelProvider;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<ViewModelFactory<MoreViewModel>> viewModelFactoryProvider, Provider<MoreViewModel> moreViewModelProvider, Provider<HomeViewModel> homeViewModelProvider) {
    return new MoreFragment_MembersInjector(viewModelFactoryProvider, moreViewModelProvider, homeViewModelProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // A provider that throws stops the method, and the later setters are never called.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMoreViewModel(instance, moreViewModelProvider.get());
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  public static void injectViewModelFactory(MoreFragment instance, ViewModelFactory<MoreViewModel> viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  public static void injectMoreViewModel(MoreFragment instance, MoreViewModel moreViewModel) {
    instance.setMoreViewModel(moreViewModel);
  }

  public static void injectHomeViewModel(MoreFragment instance, HomeViewModel homeViewModel) {
    instance.setHomeViewModel(homeViewModel);
  }
}
