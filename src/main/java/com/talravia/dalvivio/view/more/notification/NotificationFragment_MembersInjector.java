/*
 * Fills a NotificationFragment with a ViewModelFactory typed for NotificationViewModel and with a
 * NotificationViewModel, using the fragment's setters. create wraps both providers. injectMembers
 * reads each provider once per call and passes the results to the static inject methods, factory
 * first. Code holding ready values can call those methods directly.
 */
package com.talravia.dalvivio.view.more.notification;

import com.talravia.dalvivio.commons.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a NotificationFragment that was built elsewhere, through their setters.
 */
public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<ViewModelFactory<NotificationViewModel>> viewModelFactoryProvider;

  /**
   * This provider feeds setNotificationViewModel directly, separate from any model the factory
   * might later build.
   */
  private final Provider<NotificationViewModel> notificationViewModelProvider;

  public NotificationFragment_MembersInjector(Provider<ViewModelFactory<NotificationViewModel>> viewModelFactoryProvider, Provider<NotificationViewModel> notificationViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.notificationViewModelProvider = notificationViewModelProvider;
  }

  public static MembersInjector<NotificationFragment> create(Provider<ViewModelFactory<NotificationViewModel>> viewModelFactoryProvider, Provider<NotificationViewModel> notificationViewModelProvider) {
    return new NotificationFragment_MembersInjector(viewModelFactoryProvider, notificationViewModelProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // The two setters always run in this order, and a provider that throws stops injection before
    // the second one.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNotificationViewModel(instance, notificationViewModelProvider.get());
  }

  public static void injectViewModelFactory(NotificationFragment instance, ViewModelFactory<NotificationViewModel> viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  public static void injectNotificationViewModel(NotificationFragment instance, NotificationViewModel notificationViewModel) {
    instance.setNotificationViewModel(notificationViewModel);
  }
}
