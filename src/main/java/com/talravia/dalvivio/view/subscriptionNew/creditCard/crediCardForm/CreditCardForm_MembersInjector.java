/*
 * Injects a CreditCardForm with the DalvivioAPI and a RegisterNewViewModelImp from the auth
 * registration package, so the card form uses that view model type rather than one of its own.
 * injectMembers reads the API provider first and the view model provider second. Each value goes
 * through its static setter to a direct field write.
 */
package com.talravia.dalvivio.view.subscriptionNew.creditCard.crediCardForm;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardForm_MembersInjector implements MembersInjector<CreditCardForm> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<RegisterNewViewModelImp> viewModelProvider;

  public CreditCardForm_MembersInjector(Provider<DalvivioAPI> apiProvider,
      Provider<RegisterNewViewModelImp> viewModelProvider) {
    this.apiProvider = apiProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreditCardForm> create(Provider<DalvivioAPI> apiProvider,
      Provider<RegisterNewViewModelImp> viewModelProvider) {
    return new CreditCardForm_MembersInjector(apiProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CreditCardForm instance) {
    injectApi(instance, apiProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectApi(CreditCardForm instance, DalvivioAPI api) {
    instance.api = api;
  }

  public static void injectViewModel(CreditCardForm instance, RegisterNewViewModelImp viewModel) {
    // The concrete RegisterNewViewModelImp class is requested, so the graph needs a binding for
    // that exact class.
    instance.viewModel = viewModel;
  }
}
