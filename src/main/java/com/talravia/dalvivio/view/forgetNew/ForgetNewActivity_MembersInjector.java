/*
 * Fills the view model factory and view model fields of a ForgetNewActivity, both typed on
 * LoginNewViewModelImp, from two providers held since construction. injectMembers asks each
 * provider for a value once per call and hands it to a static setter, factory first. The setters
 * write the activity's fields directly, with no null check.
 */
package com.talravia.dalvivio.view.forgetNew;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetNewActivity_MembersInjector implements MembersInjector<ForgetNewActivity> {
  private final Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider;

  private final Provider<LoginNewViewModelImp> viewModelProvider;

  public ForgetNewActivity_MembersInjector(
      Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider,
      Provider<LoginNewViewModelImp> viewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ForgetNewActivity> create(
      Provider<ViewModelFactory<LoginNewViewModelImp>> viewModelFactoryProvider,
      Provider<LoginNewViewModelImp> viewModelProvider) {
    return new ForgetNewActivity_MembersInjector(viewModelFactoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ForgetNewActivity instance) {
    // Each injectMembers call invokes both providers again, so whether this activity shares these
    // objects with others depends on how the providers are bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModelFactory(ForgetNewActivity instance,
      ViewModelFactory<LoginNewViewModelImp> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewModel(ForgetNewActivity instance,
      LoginNewViewModelImp viewModel) {
    instance.viewModel = viewModel;
  }
}
