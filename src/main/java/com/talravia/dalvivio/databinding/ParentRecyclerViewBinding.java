/*
 * Abstract binding for parent_recycler_view exposing a title TextView and a child RecyclerView.
 * The protected constructor assigns them once. Every non-deprecated factory adds the default
 * component and calls a deprecated overload. Those overloads use inflateInternal or the base bind
 * with the parent_recycler_view layout id, and the library returns the subclass that matches the
 * layout.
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
 * Base binding for parent_recycler_view, holding its views.
 */
public abstract class ParentRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView categoryTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChild;

  /**
   * Argument order must match what the generated implementation passes.
   */
  protected ParentRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView categoryTitle, androidx.recyclerview.widget.RecyclerView rvChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = categoryTitle;
    this.rvChild = rvChild;
  }

  @NonNull
  public static ParentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the inflated view to root;
    // false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is passed to inflateInternal as is.
    return ViewDataBinding.<ParentRecyclerViewBinding>inflateInternal(inflater, R.layout.parent_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static ParentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the attachable overload with a null root and attachToRoot false.
    return ViewDataBinding.<ParentRecyclerViewBinding>inflateInternal(inflater, R.layout.parent_recycler_view, null, false, component);
  }

  public static ParentRecyclerViewBinding bind(@NonNull View view) {
    // Uses the default component so every bind goes through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParentRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; this relies on the library returning a ParentRecyclerViewBinding
    // for this layout.
    return (ParentRecyclerViewBinding)bind(component, view, R.layout.parent_recycler_view);
  }
}
