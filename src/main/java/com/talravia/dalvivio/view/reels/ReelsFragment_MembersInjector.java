/*
 * Sets the viewModel field of a ReelsFragment. injectMembers takes one ReelsViewModel from its
 * provider and writes it through injectViewModel, which can also be called directly with a ready
 * object.
 */
package com.talravia.dalvivio.view.reels;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReelsFragment_MembersInjector implements MembersInjector<ReelsFragment> {
  private final Provider<ReelsViewModel> viewModelProvider;

  public ReelsFragment_MembersInjector(Provider<ReelsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReelsFragment> create(Provider<ReelsViewModel> viewModelProvider) {
    return new ReelsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ReelsFragment instance) {
    // Nothing is checked here; whatever the provider returns, null included, is stored as is.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ReelsFragment instance, ReelsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
