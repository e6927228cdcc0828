/*
 * Declares the view fields and the view model slot of the activity_subscription layout, shared by
 * whichever implementation inflation picks. The inflate and bind factories all go through
 * ViewDataBinding with the default binding component. Callers get a typed binding whose fields the
 * subclass constructor filled, in the order the constructor below declares. getViewModel returns
 * whatever a subclass's setViewModel last stored, or null before any call.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp;

/**
 * Base binding for activity_subscription; it exposes the views the screen uses and one variable,
 * the login view model.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView closeBtn;
  @NonNull
  public final ChangeHandlerFrameLayout container;
  @NonNull
  public final ImageView horizontal;
  @NonNull
  public final TextView logout;
  @NonNull
  public final MaterialButton payByPhoneBtn;
  @NonNull
  public final ImageView threeMonthsFree;
  @NonNull
  public final LinearLayout toolbar;
  @NonNull
  public final View view;

  @Nullable
  protected LoginNewViewModelImp mViewModel;

  /**
   * Subclasses pass the views by position, so their order and types must match this parameter list
   * exactly; _localFieldCount is how many observable fields the subclass watches.
   */
  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, ChangeHandlerFrameLayout container, ImageView horizontal, TextView logout, MaterialButton payByPhoneBtn, ImageView threeMonthsFree, LinearLayout toolbar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.container = container;
    this.horizontal = horizontal;
    this.logout = logout;
    this.payByPhoneBtn = payByPhoneBtn;
    this.threeMonthsFree = threeMonthsFree;
    this.toolbar = toolbar;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable LoginNewViewModelImp viewModel);

  @Nullable
  public LoginNewViewModelImp getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_subscription layout, since the lookup goes by that
   * layout id and the result is cast to this type.
   */
  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return (ActivitySubscriptionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_subscription);
  }
}
