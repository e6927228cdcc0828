/*
 * Static factories turn a LayoutInflater, or a view already inflated from
 * R.layout.fragment_favourite, into a binding whose public final fields give typed access to three
 * of that layout's views. Every inflate overload ends in ViewDataBinding.inflateInternal and every
 * bind overload in ViewDataBinding's bind, both with that layout id. A subclass fills the fields
 * through the protected constructor and decides what setViewModel does with the value.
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
import com.talravia.dalvivio.view.favourite.FavouriteViewModel;

/**
 * Base binding for fragment_favourite, holding its views and one bindable FavouriteViewModel variable.
 */
public abstract class FragmentFavouriteBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so a reference taken early stays valid
   * for the binding's lifetime.
   */
  @NonNull
  public final android.widget.LinearLayout emptyResultsLayout;

  @NonNull
  public final android.widget.TextView exploreShofahaTextview;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView favouriteRv;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected FavouriteViewModel mViewModel;

  /**
   * Argument order must match what the generated implementation passes.
   */
  protected FragmentFavouriteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout emptyResultsLayout, android.widget.TextView exploreShofahaTextview, androidx.recyclerview.widget.RecyclerView favouriteRv) {
    // _localFieldCount is how many observable fields the subclass tracks; both subclasses in this
    // package pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyResultsLayout = emptyResultsLayout;
    this.exploreShofahaTextview = exploreShofahaTextview;
    this.favouriteRv = favouriteRv;
  }

  public abstract void setViewModel(@Nullable FavouriteViewModel viewModel);

  @Nullable
  public FavouriteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavouriteBinding>inflateInternal(inflater, R.layout.fragment_favourite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavouriteBinding>inflateInternal(inflater, R.layout.fragment_favourite, null, false, component);
  }

  public static FragmentFavouriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavouriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_favourite layout; the result is typed as
    // this base class, whichever subclass backs it.
    return (FragmentFavouriteBinding)bind(component, view, R.layout.fragment_favourite);
  }
}
