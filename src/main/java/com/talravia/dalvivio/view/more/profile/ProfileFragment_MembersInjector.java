/*
 * Fills a ProfileFragment's injected fields after the fragment exists. create keeps two providers,
 * and injectMembers asks each one once and passes the result to the fragment's setter, the view
 * model factory first and then the view model. The static inject methods set one field from a
 * value the caller already has, without any provider.
 */
package com.talravia.dalvivio.view.more.profile;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a ProfileFragment that was built elsewhere, through their setters.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ViewModelFactory<ProfileViewModel>> viewModelFactoryProvider;

  private final Provider<ProfileViewModel> profileViewModelProvider;

  public ProfileFragment_MembersInjector(Provider<ViewModelFactory<ProfileViewModel>> viewModelFactoryProvider, Provider<ProfileViewModel> profileViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.profileViewModelProvider = profileViewModelProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<ViewModelFactory<ProfileViewModel>> viewModelFactoryProvider, Provider<ProfileViewModel> profileViewModelProvider) {
    return new ProfileFragment_MembersInjector(viewModelFactoryProvider, profileViewModelProvider);
  }

  /**
   * Each call draws fresh values from both providers, so injecting the same fragment twice
   * replaces both fields with whatever the providers give the second time.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectProfileViewModel(instance, profileViewModelProvider.get());
  }

  public static void injectViewModelFactory(ProfileFragment instance, ViewModelFactory<ProfileViewModel> viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  public static void injectProfileViewModel(ProfileFragment instance, ProfileViewModel profileViewModel) {
    instance.setProfileViewModel(profileViewModel);
  }
}
