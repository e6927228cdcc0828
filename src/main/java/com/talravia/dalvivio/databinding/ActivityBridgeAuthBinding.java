/*
 * Exposes the views of the activity_bridge_auth layout as final fields and gives static ways to
 * create the binding, either by inflating that layout or by binding a view already inflated from
 * it. The layout has no binding variables, so the concrete subclasses only map views into this
 * constructor's arguments and track a dirty flag. Each inflate and bind overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin, which calls into ViewDataBinding.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.facebook.login.widget.LoginButton;

public abstract class ActivityBridgeAuthBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once, from the constructor argument of the same name; none is
   * replaced after construction.
   */
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView createAccountString;

  @NonNull
  public final ImageView faceImg;

  @NonNull
  public final ConstraintLayout facebookConstrain;

  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final TextView facebookString;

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
  public final Button register;

  /**
   * Subclasses pass the views in this exact parameter order after mapping them from the layout;
   * _localFieldCount sizes the base class's table of observed fields, and both subclasses pass 0.
   */
  protected ActivityBridgeAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, ImageView back, TextView createAccountString, ImageView faceImg,
      ConstraintLayout facebookConstrain, LoginButton facebookLoginButton, TextView facebookString,
      TextView getStartedTitle, ConstraintLayout googleConstrain, ImageView googleImg,
      TextView googleString, View line, Button login, TextView orWord, Button register) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.back = back;
    this.createAccountString = createAccountString;
    this.faceImg = faceImg;
    this.facebookConstrain = facebookConstrain;
    this.facebookLoginButton = facebookLoginButton;
    this.facebookString = facebookString;
    this.getStartedTitle = getStartedTitle;
    this.googleConstrain = googleConstrain;
    this.googleImg = googleImg;
    this.googleString = googleString;
    this.line = line;
    this.login = login;
    this.orWord = orWord;
    this.register = register;
  }

  @NonNull
  public static ActivityBridgeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated tree and, when attachToRoot is true,
    // receives it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBridgeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBridgeAuthBinding>inflateInternal(inflater, R.layout.activity_bridge_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBridgeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBridgeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree gets no parent and no layout parameters
    // from one; the caller must attach it.
    return ViewDataBinding.<ActivityBridgeAuthBinding>inflateInternal(inflater, R.layout.activity_bridge_auth, null, false, component);
  }

  public static ActivityBridgeAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBridgeAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBridgeAuthBinding)bind(component, view, R.layout.activity_bridge_auth);
  }
}
