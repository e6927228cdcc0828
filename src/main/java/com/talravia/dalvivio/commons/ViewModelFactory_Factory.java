/*
 * Dagger's provider of ViewModelFactory. It holds a Provider of the view model, and on every get
 * wraps it in DoubleCheck.lazy. Each factory it hands out therefore builds its view model at most
 * once, and only when create is first called. The static create and newInstance give the same
 * objects without going through get.
 */
package com.talravia.dalvivio.commons;

import androidx.lifecycle.ViewModel;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger's factory for ViewModelFactory: each instance gets its own lazy of the view model.
 */
@DaggerGenerated
public final class ViewModelFactory_Factory<VM extends ViewModel> implements Factory<ViewModelFactory<VM>> {
  private final Provider<VM> viewModelProvider;

  public ViewModelFactory_Factory(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelFactory<VM> get() {
    return newInstance(DoubleCheck.lazy(viewModelProvider));
  }

  public static <VM extends ViewModel> ViewModelFactory_Factory<VM> create(Provider<VM> viewModelProvider) {
    return new ViewModelFactory_Factory<VM>(viewModelProvider);
  }

  public static <VM extends ViewModel> ViewModelFactory<VM> newInstance(Lazy<VM> viewModel) {
    return new ViewModelFactory<VM>(viewModel);
  }
}
