/*
 * Holds typed references to six views of the activity_smart_tv layout and offers factories that
 * inflate or bind that layout. Every factory ends in inflateInternal or the base bind with
 * R.layout.activity_smart_tv. The shorter overloads pass DataBindingUtil's default component. The
 * constructor only stores the views handed over by a concrete subclass, and the class declares no
 * variables.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public abstract class ActivitySmartTvBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button connect;

  @NonNull
  public final TextView createAccountString;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final ImageView tv;

  @NonNull
  public final EditText tvCode;

  /**
   * _localFieldCount goes to the base class as the number of observed fields. The view arguments
   * are stored as given, into fields marked non-null.
   */
  protected ActivitySmartTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button connect, TextView createAccountString, TextView subscriptionTitle,
      ImageView tv, EditText tvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.connect = connect;
    this.createAccountString = createAccountString;
    this.subscriptionTitle = subscriptionTitle;
    this.tv = tv;
    this.tvCode = tvCode;
  }

  @NonNull
  public static ActivitySmartTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartTvBinding>inflateInternal(inflater, R.layout.activity_smart_tv, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view is inflated without parent layout parameters.
    return ViewDataBinding.<ActivitySmartTvBinding>inflateInternal(inflater, R.layout.activity_smart_tv, null, false, component);
  }

  public static ActivitySmartTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartTvBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on that view being this layout.
    return (ActivitySmartTvBinding)bind(component, view, R.layout.activity_smart_tv);
  }
}
