/*
 * Sets an EpisodesListViewModel and a DetailsViewModel-typed view-model factory on an
 * EpisodesListFragment. injectMembers reads each provider once and passes the value to a static
 * setter. That setter writes the field directly, so the fields must be visible from this package.
 */
package com.talravia.dalvivio.view.activities.episodes;

import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.view.details.DetailsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpisodesListFragment_MembersInjector
    implements MembersInjector<EpisodesListFragment> {
  private final Provider<EpisodesListViewModel> episodesListViewModelProvider;

  private final Provider<ViewModelFactory<DetailsViewModel>> viewModelFactoryProvider;

  public EpisodesListFragment_MembersInjector(
      Provider<EpisodesListViewModel> episodesListViewModelProvider,
      Provider<ViewModelFactory<DetailsViewModel>> viewModelFactoryProvider) {
    this.episodesListViewModelProvider = episodesListViewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EpisodesListFragment> create(
      Provider<EpisodesListViewModel> episodesListViewModelProvider,
      Provider<ViewModelFactory<DetailsViewModel>> viewModelFactoryProvider) {
    return new EpisodesListFragment_MembersInjector(
        episodesListViewModelProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EpisodesListFragment instance) {
    // The view model is assigned before the factory, so a failure in the view model's provider
    // leaves the factory field unassigned by this call.
    injectEpisodesListViewModel(instance, episodesListViewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEpisodesListViewModel(
      EpisodesListFragment instance, EpisodesListViewModel episodesListViewModel) {
    instance.episodesListViewModel = episodesListViewModel;
  }

  /**
   * The factory passed here must be typed for DetailsViewModel, matching the field, not for the
   * fragment's EpisodesListViewModel.
   */
  public static void injectViewModelFactory(
      EpisodesListFragment instance, ViewModelFactory<DetailsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
