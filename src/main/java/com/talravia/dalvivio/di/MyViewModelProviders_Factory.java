/*
 * Builds MyViewModelProviders from a map that links each ViewModel class to a provider for it. The
 * map arrives through a Provider that is resolved when get() is called, and newInstance builds the
 * object from a map the caller already holds.
 */
package com.talravia.dalvivio.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MyViewModelProviders_Factory implements Factory<MyViewModelProviders> {
  /**
   * The Provider<ViewModel> values let each ViewModel be created on demand, instead of all of them
   * being built when the map is built.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public MyViewModelProviders_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public MyViewModelProviders get() {
    // creatorsProvider.get() runs on every get(), so each new MyViewModelProviders receives the
    // map as its provider supplies it at that moment.
    return new MyViewModelProviders(creatorsProvider.get());
  }

  public static MyViewModelProviders_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new MyViewModelProviders_Factory(creatorsProvider);
  }

  public static MyViewModelProviders newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new MyViewModelProviders(creators);
  }
}
