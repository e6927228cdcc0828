/*
 * Gives typed access to the sixteen views of the activity_promo layout. These include the promo
 * code entry with its apply button and success row, the bundle name, period, price, hint and check
 * mark, and the subscribe button with terms text. No bindable variables are declared. Every static
 * factory resolves to ViewDataBinding's inflateInternal or bind with this layout's id, and the
 * non-deprecated overloads pass the default component.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public abstract class ActivityPromoBinding extends ViewDataBinding {
  @NonNull
  public final Button applyCode;

  @NonNull
  public final ImageView back;

  /**
   * A ConstraintLayout Barrier draws nothing and only serves as a shared constraint edge for the
   * views it references.
   */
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

  /**
   * A plain View rather than a widget, so only generic View operations apply to it.
   */
  @NonNull
  public final View line;

  /**
   * The EditText where a code is typed; the field gives direct access to its text.
   */
  @NonNull
  public final EditText promoCode;

  @NonNull
  public final LinearLayout promoCodeLin;

  @NonNull
  public final LinearLayout promoSuccessLinear;

  @NonNull
  public final Button subscribeBtn;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final TextView terms;

  /**
   * Sixteen views arrive in this exact order from a concrete binding. Several share the type
   * Button, TextView or LinearLayout, so a swapped pair compiles but binds the wrong view.
   */
  protected ActivityPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyCode, ImageView back, Barrier barrier, ImageView bundleCheckMark,
      TextView bundleHint, ConstraintLayout bundleLayout, TextView bundleName,
      TextView bundlePeriod, TextView bundlePrice, View line, EditText promoCode,
      LinearLayout promoCodeLin, LinearLayout promoSuccessLinear, Button subscribeBtn,
      TextView subscriptionTitle, TextView terms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyCode = applyCode;
    this.back = back;
    this.barrier = barrier;
    this.bundleCheckMark = bundleCheckMark;
    this.bundleHint = bundleHint;
    this.bundleLayout = bundleLayout;
    this.bundleName = bundleName;
    this.bundlePeriod = bundlePeriod;
    this.bundlePrice = bundlePrice;
    this.line = line;
    this.promoCode = promoCode;
    this.promoCodeLin = promoCodeLin;
    this.promoSuccessLinear = promoSuccessLinear;
    this.subscribeBtn = subscribeBtn;
    this.subscriptionTitle = subscriptionTitle;
    this.terms = terms;
  }

  /**
   * Supplies the default component; attachToRoot true adds the inflated tree to root.
   */
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPromoBinding>inflateInternal(inflater, R.layout.activity_promo, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and with attachToRoot false, so the caller attaches the returned
   * root.
   */
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPromoBinding>inflateInternal(inflater, R.layout.activity_promo, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout using the default component.
   */
  public static ActivityPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's bind result for this layout id to this binding type.
    return (ActivityPromoBinding)bind(component, view, R.layout.activity_promo);
  }
}
