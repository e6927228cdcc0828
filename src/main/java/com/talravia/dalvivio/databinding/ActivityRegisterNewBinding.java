/*
 * Declares the register screen binding, with nineteen views as final fields and one bindable
 * view-model reference, mViewModel, whose setter a subclass provides. A subclass constructor looks
 * the views up and passes them in. getViewModel returns whatever reference is currently stored.
 * The static inflate and bind overloads all resolve to the activity_register_new layout, and the
 * shorter ones fill in the default component.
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
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp;
import com.facebook.login.widget.LoginButton;

public abstract class ActivityRegisterNewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView createAccountString;

  /**
   * The subclass ties this field's text to the view model's email LiveData in both directions, so
   * edits here can change model state.
   */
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
  public final TextView goLogin;

  @NonNull
  public final ConstraintLayout googleConstrain;

  @NonNull
  public final ImageView googleImg;

  @NonNull
  public final TextView googleString;

  @NonNull
  public final View line;

  @NonNull
  public final TextView orWord;

  /**
   * Like email, the subclass ties this field two-way to the view model's password LiveData.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final TextView policesString;

  @NonNull
  public final Button register;

  @Bindable
  protected RegisterNewViewModelImp mViewModel;

  /**
   * _localFieldCount comes from the subclass, which watches two LiveData slots. Each view argument
   * is stored in the field of the same name.
   */
  protected ActivityRegisterNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, ImageView back, TextView createAccountString, EditText email,
      ImageView faceImg, ConstraintLayout facebookConstrain, LoginButton facebookLoginButton,
      TextView facebookString, TextView forgetPassword, TextView getStartedTitle, TextView goLogin,
      ConstraintLayout googleConstrain, ImageView googleImg, TextView googleString, View line,
      TextView orWord, EditText password, TextView policesString, Button register) {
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
    this.goLogin = goLogin;
    this.googleConstrain = googleConstrain;
    this.googleImg = googleImg;
    this.googleString = googleString;
    this.line = line;
    this.orWord = orWord;
    this.password = password;
    this.policesString = policesString;
    this.register = register;
  }

  /**
   * An implementation is expected to store the model, mark it dirty and schedule a rebind; the
   * annotation permits null.
   */
  public abstract void setViewModel(@Nullable RegisterNewViewModelImp viewModel);

  @Nullable
  public RegisterNewViewModelImp getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parented inflate paths end here, with the layout fixed to activity_register_new.
    return ViewDataBinding.<ActivityRegisterNewBinding>inflateInternal(inflater, R.layout.activity_register_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unparented counterpart: a null parent and false, so the root comes back detached.
    return ViewDataBinding.<ActivityRegisterNewBinding>inflateInternal(inflater, R.layout.activity_register_new, null, false, component);
  }

  public static ActivityRegisterNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the view and layout id; the cast narrows
    // it to this type.
    return (ActivityRegisterNewBinding)bind(component, view, R.layout.activity_register_new);
  }
}
