/*
 * Declares the five views of rooms_row_item as public final fields and the factory methods that
 * create the binding. Every inflate and bind overload ends in ViewDataBinding, which inflates or
 * looks up R.layout.rooms_row_item and returns the implementation for it. The overloads without a
 * component argument pass the default DataBindingComponent.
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
 * Base binding for rooms_row_item, holding its views.
 */
public abstract class RoomsRowItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView contentImage;

  @NonNull
  public final android.widget.TextView nowPlaying;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.TextView roomTime;

  @NonNull
  public final android.widget.TextView roomTitle;

  /**
   * Argument order must match what the generated implementation passes.
   */
  protected RoomsRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView contentImage, android.widget.TextView nowPlaying, android.widget.ProgressBar progress, android.widget.TextView roomTime, android.widget.TextView roomTitle) {
    // The base class keeps the component and root; the implementation passes a local field count
    // of 0, as it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
    this.nowPlaying = nowPlaying;
    this.progress = progress;
    this.roomTime = roomTime;
    this.roomTitle = roomTitle;
  }

  @NonNull
  public static RoomsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is returned unattached, and root, when given, only supplies
    // its layout parameters.
    return ViewDataBinding.<RoomsRowItemBinding>inflateInternal(inflater, R.layout.rooms_row_item, root, attachToRoot, component);
  }

  @NonNull
  public static RoomsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is created without layout parameters from a container.
    return ViewDataBinding.<RoomsRowItemBinding>inflateInternal(inflater, R.layout.rooms_row_item, null, false, component);
  }

  public static RoomsRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomsRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated rooms_row_item. The cast holds because the binding for
    // that layout is a RoomsRowItemBinding.
    return (RoomsRowItemBinding)bind(component, view, R.layout.rooms_row_item);
  }
}
