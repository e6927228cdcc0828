/*
 * Fills a Player3gpScreen's injected fields after it is built. create keeps one provider for the
 * PlayerViewModel factory and one for the PlayerViewModel itself. injectMembers asks each provider
 * once, factory first, and passes the results to the screen's setters. The view model type comes
 * from the playerscreen package, the same one NormalPlayerScreen's injector uses.
 */
package com.talravia.dalvivio.view.player.player3gp;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.view.player.playerscreen.PlayerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a Player3gpScreen that was built elsewhere, through their setters.
 */
public final class Player3gpScreen_MembersInjector implements MembersInjector<Player3gpScreen> {
  private final Provider<ViewModelFactory<PlayerViewModel>> viewModelFactoryProvider;

  private final Provider<PlayerViewModel> viewmodelProvider;

  public Player3gpScreen_MembersInjector(Provider<ViewModelFactory<PlayerViewModel>> viewModelFactoryProvider, Provider<PlayerViewModel> viewmodelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewmodelProvider = viewmodelProvider;
  }

  public static MembersInjector<Player3gpScreen> create(Provider<ViewModelFactory<PlayerViewModel>> viewModelFactoryProvider, Provider<PlayerViewModel> viewmodelProvider) {
    return new Player3gpScreen_MembersInjector(viewModelFactoryProvider, viewmodelProvider);
  }

  /**
   * Both providers are asked again on every call, so a second injection replaces both fields with
   * their current results.
   */
  @Override
  public void injectMembers(Player3gpScreen instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewmodel(instance, viewmodelProvider.get());
  }

  public static void injectViewModelFactory(Player3gpScreen instance, ViewModelFactory<PlayerViewModel> viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  public static void injectViewmodel(Player3gpScreen instance, PlayerViewModel viewmodel) {
    instance.setViewmodel(viewmodel);
  }
}
