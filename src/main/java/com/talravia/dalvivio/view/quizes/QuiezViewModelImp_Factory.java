/*
 * Produces QuiezViewModelImp objects. get constructs one with no arguments, then fills
 * quiezNetworkImp and context through the static setters of QuiezViewModelImp_MembersInjector.
 * Each get call asks both providers once.
 */
package com.talravia.dalvivio.view.quizes;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuiezViewModelImp_Factory implements Factory<QuiezViewModelImp> {
  private final Provider<QuiezNetworkImp> quiezNetworkImpProvider;

  private final Provider<Context> contextProvider;

  public QuiezViewModelImp_Factory(Provider<QuiezNetworkImp> quiezNetworkImpProvider,
      Provider<Context> contextProvider) {
    this.quiezNetworkImpProvider = quiezNetworkImpProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuiezViewModelImp get() {
    QuiezViewModelImp instance = newInstance();
    // The network object is set before the context, and both writes happen before the instance is
    // returned, so no caller of get sees it half filled; code run by the constructor would still
    // see both fields unset.
    QuiezViewModelImp_MembersInjector.injectQuiezNetworkImp(instance, quiezNetworkImpProvider.get());
    QuiezViewModelImp_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static QuiezViewModelImp_Factory create(
      Provider<QuiezNetworkImp> quiezNetworkImpProvider, Provider<Context> contextProvider) {
    return new QuiezViewModelImp_Factory(quiezNetworkImpProvider, contextProvider);
  }

  public static QuiezViewModelImp newInstance() {
    return new QuiezViewModelImp();
  }
}
