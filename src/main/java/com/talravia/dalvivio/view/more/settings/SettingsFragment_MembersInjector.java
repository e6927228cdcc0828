/*
 * Fills a SettingsFragment's four injected fields after the fragment exists, through its setters.
 * create keeps one provider per field. injectMembers asks each provider once and sets the fields
 * in a fixed order: register view model, API, preferences helper, then settings view model. The
 * static inject methods set a single field from a value the caller already has, so one field can
 * be set without building the whole injector.
 */
package com.talravia.dalvivio.view.more.settings;

import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper;
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a SettingsFragment that was built elsewhere, through their setters.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<RegisterNewViewModelImp> registerViewModelProvider;

  private final Provider<DalvivioAPI> apiProvider;

  /**
   * Typed as AppPreferencesHelper, not the PreferencesHelper that the view model factories take,
   * so whatever binds this provider must supply that concrete type.
   */
  private final Provider<AppPreferencesHelper> preferencesHelperProvider;

  private final Provider<SettingsViewModel> settingsViewModelProvider;

  public SettingsFragment_MembersInjector(Provider<RegisterNewViewModelImp> registerViewModelProvider, Provider<DalvivioAPI> apiProvider, Provider<AppPreferencesHelper> preferencesHelperProvider, Provider<SettingsViewModel> settingsViewModelProvider) {
    this.registerViewModelProvider = registerViewModelProvider;
    this.apiProvider = apiProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.settingsViewModelProvider = settingsViewModelProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<RegisterNewViewModelImp> registerViewModelProvider, Provider<DalvivioAPI> apiProvider, Provider<AppPreferencesHelper> preferencesHelperProvider, Provider<SettingsViewModel> settingsViewModelProvider) {
    return new SettingsFragment_MembersInjector(registerViewModelProvider, apiProvider, preferencesHelperProvider, settingsViewModelProvider);
  }

  /**
   * Every call draws a new value from each provider, so injecting the same fragment again replaces
   * all four fields with the providers' current results.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectRegisterViewModel(instance, registerViewModelProvider.get());
    injectApi(instance, apiProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectSettingsViewModel(instance, settingsViewModelProvider.get());
  }

  public static void injectRegisterViewModel(SettingsFragment instance, RegisterNewViewModelImp registerViewModel) {
    instance.setRegisterViewModel(registerViewModel);
  }

  public static void injectApi(SettingsFragment instance, DalvivioAPI api) {
    instance.setApi(api);
  }

  public static void injectPreferencesHelper(SettingsFragment instance, AppPreferencesHelper preferencesHelper) {
    instance.setPreferencesHelper(preferencesHelper);
  }

  public static void injectSettingsViewModel(SettingsFragment instance, SettingsViewModel settingsViewModel) {
    instance.setSettingsViewModel(settingsViewModel);
  }
}
