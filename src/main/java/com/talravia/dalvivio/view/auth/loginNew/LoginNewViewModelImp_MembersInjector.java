/*
 * Assigns the LoginNewNetworkImp field of an already constructed LoginNewViewModelImp.
 * injectMembers draws one value from the provider per call. LoginNewViewModelImp_Factory also uses
 * the static setter right after construction, so both routes write the field the same way.
 */
package com.talravia.dalvivio.view.auth.loginNew;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginNewViewModelImp_MembersInjector
    implements MembersInjector<LoginNewViewModelImp> {
  private final Provider<LoginNewNetworkImp> loginNewNetworkImpProvider;

  public LoginNewViewModelImp_MembersInjector(
      Provider<LoginNewNetworkImp> loginNewNetworkImpProvider) {
    this.loginNewNetworkImpProvider = loginNewNetworkImpProvider;
  }

  public static MembersInjector<LoginNewViewModelImp> create(
      Provider<LoginNewNetworkImp> loginNewNetworkImpProvider) {
    return new LoginNewViewModelImp_MembersInjector(loginNewNetworkImpProvider);
  }

  @Override
  public void injectMembers(LoginNewViewModelImp instance) {
    injectLoginNewNetworkImp(instance, loginNewNetworkImpProvider.get());
  }

  public static void injectLoginNewNetworkImp(
      LoginNewViewModelImp instance, LoginNewNetworkImp loginNewNetworkImp) {
    instance.loginNewNetworkImp = loginNewNetworkImp;
  }
}
