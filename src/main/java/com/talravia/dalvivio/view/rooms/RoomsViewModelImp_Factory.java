/*
 * Produces RoomsViewModelImp objects in two steps: the no-argument constructor, then field writes
 * for roomsNetworkImp and context through the static setters of RoomsViewModelImp_MembersInjector.
 * Each get call asks both providers once.
 */
package com.talravia.dalvivio.view.rooms;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomsViewModelImp_Factory implements Factory<RoomsViewModelImp> {
  private final Provider<RoomsNetworkImp> roomsNetworkImpProvider;

  private final Provider<Context> contextProvider;

  public RoomsViewModelImp_Factory(Provider<RoomsNetworkImp> roomsNetworkImpProvider,
      Provider<Context> contextProvider) {
    this.roomsNetworkImpProvider = roomsNetworkImpProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomsViewModelImp get() {
    RoomsViewModelImp instance = newInstance();
    // Both fields are written before return, so callers of get never see them unset; code run by
    // the constructor would still see them unset.
    RoomsViewModelImp_MembersInjector.injectRoomsNetworkImp(instance, roomsNetworkImpProvider.get());
    RoomsViewModelImp_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static RoomsViewModelImp_Factory create(
      Provider<RoomsNetworkImp> roomsNetworkImpProvider, Provider<Context> contextProvider) {
    return new RoomsViewModelImp_Factory(roomsNetworkImpProvider, contextProvider);
  }

  public static RoomsViewModelImp newInstance() {
    return new RoomsViewModelImp();
  }
}
