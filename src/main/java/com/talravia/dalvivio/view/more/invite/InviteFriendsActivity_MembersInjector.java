/*
 * Gives an InviteFriendsActivity the main API object through setApi, its only dependency set here.
 * create wraps the provider. injectMembers reads the provider once per call. injectApi sets a
 * value the caller already has.
 */
package com.talravia.dalvivio.view.more.invite;

import com.talravia.dalvivio.data.api.DalvivioAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a InviteFriendsActivity that was built elsewhere, through their setters.
 */
public final class InviteFriendsActivity_MembersInjector implements MembersInjector<InviteFriendsActivity> {
  private final Provider<DalvivioAPI> apiProvider;

  public InviteFriendsActivity_MembersInjector(Provider<DalvivioAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<InviteFriendsActivity> create(Provider<DalvivioAPI> apiProvider) {
    return new InviteFriendsActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(InviteFriendsActivity instance) {
    // The provider is called again on every injection, so injecting the activity twice calls
    // setApi twice.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(InviteFriendsActivity instance, DalvivioAPI api) {
    instance.setApi(api);
  }
}
