/*
 * Holds the views of the activity_login_new layout as public final fields, plus a bindable
 * view-model slot that subclasses fill in through setViewModel. Each static inflate and bind
 * overload supplies the default binding component when none is passed. Each ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_login_new, so
 * callers get a subclass instance typed as this class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp;
import com.facebook.login.widget.LoginButton;

public abstract class ActivityLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView createAccountString;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView faceImg;

  @NonNull
  public final ConstraintLayout facebookConstrain;

  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final TextView facebookString;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView getStartedTitle;

  @NonNull
  public final ConstraintLayout googleConstrain;

  @NonNull
  public final ImageView googleImg;

  @NonNull
  public final TextView googleString;

  @NonNull
  public final View line;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView orWord;

  @NonNull
  public final EditText password;

  @NonNull
  public final ConstraintLayout phoneConstrain;

  @NonNull
  public final ImageView phoneImg;

  @NonNull
  public final TextView phoneString;

  @NonNull
  public final TextView register;

  /**
   * Returned by getViewModel and assigned in the subclasses' setViewModel; null until that is
   * called.
   */
  @Bindable
  protected LoginNewViewModelImp mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount is the number
   * of observable slots the subclass registers. Each remaining view is stored in the field of the
   * same name, so swapping two arguments of the same type would silently bind the wrong view.
   */
  protected ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, ImageView back, TextView createAccountString, EditText email,
      ImageView faceImg, ConstraintLayout facebookConstrain, LoginButton facebookLoginButton,
      TextView facebookString, TextView forgetPassword, TextView getStartedTitle,
      ConstraintLayout googleConstrain, ImageView googleImg, TextView googleString, View line,
      Button login, TextView orWord, EditText password, ConstraintLayout phoneConstrain,
      ImageView phoneImg, TextView phoneString, TextView register) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.back = back;
    this.createAccountString = createAccountString;
    this.email = email;
    this.faceImg = faceImg;
    this.facebookConstrain = facebookConstrain;
    this.facebookLoginButton = facebookLoginButton;
    this.facebookString = facebookString;
    this.forgetPassword = forgetPassword;
    this.getStartedTitle = getStartedTitle;
    this.googleConstrain = googleConstrain;
    this.googleImg = googleImg;
    this.googleString = googleString;
    this.line = line;
    this.login = login;
    this.orWord = orWord;
    this.password = password;
    this.phoneConstrain = phoneConstrain;
    this.phoneImg = phoneImg;
    this.phoneString = phoneString;
    this.register = register;
  }

  /**
   * Subclasses store the model, mark the binding dirty and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable LoginNewViewModelImp viewModel);

  @Nullable
  public LoginNewViewModelImp getViewModel() {
    return mViewModel;
  }

  /**
   * The call chain is inflate(inflater), then inflate(inflater, default component), then
   * inflateInternal with root null and attachToRoot false, so the caller must place the returned
   * root view itself.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated tree is added to root.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so the inflated view always matches this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_login_new instead of inflating a new one.
   */
  public static ActivityLoginNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view really comes from activity_login_new; the component goes first in the
    // ViewDataBinding.bind call.
    return (ActivityLoginNewBinding)bind(component, view, R.layout.activity_login_new);
  }
}
