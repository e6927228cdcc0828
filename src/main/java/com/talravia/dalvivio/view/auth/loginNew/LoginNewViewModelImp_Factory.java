/*
 * Creates a LoginNewViewModelImp in two steps. First the constructor receives a DalvivioAPI and a
 * PreferencesHelper. Then the LoginNewNetworkImp field is assigned through the members injector's
 * static setter.
 */
package com.talravia.dalvivio.view.auth.loginNew;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginNewViewModelImp_Factory implements Factory<LoginNewViewModelImp> {
  private final Provider<DalvivioAPI> apiProvider;

  private final Provider<PreferencesHelper> prefProvider;

  private final Provider<LoginNewNetworkImp> loginNewNetworkImpProvider;

  public LoginNewViewModelImp_Factory(
      Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider,
      Provider<LoginNewNetworkImp> loginNewNetworkImpProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
    this.loginNewNetworkImpProvider = loginNewNetworkImpProvider;
  }

  @Override
  public LoginNewViewModelImp get() {
    // The network object is assigned only after this constructor returns, so the constructor
    // cannot rely on this factory having set that field.
    LoginNewViewModelImp instance = new LoginNewViewModelImp(apiProvider.get(), prefProvider.get());
    LoginNewViewModelImp_MembersInjector.injectLoginNewNetworkImp(instance, loginNewNetworkImpProvider.get());
    return instance;
  }

  public static LoginNewViewModelImp_Factory create(
      Provider<DalvivioAPI> apiProvider,
      Provider<PreferencesHelper> prefProvider,
      Provider<LoginNewNetworkImp> loginNewNetworkImpProvider) {
    return new LoginNewViewModelImp_Factory(apiProvider, prefProvider, loginNewNetworkImpProvider);
  }

  /**
   * Does only the constructor step, so setting the LoginNewNetworkImp field is left to the caller.
   */
  public static LoginNewViewModelImp newInstance(
      DalvivioAPI api, PreferencesHelper pref) {
    return new LoginNewViewModelImp(api, pref);
  }
}
