/*
 * Provides typed references to the views of the activity_privacy layout: a back layout, a card, a
 * ContentLoadingProgressBar, a toolbar title and a WebView. It declares no bindable variables.
 * Instances are made only through the static factories, which inflate or wrap this layout through
 * ViewDataBinding's inflateInternal or bind. The non-deprecated overloads fill in
 * DataBindingUtil's default component.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ContentLoadingProgressBar loading;

  /**
   * Despite its name, this field holds a LinearLayout, so any code reaching it must treat it as a
   * layout container.
   */
  @NonNull
  public final LinearLayout textView2;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webView;

  /**
   * Each view is assigned once from a concrete binding, in this parameter order; the two
   * LinearLayout parameters must not be swapped.
   */
  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLayout, CardView cardView, ContentLoadingProgressBar loading,
      LinearLayout textView2, TextView toolbarTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.cardView = cardView;
    this.loading = loading;
    this.textView2 = textView2;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
  }

  /**
   * Uses the default component; attachToRoot true adds the inflated tree to root.
   */
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so attaching the returned root is the
   * caller's job.
   */
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes the layout id with a null root, so the inflated view is returned unattached.
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  public static ActivityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's bind result for this layout id to this type.
    return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}
