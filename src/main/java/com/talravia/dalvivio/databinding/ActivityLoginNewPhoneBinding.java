/*
 * Gives typed access to the views of the activity_login_new_phone layout and to one bindable login
 * view model. Callers get an instance only through the static inflate and bind factories. These
 * pass this layout's resource id to ViewDataBinding's inflateInternal or bind, and a concrete
 * subclass hands the located views to the protected constructor. The twelve view fields are fixed
 * once set, while mViewModel is the only mutable state: the subclass's setViewModel writes it and
 * getViewModel reads it back.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

public abstract class ActivityLoginNewPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView alreadyHaveAccount;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View codeLine;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextView createAccountString;

  @NonNull
  public final TextView getStartedTitle;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextView moreOptions;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ConstraintLayout phoneConstrain;

  @NonNull
  public final TextView titleTV;

  /**
   * Null until a subclass's setViewModel assigns it, and this class itself never writes it.
   */
  @Bindable
  protected LoginNewViewModelImp mViewModel;

  /**
   * The subclass must pass its views in exactly this parameter order. Several parameters share the
   * type TextView or ImageView, so a swapped argument still compiles but wires the wrong view to a
   * field.
   */
  protected ActivityLoginNewPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alreadyHaveAccount, ImageView appLogo, ImageView back, View codeLine,
      CountryCodePicker countryCodePicker, TextView createAccountString, TextView getStartedTitle,
      MaterialButton login, TextView moreOptions, EditText phone, ConstraintLayout phoneConstrain,
      TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyHaveAccount = alreadyHaveAccount;
    this.appLogo = appLogo;
    this.back = back;
    this.codeLine = codeLine;
    this.countryCodePicker = countryCodePicker;
    this.createAccountString = createAccountString;
    this.getStartedTitle = getStartedTitle;
    this.login = login;
    this.moreOptions = moreOptions;
    this.phone = phone;
    this.phoneConstrain = phoneConstrain;
    this.titleTV = titleTV;
  }

  /**
   * The concrete binding implements this and stores the value that getViewModel later returns.
   */
  public abstract void setViewModel(@Nullable LoginNewViewModelImp viewModel);

  @Nullable
  public LoginNewViewModelImp getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component; when attachToRoot is true the inflated tree is
   * added to root.
   */
  public static ActivityLoginNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, typed through the explicit
    // type argument.
    return ViewDataBinding.<ActivityLoginNewPhoneBinding>inflateInternal(inflater, R.layout.activity_login_new_phone, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so attaching the returned root is left to
   * the caller.
   */
  public static ActivityLoginNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginNewPhoneBinding>inflateInternal(inflater, R.layout.activity_login_new_phone, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityLoginNewPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginNewPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's bind result for this layout id to this binding type.
    return (ActivityLoginNewPhoneBinding)bind(component, view, R.layout.activity_login_new_phone);
  }
}
