/*
 * Declares the typed handle for the credit-card form layout: one final field per view with an ID,
 * plus a bindable ChangePasswordViewModel whose setter a subclass supplies. Callers get an
 * instance through the static inflate or bind methods, which name
 * R.layout.activity_credit_card_form and hand the work to ViewDataBinding. A concrete subclass's
 * constructor then passes each view to the protected constructor here, which assigns the fields
 * once.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.more.changepassword.ChangePasswordViewModel;

public abstract class ActivityCreditCardFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView addRemovePromo;

  @NonNull
  public final LinearLayout backLayout;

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
  public final EditText cardHolder;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView congratulations;

  @NonNull
  public final EditText cvv;

  @NonNull
  public final TextView cvvWord;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView expirationDateWord;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View line;

  @NonNull
  public final EditText promoCode;

  @NonNull
  public final TextView promoCodeWord;

  /**
   * The subclasses in this package fill this field from slot 0, which is the root view of the
   * layout.
   */
  @NonNull
  public final LinearLayout signupLayout;

  @NonNull
  public final TextView terms;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @Bindable
  protected ChangePasswordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclasses
   * pass 0. Views arrive in alphabetical field order. Callers must match that order exactly,
   * because many parameters share a type such as TextView or EditText, and a swapped pair would
   * still compile.
   */
  protected ActivityCreditCardFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addRemovePromo, LinearLayout backLayout, Barrier barrier,
      ImageView bundleCheckMark, TextView bundleHint, ConstraintLayout bundleLayout,
      TextView bundleName, TextView bundlePeriod, TextView bundlePrice, EditText cardHolder,
      EditText cardNumber, CardView cardView, Button confirmButton, TextView congratulations,
      EditText cvv, TextView cvvWord, TextView expirationDate, TextView expirationDateWord,
      Guideline guide, LinearLayout layout, View line, EditText promoCode, TextView promoCodeWord,
      LinearLayout signupLayout, TextView terms, ConstraintLayout toolbarLayout) {
    // The superclass is initialised first, and each view is then stored in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.addRemovePromo = addRemovePromo;
    this.backLayout = backLayout;
    this.barrier = barrier;
    this.bundleCheckMark = bundleCheckMark;
    this.bundleHint = bundleHint;
    this.bundleLayout = bundleLayout;
    this.bundleName = bundleName;
    this.bundlePeriod = bundlePeriod;
    this.bundlePrice = bundlePrice;
    this.cardHolder = cardHolder;
    this.cardNumber = cardNumber;
    this.cardView = cardView;
    this.confirmButton = confirmButton;
    this.congratulations = congratulations;
    this.cvv = cvv;
    this.cvvWord = cvvWord;
    this.expirationDate = expirationDate;
    this.expirationDateWord = expirationDateWord;
    this.guide = guide;
    this.layout = layout;
    this.line = line;
    this.promoCode = promoCode;
    this.promoCodeWord = promoCodeWord;
    this.signupLayout = signupLayout;
    this.terms = terms;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Each subclass decides what storing the model does. The ones in this package only assign
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. The overload that takes a component is
    // deprecated, so this is the usual entry point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the credit-card form layout and returns the binding built for it.
    // When attachToRoot is false, root only supplies layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityCreditCardFormBinding>inflateInternal(inflater, R.layout.activity_credit_card_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view gets no parent layout parameters and is
    // attached nowhere.
    return ViewDataBinding.<ActivityCreditCardFormBinding>inflateInternal(inflater, R.layout.activity_credit_card_form, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as an activity's content view. It uses the
   * default component.
   */
  public static ActivityCreditCardFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditCardFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout resource, and the result is cast to
    // this type.
    return (ActivityCreditCardFormBinding)bind(component, view, R.layout.activity_credit_card_form);
  }
}
