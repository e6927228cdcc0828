/*
 * Fills a CommentsActivity's DetailsViewModel and its ViewModelFactory from Dagger providers.
 * injectMembers resolves them in a fixed order, the view model first, and passes each to a static
 * inject method. Those methods can also be called alone with a ready value.
 */
package com.talravia.dalvivio.view.comments;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.view.details.DetailsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a CommentsActivity that was built elsewhere, through their setters.
 */
public final class CommentsActivity_MembersInjector implements MembersInjector<CommentsActivity> {
  private final Provider<DetailsViewModel> detailsViewModelProvider;

  private final Provider<ViewModelFactory<DetailsViewModel>> viewModelFactoryProvider;

  public CommentsActivity_MembersInjector(Provider<DetailsViewModel> detailsViewModelProvider, Provider<ViewModelFactory<DetailsViewModel>> viewModelFactoryProvider) {
    this.detailsViewModelProvider = detailsViewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CommentsActivity> create(Provider<DetailsViewModel> detailsViewModelProvider, Provider<ViewModelFactory<DetailsViewModel>> viewModelFactoryProvider) {
    return new CommentsActivity_MembersInjector(detailsViewModelProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CommentsActivity instance) {
    // Each get() asks the provider again, so whether the view model is new or shared comes down to
    // the provider's scope.
    injectDetailsViewModel(instance, detailsViewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDetailsViewModel(CommentsActivity instance, DetailsViewModel detailsViewModel) {
    // This goes through the setter, so the activity's property needs a non-private setter for this
    // to compile.
    instance.setDetailsViewModel(detailsViewModel);
  }

  public static void injectViewModelFactory(CommentsActivity instance, ViewModelFactory<DetailsViewModel> viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
