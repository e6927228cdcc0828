/*
 * Fills quiezNetworkImp and context on a QuiezViewModelImp that already exists. injectMembers
 * fetches each value from its provider and writes it through a static setter.
 * QuiezViewModelImp_Factory reuses the same setters right after it constructs an instance, so both
 * paths set the fields the same way.
 */
package com.talravia.dalvivio.view.quizes;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuiezViewModelImp_MembersInjector implements MembersInjector<QuiezViewModelImp> {
  private final Provider<QuiezNetworkImp> quiezNetworkImpProvider;

  private final Provider<Context> contextProvider;

  public QuiezViewModelImp_MembersInjector(Provider<QuiezNetworkImp> quiezNetworkImpProvider,
      Provider<Context> contextProvider) {
    this.quiezNetworkImpProvider = quiezNetworkImpProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<QuiezViewModelImp> create(
      Provider<QuiezNetworkImp> quiezNetworkImpProvider, Provider<Context> contextProvider) {
    return new QuiezViewModelImp_MembersInjector(quiezNetworkImpProvider, contextProvider);
  }

  @Override
  public void injectMembers(QuiezViewModelImp instance) {
    // Each call asks the providers again and overwrites both fields, so injecting the same object
    // twice replaces the first values.
    injectQuiezNetworkImp(instance, quiezNetworkImpProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectQuiezNetworkImp(QuiezViewModelImp instance,
      QuiezNetworkImp quiezNetworkImp) {
    instance.quiezNetworkImp = quiezNetworkImp;
  }

  public static void injectContext(QuiezViewModelImp instance, Context context) {
    instance.context = context;
  }
}
