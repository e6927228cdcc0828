/*
 * Injects a TutorialActivity's two fields from their providers. injectMembers asks each provider
 * for a value at the moment of injection and writes the fields directly, so those fields need at
 * least package access. The static inject methods let other generated code set one field on its
 * own.
 */
package com.talravia.dalvivio.view.auth.tutorial.screens;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.view.auth.tutorial.TutorialViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of a TutorialActivity, in their declaration order.
 */
public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<ViewModelFactory<TutorialViewModel>> viewModelFactoryProvider;

  private final Provider<TutorialViewModel> tutorialViewModelProvider;

  public TutorialActivity_MembersInjector(Provider<ViewModelFactory<TutorialViewModel>> viewModelFactoryProvider, Provider<TutorialViewModel> tutorialViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tutorialViewModelProvider = tutorialViewModelProvider;
  }

  /**
   * A static factory, so a component can build the injector straight from its providers.
   */
  public static MembersInjector<TutorialActivity> create(Provider<ViewModelFactory<TutorialViewModel>> viewModelFactoryProvider, Provider<TutorialViewModel> tutorialViewModelProvider) {
    return new TutorialActivity_MembersInjector(viewModelFactoryProvider, tutorialViewModelProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // Each provider is asked once per injection; whether that yields a new object depends on the
    // provider's binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTutorialViewModel(instance, tutorialViewModelProvider.get());
  }

  public static void injectViewModelFactory(TutorialActivity instance, ViewModelFactory<TutorialViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTutorialViewModel(TutorialActivity instance, TutorialViewModel tutorialViewModel) {
    instance.tutorialViewModel = tutorialViewModel;
  }

}
