/*
 * Typed handle for the forgot-password layout: six final view fields and a bindable
 * LoginNewViewModelImp whose setter a subclass supplies. The static inflate and bind overloads
 * name R.layout.activity_forget_new and let ViewDataBinding create the concrete binding. That
 * binding's constructor passes the views to the protected constructor here, which stores each in
 * its field once.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp;

public abstract class ActivityForgetNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView forgotTitle;

  @NonNull
  public final TextView orWord;

  @NonNull
  public final Button resetPassword;

  @Bindable
  protected LoginNewViewModelImp mViewModel;

  /**
   * Views follow the count of observed local fields in alphabetical field order. The caller must
   * keep that order, since back and appLogo share the ImageView type and a swap would compile.
   */
  protected ActivityForgetNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, ImageView back, EditText email, TextView forgotTitle, TextView orWord,
      Button resetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.back = back;
    this.email = email;
    this.forgotTitle = forgotTitle;
    this.orWord = orWord;
    this.resetPassword = resetPassword;
  }

  /**
   * What storing the model triggers, if anything, is left to the subclass.
   */
  public abstract void setViewModel(@Nullable LoginNewViewModelImp viewModel);

  @Nullable
  public LoginNewViewModelImp getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent. The overload that takes a component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated
    // forgot-password view.
    return ViewDataBinding.<ActivityForgetNewBinding>inflateInternal(inflater, R.layout.activity_forget_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityForgetNewBinding>inflateInternal(inflater, R.layout.activity_forget_new, null, false, component);
  }

  public static ActivityForgetNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout and casts it to this type.
    return (ActivityForgetNewBinding)bind(component, view, R.layout.activity_forget_new);
  }
}
