/*
 * Holds the three views of terms_screen, which the subclass constructor sets once. Creates the
 * binding through ViewDataBinding, always with the default DataBindingComponent.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Base binding for terms_screen; it exposes the views the screen uses and declares no variables.
 */
public abstract class TermsScreenBinding extends ViewDataBinding {

  // views
  @NonNull
  public final LinearLayout backLayout;
  @NonNull
  public final ContentLoadingProgressBar loading;
  @NonNull
  public final TextView termsTextView;

  protected TermsScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backLayout, ContentLoadingProgressBar loading, TextView termsTextView) {
    // Only stores the views; the implementations pass a local field count of 0 and the views from
    // their mapped array.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.loading = loading;
    this.termsTextView = termsTextView;
  }

  @NonNull
  public static TermsScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.terms_screen; with attachToRoot true the new view is added to root.
    return ViewDataBinding.<TermsScreenBinding>inflateInternal(inflater, R.layout.terms_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TermsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters come from a container.
    return ViewDataBinding.<TermsScreenBinding>inflateInternal(inflater, R.layout.terms_screen, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TermsScreenBinding bind(@NonNull View view) {
    // The cast relies on view being the root of an inflated terms_screen.
    return (TermsScreenBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.terms_screen);
  }
}
