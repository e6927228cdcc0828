/*
 * Fills a NormalPlayerScreen's injected fields after it is built, with the same two dependencies
 * Player3gpScreen gets: a factory for PlayerViewModel and a PlayerViewModel. injectMembers asks
 * each provider once, factory first, and passes the value to the screen's setter. The static
 * inject methods set one field from a value the caller already holds.
 */
package com.talravia.dalvivio.view.player.playerscreen;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a NormalPlayerScreen that was built elsewhere, through their setters.
 */
public final class NormalPlayerScreen_MembersInjector implements MembersInjector<NormalPlayerScreen> {
  private final Provider<ViewModelFactory<PlayerViewModel>> viewModelFactoryProvider;

  private final Provider<PlayerViewModel> viewmodelProvider;

  public NormalPlayerScreen_MembersInjector(Provider<ViewModelFactory<PlayerViewModel>> viewModelFactoryProvider, Provider<PlayerViewModel> viewmodelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewmodelProvider = viewmodelProvider;
  }

  public static MembersInjector<NormalPlayerScreen> create(Provider<ViewModelFactory<PlayerViewModel>> viewModelFactoryProvider, Provider<PlayerViewModel> viewmodelProvider) {
    return new NormalPlayerScreen_MembersInjector(viewModelFactoryProvider, viewmodelProvider);
  }

  /**
   * No value is kept between calls, so injecting the same screen twice draws from both providers
   * twice.
   */
  @Override
  public void injectMembers(NormalPlayerScreen instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewmodel(instance, viewmodelProvider.get());
  }

  public static void injectViewModelFactory(NormalPlayerScreen instance, ViewModelFactory<PlayerViewModel> viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  public static void injectViewmodel(NormalPlayerScreen instance, PlayerViewModel viewmodel) {
    instance.setViewmodel(viewmodel);
  }
}
