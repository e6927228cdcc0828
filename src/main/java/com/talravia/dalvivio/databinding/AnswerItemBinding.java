/*
 * Holds the single CheckedTextView of answer_item and offers typed inflate and bind entry points.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding.inflateInternal or bind with the answer_item layout id. The
 * inflater-only forms inflate with no parent and without attaching.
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
 * Base binding for answer_item, holding its views.
 */
public abstract class AnswerItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckedTextView answer;

  /**
   * Argument order must match what the generated implementation passes.
   */
  protected AnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckedTextView answer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for the inflated answer_item variant, so the
    // concrete class can differ while callers see AnswerItemBinding.
    return ViewDataBinding.<AnswerItemBinding>inflateInternal(inflater, R.layout.answer_item, root, attachToRoot, component);
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnswerItemBinding>inflateInternal(inflater, R.layout.answer_item, null, false, component);
  }

  public static AnswerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnswerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an answer_item layout; the cast assumes the binding found is of
    // this type.
    return (AnswerItemBinding)bind(component, view, R.layout.answer_item);
  }
}
