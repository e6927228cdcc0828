/*
 * Exposes the views of the activity_category layout as final fields and holds one bindable
 * variable, a CategoryViewModel, which subclasses store through setViewModel and getViewModel
 * reads back. The static inflate and bind overloads create the binding from the layout or from a
 * view already inflated from it; those without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated counterparts, which call into
 * ViewDataBinding.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.home.categoryscreen.CategoryViewModel;
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.github.mmin18.widget.RealtimeBlurView;
import com.simmorsal.library.ConcealerNestedScrollView;

public abstract class ActivityCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final RecyclerView categoriesRv;

  @NonNull
  public final FrameLayout collapsingToolbar;

  @NonNull
  public final ChangeHandlerFrameLayout container;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ConcealerNestedScrollView scrollView;

  @NonNull
  public final RealtimeBlurView toolbarBlurView;

  @NonNull
  public final FrameLayout topHeader;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until a subclass's setViewModel runs; protected so implementations can assign it
   * directly.
   */
  @Bindable
  protected CategoryViewModel mViewModel;

  /**
   * Subclasses pass views in this parameter order; for example ActivityCategoryBindingArImpl sends
   * slot 9 as appLogo and slot 2 as viewPager.
   */
  protected ActivityCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, RecyclerView categoriesRv, FrameLayout collapsingToolbar,
      ChangeHandlerFrameLayout container, RecyclerView contentRv,
      ContentLoadingProgressBar loading, LinearLayout moreLayout, TextView moreTextView,
      TextView pageTitle, ConcealerNestedScrollView scrollView, RealtimeBlurView toolbarBlurView,
      FrameLayout topHeader, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.categoriesRv = categoriesRv;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.contentRv = contentRv;
    this.loading = loading;
    this.moreLayout = moreLayout;
    this.moreTextView = moreTextView;
    this.pageTitle = pageTitle;
    this.scrollView = scrollView;
    this.toolbarBlurView = toolbarBlurView;
    this.topHeader = topHeader;
    this.viewPager = viewPager;
  }

  /**
   * Implemented per layout variant; ActivityCategoryBindingArImpl stores the reference and
   * requests no rebind.
   */
  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    // Returns whatever was last set, including null; there is no fallback to a default.
    return mViewModel;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_category under root; when attachToRoot is true the inflated tree
    // is added to root.
    return ViewDataBinding.<ActivityCategoryBinding>inflateInternal(inflater, R.layout.activity_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the tree is created unattached, so the caller adds it to a
    // parent.
    return ViewDataBinding.<ActivityCategoryBinding>inflateInternal(inflater, R.layout.activity_category, null, false, component);
  }

  public static ActivityCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this expects a view tree that already exists for the activity_category
    // layout, and casts the binding found for it.
    return (ActivityCategoryBinding)bind(component, view, R.layout.activity_category);
  }
}
