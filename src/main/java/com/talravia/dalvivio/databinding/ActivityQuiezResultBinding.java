/*
 * Exposes five views of the quiz result layout as final fields, set by a subclass constructor that
 * has already looked them up. Every inflate overload ends in inflateInternal with the
 * activity_quiez_result layout. The shorter overloads supply the default component, and the
 * two-argument pair inflates with no parent and attachToRoot false. bind wraps a view that was
 * already inflated from this layout.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public abstract class ActivityQuiezResultBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button playAgain;

  @NonNull
  public final TextView question;

  @NonNull
  public final ImageView quizImage;

  @NonNull
  public final TextView result;

  protected ActivityQuiezResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button playAgain, TextView question, ImageView quizImage, TextView result) {
    // _localFieldCount tells the base class how many observable slots the subclass will watch; the
    // views are then stored one for one in the fields of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.playAgain = playAgain;
    this.question = question;
    this.quizImage = quizImage;
    this.result = result;
  }

  @NonNull
  public static ActivityQuiezResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuiezResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every parented inflate builds activity_quiez_result.
    return ViewDataBinding.<ActivityQuiezResultBinding>inflateInternal(inflater, R.layout.activity_quiez_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuiezResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuiezResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root is returned unattached and no parent
    // layout params are applied to it.
    return ViewDataBinding.<ActivityQuiezResultBinding>inflateInternal(inflater, R.layout.activity_quiez_result, null, false, component);
  }

  public static ActivityQuiezResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuiezResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this view and layout id; the cast
    // narrows it to this type.
    return (ActivityQuiezResultBinding)bind(component, view, R.layout.activity_quiez_result);
  }
}
