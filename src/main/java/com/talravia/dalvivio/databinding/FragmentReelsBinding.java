/*
 * Gives callers typed entry points for the fragment_reels layout. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_reels, and the bind overloads attach to a view that is
 * already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), so the deprecated component-taking forms are the only
 * places that reach the library.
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
 * Binding for fragment_reels: no views with ids and no variables, only the root.
 */
public abstract class FragmentReelsBinding extends ViewDataBinding {
  /**
   * Only subclasses build instances, and the local field count goes straight to ViewDataBinding.
   */
  protected FragmentReelsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_reels, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached, and no parent
    // layout params are applied to it; the caller adds binding.getRoot() itself.
    return inflateInternal(inflater, R.layout.fragment_reels, null, false, component);
  }

  @NonNull
  public static FragmentReelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_reels inflation, since the
    // library's lookup result is narrowed to FragmentReelsBinding.
    return (FragmentReelsBinding)bind(component, view, R.layout.fragment_reels);
  }
}
