/*
 * Gives typed access to the views of the fragment_activities layout: a rooms recycler, a tab
 * layout, a create label, and title and subtitle labels. It declares no bindable variable, so it
 * only exposes views and never fills them with data. Instances come from the inflate overloads,
 * which load R.layout.fragment_activities, or from bind on an existing view. Every path ends in
 * ViewDataBinding's inflateInternal or bind.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravia.dalvivio.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView roomsRecycler;

  @NonNull
  public final TabLayout timeTabLayout;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three TextView parameters follow the recycler and the tab layout in alphabetical order.
   * Passing two of them in the wrong order would compile but wire the wrong labels.
   */
  protected FragmentActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView roomsRecycler, TabLayout timeTabLayout, TextView tvCreate, TextView tvSubTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roomsRecycler = roomsRecycler;
    this.timeTabLayout = timeTabLayout;
    this.tvCreate = tvCreate;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return inflateInternal(inflater, R.layout.fragment_activities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view has no container layout parameters until it is
    // attached.
    return inflateInternal(inflater, R.layout.fragment_activities, null, false, component);
  }

  @NonNull
  public static FragmentActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static FragmentActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_activities.
    return (FragmentActivitiesBinding)bind(component, view, R.layout.fragment_activities);
  }
}
