/*
 * Holds typed references to the six views of the home_popup layout, set once through the protected
 * constructor, and offers static ways to inflate that layout or bind an existing view. Overloads
 * without a component argument forward to their deprecated twins with DataBindingUtil's default
 * component. Those twins pass the home_popup layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. No bindable variable is declared, so callers drive the views directly
 * through the public fields.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.google.android.material.button.MaterialButton;

public abstract class HomePopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView bannerIV;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView titleTV;

  protected HomePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ImageView bannerIV, MaterialButton btn, ImageView closeIV,
      ImageView imageView6, TextView titleTV) {
    // The superclass is initialized with the component, root and local field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bannerIV = bannerIV;
    this.btn = btn;
    this.closeIV = closeIV;
    this.imageView6 = imageView6;
    this.titleTV = titleTV;
  }

  @NonNull
  public static HomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag pass through unchanged with the home_popup layout id; root may be
    // null.
    return ViewDataBinding.<HomePopupBinding>inflateInternal(inflater, R.layout.home_popup, root, attachToRoot, component);
  }

  @NonNull
  public static HomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root must be added to a
    // hierarchy by the caller.
    return ViewDataBinding.<HomePopupBinding>inflateInternal(inflater, R.layout.home_popup, null, false, component);
  }

  public static HomePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_popup.
    return (HomePopupBinding)bind(component, view, R.layout.home_popup);
  }
}
