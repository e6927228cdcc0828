/*
 * Exposes the views of the activity_confirm_payment_new layout as final typed fields and holds one
 * bindable variable, a LoginNewViewModelImp view model. The views cover a phone entry with a
 * country code picker, a promo-code entry, a bundle summary block, a Barrier and a subscribe
 * button. A concrete subclass supplies the views through the protected constructor and implements
 * setViewModel; getViewModel returns whatever value was last stored. The static inflate and bind
 * methods create or attach the binding through ViewDataBinding using
 * R.layout.activity_confirm_payment_new.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp;
import com.hbb20.CountryCodePicker;

public abstract class ActivityConfirmPaymentNewBinding extends ViewDataBinding {

  // views
  @NonNull
  public final TextView applyPromo;
  @NonNull
  public final ImageView back;
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final ImageView bundleCheckMark;
  @NonNull
  public final TextView bundleHint;
  @NonNull
  public final ConstraintLayout bundleLayout;
  @NonNull
  public final TextView bundleName;
  @NonNull
  public final TextView bundlePeriod;
  @NonNull
  public final TextView bundlePrice;
  @NonNull
  public final View codeLine;
  /**
   * A phone country-code selector from the com.hbb20 library, used next to the phone EditText.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;
  /**
   * Declared only as View, like codeLine, so it offers no widget-specific methods.
   */
  @NonNull
  public final View line;
  @NonNull
  public final EditText phone;
  @NonNull
  public final ConstraintLayout phoneConstrain;
  @NonNull
  public final TextView phoneTitle;
  @NonNull
  public final EditText promoEditText;
  @NonNull
  public final TextView promoHint;
  @NonNull
  public final TextView promoTitle;
  @NonNull
  public final Button subscribeBtn;
  @NonNull
  public final TextView subscriptionTitle;
  // variables
  @Bindable
  @Nullable
  protected LoginNewViewModelImp mViewModel;

  /**
   * Views must arrive in this exact order because each parameter is assigned to the field of the
   * same name. _localFieldCount is the number of observed fields in the subclass.
   */
  protected ActivityConfirmPaymentNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView applyPromo, ImageView back, Barrier barrier,
      ImageView bundleCheckMark, TextView bundleHint, ConstraintLayout bundleLayout,
      TextView bundleName, TextView bundlePeriod, TextView bundlePrice, View codeLine,
      CountryCodePicker countryCodePicker, View line, EditText phone,
      ConstraintLayout phoneConstrain, TextView phoneTitle, EditText promoEditText,
      TextView promoHint, TextView promoTitle, Button subscribeBtn, TextView subscriptionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyPromo = applyPromo;
    this.back = back;
    this.barrier = barrier;
    this.bundleCheckMark = bundleCheckMark;
    this.bundleHint = bundleHint;
    this.bundleLayout = bundleLayout;
    this.bundleName = bundleName;
    this.bundlePeriod = bundlePeriod;
    this.bundlePrice = bundlePrice;
    this.codeLine = codeLine;
    this.countryCodePicker = countryCodePicker;
    this.line = line;
    this.phone = phone;
    this.phoneConstrain = phoneConstrain;
    this.phoneTitle = phoneTitle;
    this.promoEditText = promoEditText;
    this.promoHint = promoHint;
    this.promoTitle = promoTitle;
    this.subscribeBtn = subscribeBtn;
    this.subscriptionTitle = subscriptionTitle;
  }
  // variable getters and setters
  public abstract void setViewModel(@Nullable LoginNewViewModelImp ViewModel);
  @Nullable
  public LoginNewViewModelImp getViewModel() {
    // Returns null before any setViewModel call, or after it is called with null.
    return mViewModel;
  }
  @NonNull
  public static ActivityConfirmPaymentNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingUtil component. When attachToRoot is true, the layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityConfirmPaymentNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_confirm_payment_new and returns its binding
        // as this type.
        return ViewDataBinding.<ActivityConfirmPaymentNewBinding>inflateInternal(inflater, R.layout.activity_confirm_payment_new, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityConfirmPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityConfirmPaymentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching it.
        return ViewDataBinding.<ActivityConfirmPaymentNewBinding>inflateInternal(inflater, R.layout.activity_confirm_payment_new, null, false, component);
  }
  public static ActivityConfirmPaymentNewBinding bind(@NonNull View view) {
    // Returns the binding for a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityConfirmPaymentNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_confirm_payment_new layout.
    return (ActivityConfirmPaymentNewBinding)bind(component, view, R.layout.activity_confirm_payment_new);
  }
}
