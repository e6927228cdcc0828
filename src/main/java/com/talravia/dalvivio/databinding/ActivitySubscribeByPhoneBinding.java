/*
 * Gives typed access to the close button, the Conductor ChangeHandlerFrameLayout container and the
 * toolbar of the activity_subscribe_by_phone layout. Callers create it through inflate, which
 * inflates the layout, or bind, which wraps a view already inflated. Both reach the base class
 * with this layout id, and the overloads without a component use DataBindingUtil's default one. A
 * concrete subclass supplies the three views through the protected constructor.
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

import com.talravia.dalvivio.R;
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;

public abstract class ActivitySubscribeByPhoneBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ChangeHandlerFrameLayout container;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Stores the three views given by the subclass; _localFieldCount goes to the base class
   * unchanged.
   */
  protected ActivitySubscribeByPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, ChangeHandlerFrameLayout container,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySubscribeByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscribeByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscribeByPhoneBinding>inflateInternal(inflater, R.layout.activity_subscribe_by_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscribeByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscribeByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root parameters are not applied until the caller
    // adds the view somewhere.
    return ViewDataBinding.<ActivitySubscribeByPhoneBinding>inflateInternal(inflater, R.layout.activity_subscribe_by_phone, null, false, component);
  }

  public static ActivitySubscribeByPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscribeByPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubscribeByPhoneBinding)bind(component, view, R.layout.activity_subscribe_by_phone);
  }
}
