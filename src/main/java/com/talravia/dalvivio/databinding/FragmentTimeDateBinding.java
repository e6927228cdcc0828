/*
 * Holds typed references to the views of the fragment_time_date layout and offers static ways to
 * inflate that layout or attach to an already inflated view. Each overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil's default component. That twin
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. A concrete
 * subclass supplies the view references through the protected constructor.
 */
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentTimeDateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton containedButton;

  @NonNull
  public final MaterialCardView cvDate;

  @NonNull
  public final MaterialCardView cvTime;

  @NonNull
  public final TextView tvDateHeader;

  @NonNull
  public final TextView tvTimeHeader;

  protected FragmentTimeDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton containedButton, MaterialCardView cvDate, MaterialCardView cvTime,
      TextView tvDateHeader, TextView tvTimeHeader) {
    // The superclass is initialized before the view fields are assigned. _localFieldCount is the
    // number of observed fields, and FragmentTimeDateBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.containedButton = containedButton;
    this.cvDate = cvDate;
    this.cvTime = cvTime;
    this.tvDateHeader = tvDateHeader;
    this.tvTimeHeader = tvTimeHeader;
  }

  @NonNull
  public static FragmentTimeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag are handed unchanged to the four-argument overload, which passes
    // them to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeDateBinding>inflateInternal(inflater, R.layout.fragment_time_date, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentTimeDateBinding>inflateInternal(inflater, R.layout.fragment_time_date, null, false, component);
  }

  public static FragmentTimeDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_time_date, since
    // ViewDataBinding.bind is keyed by that layout id.
    return (FragmentTimeDateBinding)bind(component, view, R.layout.fragment_time_date);
  }
}
