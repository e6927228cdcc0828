/*
 * Declares the verify-code screen's binding: seven view references from activity_verify_code plus
 * a bindable LoginNewViewModelImp. The view model is held in mViewModel, written by a subclass's
 * setViewModel and read back through getViewModel. Instances come from inflate, which inflates the
 * layout, or bind, which attaches to an existing view. Both pass this layout id to the base class,
 * with the default component unless one is given.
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

public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView createAccountString;

  @NonNull
  public final TextView getStartedTitle;

  @NonNull
  public final EditText pinCodeE;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView resendString;

  @NonNull
  public final Button verify;

  @Bindable
  protected LoginNewViewModelImp mViewModel;

  protected ActivityVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView createAccountString, TextView getStartedTitle, EditText pinCodeE,
      TextView resendCode, TextView resendString, Button verify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.createAccountString = createAccountString;
    this.getStartedTitle = getStartedTitle;
    this.pinCodeE = pinCodeE;
    this.resendCode = resendCode;
    this.resendString = resendString;
    this.verify = verify;
  }

  /**
   * Left to the concrete subclass, which decides how a new view model triggers rebinding.
   */
  public abstract void setViewModel(@Nullable LoginNewViewModelImp viewModel);

  @Nullable
  public LoginNewViewModelImp getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short overload that fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent view group.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, null, false, component);
  }

  public static ActivityVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated, instead of inflating a new one.
    return (ActivityVerifyCodeBinding)bind(component, view, R.layout.activity_verify_code);
  }
}
