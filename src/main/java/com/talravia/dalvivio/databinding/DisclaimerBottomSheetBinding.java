package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Holds the disclaimer_bottom_sheet views; only disclaimerTV is exposed.
 */
public abstract class DisclaimerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView disclaimerTV;

  /**
   * The subclass supplies disclaimerTV; the field is final and set only here.
   */
  protected DisclaimerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView disclaimerTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerTV = disclaimerTV;
  }

  /**
   * Inflates disclaimer_bottom_sheet with the default component; attachToRoot true needs a
   * non-null root.
   */
  @NonNull
  public static DisclaimerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static DisclaimerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here chooses the binding class that inflateInternal returns.
    return inflateInternal(inflater, R.layout.disclaimer_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so parent layout params are not applied.
   */
  @NonNull
  public static DisclaimerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static DisclaimerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view comes back unattached; the caller must add it.
    return inflateInternal(inflater, R.layout.disclaimer_bottom_sheet, null, false, component);
  }

  /**
   * Binds an existing view rather than inflating a new one.
   */
  @NonNull
  public static DisclaimerBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static DisclaimerBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from disclaimer_bottom_sheet.
    return (DisclaimerBottomSheetBinding)bind(component, view, R.layout.disclaimer_bottom_sheet);
  }
}
