/*
 * Declares the typed fields for the credit card screen: the bundles list, the subscribe button and
 * the terms text. Its static inflate and bind methods pass the fragment_credit_card layout id to
 * the base ViewDataBinding helpers, which build or attach the concrete binding and return it as
 * this type. The layout has no variables, so the class exposes no setters.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Base binding for fragment_credit_card, holding its views.
 */
public abstract class FragmentCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bundlesRecycler;

  @NonNull
  public final android.widget.Button subscribeBtn;

  @NonNull
  public final android.widget.TextView terms;

  /**
   * Argument order must match what the generated implementation passes.
   */
  protected FragmentCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView bundlesRecycler, android.widget.Button subscribeBtn, android.widget.TextView terms) {
    // The three views arrive already cast, in the order the subclass reads them from bindings[1]
    // to bindings[3].
    super(_bindingComponent, _root, _localFieldCount);
    this.bundlesRecycler = bundlesRecycler;
    this.subscribeBtn = subscribeBtn;
    this.terms = terms;
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component and the others forward the default one,
    // so every inflate path ends here or at the null-parent version below.
    return ViewDataBinding.<FragmentCreditCardBinding>inflateInternal(inflater, R.layout.fragment_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditCardBinding>inflateInternal(inflater, R.layout.fragment_credit_card, null, false, component);
  }

  public static FragmentCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_credit_card instead of inflating a new
    // one.
    return (FragmentCreditCardBinding)bind(component, view, R.layout.fragment_credit_card);
  }
}
