/*
 * Gives typed access to three views of the activity_color layout: a back LinearLayout, a close
 * ImageView and a RecyclerView. The static inflate methods create the layout and return its
 * binding. The bind methods instead attach to a view that already holds that layout. Both paths go
 * through ViewDataBinding and use the default DataBindingUtil component unless the caller supplies
 * one. A concrete subclass provides the views through the protected constructor.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravia.dalvivio.R;

public abstract class ActivityColorBinding extends ViewDataBinding {

  // views
  @NonNull
  public final LinearLayout backLayout;
  @NonNull
  public final ImageView close;
  @NonNull
  public final RecyclerView recyclerColor;

  /**
   * Subclasses pass in the views found in the layout. _localFieldCount is the number of observable
   * fields that the subclass tracks.
   */
  protected ActivityColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backLayout, ImageView close,
      RecyclerView recyclerColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.close = close;
    this.recyclerColor = recyclerColor;
  }
  @NonNull
  public static ActivityColorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityColorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_color and returns the result as this binding
        // type.
        return ViewDataBinding.<ActivityColorBinding>inflateInternal(inflater, R.layout.activity_color, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return ViewDataBinding.<ActivityColorBinding>inflateInternal(inflater, R.layout.activity_color, null, false, component);
  }
  public static ActivityColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated activity_color layout.
    return (ActivityColorBinding)bind(component, view, R.layout.activity_color);
  }
}
