/*
 * Exposes the three views of fragment_rooms, two RecyclerViews and a TabLayout, as public final
 * fields that the subclass constructor sets once. Inflating goes through inflateInternal with
 * R.layout.fragment_rooms, and binding an inflated view goes through the library's bind lookup.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(). Nothing here binds
 * data; the fields are view references only.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Base binding for fragment_rooms, holding its views.
 */
public abstract class FragmentRoomsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoriesRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView roomsRecycler;

  @NonNull
  public final com.google.android.material.tabs.TabLayout timeTabLayout;

  /**
   * Argument order must match what the generated implementation passes.
   */
  protected FragmentRoomsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView categoriesRecycler, androidx.recyclerview.widget.RecyclerView roomsRecycler, com.google.android.material.tabs.TabLayout timeTabLayout) {
    // The views are assigned only after the superclass constructor returns, so nothing in
    // ViewDataBinding's constructor can reach them.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesRecycler = categoriesRecycler;
    this.roomsRecycler = roomsRecycler;
    this.timeTabLayout = timeTabLayout;
  }

  @NonNull
  public static FragmentRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic inflateInternal return FragmentRoomsBinding with
    // no cast here.
    return ViewDataBinding.<FragmentRoomsBinding>inflateInternal(inflater, R.layout.fragment_rooms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, without layout params from
    // any parent.
    return ViewDataBinding.<FragmentRoomsBinding>inflateInternal(inflater, R.layout.fragment_rooms, null, false, component);
  }

  public static FragmentRoomsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a fragment_rooms inflation.
    return (FragmentRoomsBinding)bind(component, view, R.layout.fragment_rooms);
  }
}
