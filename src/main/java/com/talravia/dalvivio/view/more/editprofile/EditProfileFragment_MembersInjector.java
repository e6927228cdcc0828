/*
 * Fills an EditProfileFragment with a ViewModelFactory typed for EditProfileViewModel and with an
 * EditProfileViewModel, using the fragment's setters. create wraps both providers. injectMembers
 * reads each provider once per call and passes the values on, factory first. The static inject
 * methods also work alone for callers that hold a value already.
 */
package com.talravia.dalvivio.view.more.editprofile;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a EditProfileFragment that was built elsewhere, through their setters.
 */
public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<ViewModelFactory<EditProfileViewModel>> viewModelFactoryProvider;

  /**
   * Its value goes to setProfileViewModel, whose name is shorter than the EditProfileViewModel
   * type it carries.
   */
  private final Provider<EditProfileViewModel> profileViewModelProvider;

  public EditProfileFragment_MembersInjector(Provider<ViewModelFactory<EditProfileViewModel>> viewModelFactoryProvider, Provider<EditProfileViewModel> profileViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.profileViewModelProvider = profileViewModelProvider;
  }

  public static MembersInjector<EditProfileFragment> create(Provider<ViewModelFactory<EditProfileViewModel>> viewModelFactoryProvider, Provider<EditProfileViewModel> profileViewModelProvider) {
    return new EditProfileFragment_MembersInjector(viewModelFactoryProvider, profileViewModelProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // If the factory provider throws, the view model setter never runs and the fragment is left
    // partly filled.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectProfileViewModel(instance, profileViewModelProvider.get());
  }

  public static void injectViewModelFactory(EditProfileFragment instance, ViewModelFactory<EditProfileViewModel> viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  public static void injectProfileViewModel(EditProfileFragment instance, EditProfileViewModel profileViewModel) {
    instance.setProfileViewModel(profileViewModel);
  }
}
