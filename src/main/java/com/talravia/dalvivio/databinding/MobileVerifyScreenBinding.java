/*
 * Holds typed references to the twelve views of the mobile_verify_screen layout, among them a pin
 * code field, confirm and resend buttons and a counter text, plus a bindable HistoryViewModel
 * slot. Static inflate and bind overloads without a component forward to their deprecated twins
 * with DataBindingUtil's default component. Those twins pass the mobile_verify_screen layout id to
 * ViewDataBinding. setViewModel is abstract, so a concrete subclass decides how setting the model
 * affects pending bindings, while getViewModel reads the shared mViewModel field.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.more.history.HistoryViewModel;

public abstract class MobileVerifyScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView deleteAccountText;

  @NonNull
  public final TextView getStartedTitle;

  @NonNull
  public final EditText pinCodeEditText;

  @NonNull
  public final Button resendCodeButton;

  @NonNull
  public final TextView resendPinText;

  @NonNull
  public final LinearLayout textView2;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed HistoryViewModel, the same type HistoryScreenBinding uses. It stays null until a
   * subclass's setViewModel stores a model.
   */
  @Bindable
  protected HistoryViewModel mViewModel;

  protected MobileVerifyScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout backLayout, CardView cardView, Button confirmButton,
      TextView counter, TextView deleteAccountText, TextView getStartedTitle,
      EditText pinCodeEditText, Button resendCodeButton, TextView resendPinText,
      LinearLayout textView2, TextView toolbarTitle) {
    // The superclass is set up before any of the twelve final view fields is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.cardView = cardView;
    this.confirmButton = confirmButton;
    this.counter = counter;
    this.deleteAccountText = deleteAccountText;
    this.getStartedTitle = getStartedTitle;
    this.pinCodeEditText = pinCodeEditText;
    this.resendCodeButton = resendCodeButton;
    this.resendPinText = resendPinText;
    this.textView2 = textView2;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Subclasses must implement this; this class only exposes the stored value through getViewModel.
   */
  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MobileVerifyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileVerifyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag pass through unchanged with the mobile_verify_screen layout id; root
    // may be null.
    return ViewDataBinding.<MobileVerifyScreenBinding>inflateInternal(inflater, R.layout.mobile_verify_screen, root, attachToRoot, component);
  }

  @NonNull
  public static MobileVerifyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileVerifyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller must place the root view.
    return ViewDataBinding.<MobileVerifyScreenBinding>inflateInternal(inflater, R.layout.mobile_verify_screen, null, false, component);
  }

  public static MobileVerifyScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobileVerifyScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from mobile_verify_screen.
    return (MobileVerifyScreenBinding)bind(component, view, R.layout.mobile_verify_screen);
  }
}
