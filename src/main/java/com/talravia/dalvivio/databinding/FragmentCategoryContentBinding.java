/*
 * Declares the typed view fields of the category content screen and the view model slot that the
 * concrete bindings fill. All static inflate and bind methods funnel into
 * ViewDataBinding.inflateInternal or bind with the fragment_category_content layout id, and those
 * return the concrete binding as this type. Two subclasses extend it, one for the default layout
 * and one for the right-to-left variant, and both pass their views to the protected constructor in
 * the same order.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.home.categorycontent.CategoryContentViewModel;

/**
 * Base binding for fragment_category_content, holding its views and one bindable CategoryContentViewModel variable.
 */
public abstract class FragmentCategoryContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView appLogo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoriesRv;

  @NonNull
  public final android.widget.FrameLayout collapsingToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contentRv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fixedToolbar;

  @NonNull
  public final android.widget.LinearLayout moreLayout;

  @NonNull
  public final android.widget.LinearLayout moreLayout1;

  @NonNull
  public final android.widget.TextView pageTitle;

  @NonNull
  public final com.simmorsal.library.ConcealerNestedScrollView scrollView;

  @NonNull
  public final com.github.mmin18.widget.RealtimeBlurView toolbarBlurView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Written by the subclasses' setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected CategoryContentViewModel mViewModel;

  /**
   * Argument order must match what the generated implementation passes.
   */
  protected FragmentCategoryContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView appLogo, androidx.recyclerview.widget.RecyclerView categoriesRv, android.widget.FrameLayout collapsingToolbar, androidx.recyclerview.widget.RecyclerView contentRv, androidx.constraintlayout.widget.ConstraintLayout fixedToolbar, android.widget.LinearLayout moreLayout, android.widget.LinearLayout moreLayout1, android.widget.TextView pageTitle, com.simmorsal.library.ConcealerNestedScrollView scrollView, com.github.mmin18.widget.RealtimeBlurView toolbarBlurView, androidx.viewpager.widget.ViewPager viewPager) {
    // _localFieldCount tells the base class how many observable fields to track; both subclasses
    // pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.categoriesRv = categoriesRv;
    this.collapsingToolbar = collapsingToolbar;
    this.contentRv = contentRv;
    this.fixedToolbar = fixedToolbar;
    this.moreLayout = moreLayout;
    this.moreLayout1 = moreLayout1;
    this.pageTitle = pageTitle;
    this.scrollView = scrollView;
    this.toolbarBlurView = toolbarBlurView;
    this.viewPager = viewPager;
  }

  /**
   * Each subclass decides what storing the model triggers; both subclasses here only assign the
   * field.
   */
  public abstract void setViewModel(@Nullable CategoryContentViewModel viewModel);

  @Nullable
  public CategoryContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentCategoryContentBinding>inflateInternal(inflater, R.layout.fragment_category_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root's layout parameters from the XML are not resolved against
    // any container.
    return ViewDataBinding.<FragmentCategoryContentBinding>inflateInternal(inflater, R.layout.fragment_category_content, null, false, component);
  }

  public static FragmentCategoryContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_category_content layout, since the base bind uses
    // that layout id to build the matching binding.
    return (FragmentCategoryContentBinding)bind(component, view, R.layout.fragment_category_content);
  }
}
