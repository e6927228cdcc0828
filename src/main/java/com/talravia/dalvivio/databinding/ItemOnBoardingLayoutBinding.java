/*
 * Holds typed references to the two image views of the item_on_boarding_layout layout and offers
 * static ways to inflate it or bind an existing view. Overloads without a component argument
 * forward to deprecated twins that use DataBindingUtil's default component. Those twins pass the
 * layout id to ViewDataBinding. There is no bindable variable, so the public fields are the way to
 * reach the views.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public abstract class ItemOnBoardingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView img;

  protected ItemOnBoardingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, ImageView img) {
    // The superclass needs the component, root and local field count before the two view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.img = img;
  }

  @NonNull
  public static ItemOnBoardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnBoardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag are passed on unchanged with the layout id; root may be null.
    return ViewDataBinding.<ItemOnBoardingLayoutBinding>inflateInternal(inflater, R.layout.item_on_boarding_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnBoardingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnBoardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, leaving the caller to place the root view.
    return ViewDataBinding.<ItemOnBoardingLayoutBinding>inflateInternal(inflater, R.layout.item_on_boarding_layout, null, false, component);
  }

  public static ItemOnBoardingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnBoardingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_on_boarding_layout.
    return (ItemOnBoardingLayoutBinding)bind(component, view, R.layout.item_on_boarding_layout);
  }
}
