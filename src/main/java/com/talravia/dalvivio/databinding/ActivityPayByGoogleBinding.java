/*
 * Exposes the close button, the conductor ChangeHandlerFrameLayout container and the toolbar
 * LinearLayout of the activity_pay_by_google layout as typed fields, with no bindable variables.
 * Instances come only from the static inflate and bind factories. These pass this layout's
 * resource id to ViewDataBinding's inflateInternal or bind, and the non-deprecated forms supply
 * the default component.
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

public abstract class ActivityPayByGoogleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ChangeHandlerFrameLayout container;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Assigns each view once from what a concrete binding found; none of the fields changes
   * afterwards.
   */
  protected ActivityPayByGoogleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, ChangeHandlerFrameLayout container, LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Fills in DataBindingUtil's default component; attachToRoot true adds the inflated tree to
   * root.
   */
  public static ActivityPayByGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayByGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayByGoogleBinding>inflateInternal(inflater, R.layout.activity_pay_by_google, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
   */
  public static ActivityPayByGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayByGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayByGoogleBinding>inflateInternal(inflater, R.layout.activity_pay_by_google, null, false, component);
  }

  public static ActivityPayByGoogleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayByGoogleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the bind result for this layout id to this binding type.
    return (ActivityPayByGoogleBinding)bind(component, view, R.layout.activity_pay_by_google);
  }
}
