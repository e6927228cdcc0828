/*
 * Exposes the eighteen views of R.layout.fragment_home as public final fields, plus one nullable
 * HomeViewModel slot. Its static inflate and bind overloads all hand that layout id to
 * ViewDataBinding. A subclass finds the views, passes them through the protected constructor and
 * implements setViewModel; callers hold this base type and work with the fields directly. Several
 * field types, such as RealtimeBlurView, ConcealerNestedScrollView and FloatingActionButton, come
 * from libraries outside AndroidX, so this class needs them on the classpath.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.home.HomeViewModel;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simmorsal.library.ConcealerNestedScrollView;

/**
 * Base binding for fragment_home, holding its views and one bindable HomeViewModel variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The fields are listed, and the constructor takes them, in alphabetical order of their names
   * rather than in their order in the layout.
   */
  @NonNull
  public final RecyclerView categoriesRv;

  @NonNull
  public final FrameLayout collapsingToolbar;

  /**
   * In FragmentHomeBindingArImpl this is the root view, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView continueTitle;

  @NonNull
  public final RelativeLayout continueWatchinLayout;

  @NonNull
  public final RecyclerView continueWatchingRecyclerView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as ContentLoadingProgressBar, so the view with this id must be that class or a subclass,
   * or the subclass's cast fails.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final TextView moviesTextView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final FloatingActionButton scrollUpButton;

  @NonNull
  public final ConcealerNestedScrollView scrollView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RealtimeBlurView toolbarBlurView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setViewModel stores one; the subclass shown writes it without requesting a rebind.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Argument order must match what the generated implementation passes.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoriesRv, FrameLayout collapsingToolbar, CoordinatorLayout container,
      TextView continueTitle, RelativeLayout continueWatchinLayout,
      RecyclerView continueWatchingRecyclerView, ImageView imageView2,
      ContentLoadingProgressBar loading, LinearLayout moreLayout, TextView moreTextView,
      TextView moviesTextView, TextView pageTitle, FloatingActionButton scrollUpButton,
      ConcealerNestedScrollView scrollView, ImageView search, SwipeRefreshLayout swipeLayout,
      RealtimeBlurView toolbarBlurView, ViewPager viewPager) {
    // The superclass is built first with the observable field count, which the subclass shown
    // passes as 0; only then are the eighteen views stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesRv = categoriesRv;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.continueTitle = continueTitle;
    this.continueWatchinLayout = continueWatchinLayout;
    this.continueWatchingRecyclerView = continueWatchingRecyclerView;
    this.imageView2 = imageView2;
    this.loading = loading;
    this.moreLayout = moreLayout;
    this.moreTextView = moreTextView;
    this.moviesTextView = moviesTextView;
    this.pageTitle = pageTitle;
    this.scrollUpButton = scrollUpButton;
    this.scrollView = scrollView;
    this.search = search;
    this.swipeLayout = swipeLayout;
    this.toolbarBlurView = toolbarBlurView;
    this.viewPager = viewPager;
  }

  /**
   * Left to the subclass; FragmentHomeBindingArImpl only stores the reference.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root, as LayoutInflater does; the component is
    // DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned getRoot() is standalone until the caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_home layout; the result is typed as this
    // base class, whichever subclass backs it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
