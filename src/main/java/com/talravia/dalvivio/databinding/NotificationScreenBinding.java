/*
 * Abstract binding for notification_screen. A subclass sets the three public view fields once
 * through the protected constructor. The static methods inflate or bind the layout with the
 * default binding component, and the library picks the concrete subclass for the layout.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Base binding for notification_screen; it exposes the views the screen uses and declares no variables.
 */
public abstract class NotificationScreenBinding extends ViewDataBinding {

  // views
  @NonNull
  public final LinearLayout backLayout;
  @NonNull
  public final ContentLoadingProgressBar loading;
  @NonNull
  public final RecyclerView notificationList;

  protected NotificationScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backLayout, ContentLoadingProgressBar loading, RecyclerView notificationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.loading = loading;
    this.notificationList = notificationList;
  }

  @NonNull
  public static NotificationScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<NotificationScreenBinding>inflateInternal(inflater, R.layout.notification_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<NotificationScreenBinding>inflateInternal(inflater, R.layout.notification_screen, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static NotificationScreenBinding bind(@NonNull View view) {
    // The cast assumes the library returns a NotificationScreenBinding for the notification_screen
    // layout id.
    return (NotificationScreenBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_screen);
  }
}
