/*
 * Declares the fields for every id-bearing view of bundles_fragment and one slot for a
 * BundlesViewModel. Implementations pass the views into the protected constructor in its parameter
 * order. The inflate and bind factories resolve the concrete binding for the inflated variant
 * through ViewDataBinding with the default component and return it as this type. getViewModel
 * reads the mViewModel that subclasses fill in setViewModel, and it is null until a model is set.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.more.bundles.BundlesViewModel;

/**
 * Base binding for bundles_fragment; it exposes the views the screen uses and one variable, the
 * bundles view model.
 */
public abstract class BundlesFragmentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final TextView allPackagesInclude;
  @NonNull
  public final LinearLayout backLayout;
  @NonNull
  public final LinearLayout bundleBottomLayout;
  @NonNull
  public final ChangeHandlerFrameLayout bundlesContainer;
  @NonNull
  public final RecyclerView bundlesRecyclerView;
  @NonNull
  public final RecyclerView bundlesRecyclerViewForTunisia;
  @NonNull
  public final TextView desclaimerTV;
  @NonNull
  public final TextView haveApromoWord;
  @NonNull
  public final LinearLayout linearContainer;
  @NonNull
  public final TextView operator;
  @NonNull
  public final LinearLayout operatorLayout;
  @NonNull
  public final TextView operatorSpinnerView;
  @NonNull
  public final MaterialButton redeemOffer;
  @NonNull
  public final TextView seeMoreTV;
  @NonNull
  public final Button subscribeBtn;
  @NonNull
  public final TextView terms;

  /**
   * Nullable: a subclass's setViewModel may store null to detach the model.
   */
  @Nullable
  protected BundlesViewModel mViewModel;

  /**
   * This parameter list is the contract with every implementation: each view arrives by position.
   * Adding, removing or reordering a view here needs the same change in the casts each subclass
   * makes on its binding slots.
   */
  protected BundlesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allPackagesInclude, LinearLayout backLayout, LinearLayout bundleBottomLayout, ChangeHandlerFrameLayout bundlesContainer, RecyclerView bundlesRecyclerView, RecyclerView bundlesRecyclerViewForTunisia, TextView desclaimerTV, TextView haveApromoWord, LinearLayout linearContainer, TextView operator, LinearLayout operatorLayout, TextView operatorSpinnerView, MaterialButton redeemOffer, TextView seeMoreTV, Button subscribeBtn, TextView terms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allPackagesInclude = allPackagesInclude;
    this.backLayout = backLayout;
    this.bundleBottomLayout = bundleBottomLayout;
    this.bundlesContainer = bundlesContainer;
    this.bundlesRecyclerView = bundlesRecyclerView;
    this.bundlesRecyclerViewForTunisia = bundlesRecyclerViewForTunisia;
    this.desclaimerTV = desclaimerTV;
    this.haveApromoWord = haveApromoWord;
    this.linearContainer = linearContainer;
    this.operator = operator;
    this.operatorLayout = operatorLayout;
    this.operatorSpinnerView = operatorSpinnerView;
    this.redeemOffer = redeemOffer;
    this.seeMoreTV = seeMoreTV;
    this.subscribeBtn = subscribeBtn;
    this.terms = terms;
  }

  /**
   * Each implementation decides whether storing a model also marks bindings dirty, so callers
   * should not assume the views change.
   */
  public abstract void setViewModel(@Nullable BundlesViewModel viewModel);

  @Nullable
  public BundlesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BundlesFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot true adds the inflated root to it; either way the binding
    // of that root is returned.
    return ViewDataBinding.<BundlesFragmentBinding>inflateInternal(inflater, R.layout.bundles_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BundlesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BundlesFragmentBinding>inflateInternal(inflater, R.layout.bundles_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from bundles_fragment, whose root carries the tag the lookup
   * reads.
   */
  public static BundlesFragmentBinding bind(@NonNull View view) {
    return (BundlesFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bundles_fragment);
  }
}
