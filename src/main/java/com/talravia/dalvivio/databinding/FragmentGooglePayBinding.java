/*
 * Gives typed access to five views of R.layout.fragment_google_pay: a RecyclerView, three
 * TextViews and a Button. It has no bindable variable. The inflate and bind overloads all pass
 * that layout id to ViewDataBinding, and a subclass's constructor supplies the views in the
 * parameter order below.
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
 * Base binding for fragment_google_pay, holding its views.
 */
public abstract class FragmentGooglePayBinding extends ViewDataBinding {
  /**
   * The five fields are final and set only by the constructor, in the order of its parameters
   * after _localFieldCount.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bundlesRecyclerView;

  @NonNull
  public final android.widget.TextView redeemOffer;

  @NonNull
  public final android.widget.TextView restorePackages;

  @NonNull
  public final android.widget.Button subscribeBtn;

  @NonNull
  public final android.widget.TextView terms;

  /**
   * Argument order must match what the generated implementation passes.
   */
  protected FragmentGooglePayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView bundlesRecyclerView, android.widget.TextView redeemOffer, android.widget.TextView restorePackages, android.widget.Button subscribeBtn, android.widget.TextView terms) {
    // Both subclasses in this package pass 0 for _localFieldCount, since the layout has no
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bundlesRecyclerView = bundlesRecyclerView;
    this.redeemOffer = redeemOffer;
    this.restorePackages = restorePackages;
    this.subscribeBtn = subscribeBtn;
    this.terms = terms;
  }

  @NonNull
  public static FragmentGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGooglePayBinding>inflateInternal(inflater, R.layout.fragment_google_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGooglePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root comes back standalone; the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragmentGooglePayBinding>inflateInternal(inflater, R.layout.fragment_google_pay, null, false, component);
  }

  public static FragmentGooglePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGooglePayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_google_pay layout.
    return (FragmentGooglePayBinding)bind(component, view, R.layout.fragment_google_pay);
  }
}
