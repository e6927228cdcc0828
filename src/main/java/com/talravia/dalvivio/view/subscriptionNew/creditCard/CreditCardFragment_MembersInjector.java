/*
 * Gives a CreditCardFragment its DalvivioAPI. injectMembers takes one value from the provider, and
 * injectApi writes it straight into the fragment's api field.
 */
package com.talravia.dalvivio.view.subscriptionNew.creditCard;

import com.talravia.dalvivio.data.api.DalvivioAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardFragment_MembersInjector implements MembersInjector<CreditCardFragment> {
  private final Provider<DalvivioAPI> apiProvider;

  public CreditCardFragment_MembersInjector(Provider<DalvivioAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<CreditCardFragment> create(Provider<DalvivioAPI> apiProvider) {
    return new CreditCardFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(CreditCardFragment instance) {
    // get() is called again each time this runs, so injecting the same fragment twice replaces its
    // api with whatever the binding returns then.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(CreditCardFragment instance, DalvivioAPI api) {
    instance.api = api;
  }
}
