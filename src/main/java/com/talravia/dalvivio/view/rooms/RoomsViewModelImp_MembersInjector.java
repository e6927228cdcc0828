/*
 * Fills roomsNetworkImp and context on a RoomsViewModelImp that already exists, fetching each from
 * its provider and writing it through a static setter. RoomsViewModelImp_Factory calls the same
 * setters right after construction, so either path leaves the fields set the same way.
 */
package com.talravia.dalvivio.view.rooms;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomsViewModelImp_MembersInjector implements MembersInjector<RoomsViewModelImp> {
  private final Provider<RoomsNetworkImp> roomsNetworkImpProvider;

  private final Provider<Context> contextProvider;

  public RoomsViewModelImp_MembersInjector(Provider<RoomsNetworkImp> roomsNetworkImpProvider,
      Provider<Context> contextProvider) {
    this.roomsNetworkImpProvider = roomsNetworkImpProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RoomsViewModelImp> create(
      Provider<RoomsNetworkImp> roomsNetworkImpProvider, Provider<Context> contextProvider) {
    return new RoomsViewModelImp_MembersInjector(roomsNetworkImpProvider, contextProvider);
  }

  @Override
  public void injectMembers(RoomsViewModelImp instance) {
    // Every call asks the providers again and overwrites both fields, so injecting twice replaces
    // the first values.
    injectRoomsNetworkImp(instance, roomsNetworkImpProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectRoomsNetworkImp(RoomsViewModelImp instance,
      RoomsNetworkImp roomsNetworkImp) {
    instance.roomsNetworkImp = roomsNetworkImp;
  }

  public static void injectContext(RoomsViewModelImp instance, Context context) {
    instance.context = context;
  }
}
