/*
 * Declares the typed field for the episodes list and a bindable view model slot. The static
 * inflate and bind overloads pass the fragment_episodes_list layout id to the base helpers, which
 * create the concrete binding; the default-component overloads forward to the explicit ones.
 * setViewModel is abstract, so the subclass decides what storing a model schedules, while
 * getViewModel reads the shared field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.activities.episodes.EpisodesListViewModel;

/**
 * Holds the fragment_episodes_list views (the episode list) and the bound view model, which
 * EpisodesListFragment sets through variable id 2.
 */
public abstract class FragmentEpisodesListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView episodesRecyclerView;

  @Bindable
  protected EpisodesListViewModel mViewModel;

  protected FragmentEpisodesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView episodesRecyclerView) {
    // Only the list is stored here; the root view is kept by the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.episodesRecyclerView = episodesRecyclerView;
  }

  public abstract void setViewModel(@Nullable EpisodesListViewModel viewModel);

  @Nullable
  public EpisodesListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEpisodesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal takes its type argument from this method's return type.
    return inflateInternal(inflater, R.layout.fragment_episodes_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEpisodesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_episodes_list, null, false, component);
  }

  @NonNull
  public static FragmentEpisodesListBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_episodes_list and returns its binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodesListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEpisodesListBinding)bind(component, view, R.layout.fragment_episodes_list);
  }
}
