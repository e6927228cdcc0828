/*
 * Holds typed references to the continue button, the RecyclerViewIndicator and the RecyclerView of
 * the activity_on_boarding layout, and it declares no bindable variables. Every static factory
 * either inflates that layout or wraps an existing view of it. Each one ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id, and the non-deprecated overloads fill in
 * DataBindingUtil's default component.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravia.dalvivio.R;
import com.google.android.material.button.MaterialButton;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final RecyclerViewIndicator recyclerViewIndicator;

  @NonNull
  public final RecyclerView rv;

  /**
   * Fields are set once from views that a concrete binding has already located, so they stay fixed
   * for the binding's lifetime.
   */
  protected ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton continueBtn, RecyclerViewIndicator recyclerViewIndicator, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.recyclerViewIndicator = recyclerViewIndicator;
    this.rv = rv;
  }

  /**
   * Uses the default component; attachToRoot true adds the inflated tree to root.
   */
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, leaving attachment of the returned root to the
   * caller.
   */
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, null, false, component);
  }

  public static ActivityOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's bind result for this layout id to this type.
    return (ActivityOnBoardingBinding)bind(component, view, R.layout.activity_on_boarding);
  }
}
