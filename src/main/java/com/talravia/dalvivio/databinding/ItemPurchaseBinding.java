/*
 * Holds typed references to the four views of the item_purchase layout, including its
 * ConstraintLayout container and a floating action button. It also offers static ways to inflate
 * the layout or bind an existing view. Overloads without a component argument forward to
 * deprecated twins with DataBindingUtil's default component, and those twins pass the
 * item_purchase layout id to ViewDataBinding.inflateInternal or bind. No bindable variable exists,
 * so callers set the title and description text through the public fields.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ItemPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final FloatingActionButton forwardFab;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView titleTV;

  protected ItemPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTV, FloatingActionButton forwardFab, ConstraintLayout itemContainer,
      TextView titleTV) {
    // Superclass setup comes first; the four final view fields are then assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTV = descriptionTV;
    this.forwardFab = forwardFab;
    this.itemContainer = itemContainer;
    this.titleTV = titleTV;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag pass through unchanged with the item_purchase layout id.
    return ViewDataBinding.<ItemPurchaseBinding>inflateInternal(inflater, R.layout.item_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<ItemPurchaseBinding>inflateInternal(inflater, R.layout.item_purchase, null, false, component);
  }

  public static ItemPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_purchase.
    return (ItemPurchaseBinding)bind(component, view, R.layout.item_purchase);
  }
}
