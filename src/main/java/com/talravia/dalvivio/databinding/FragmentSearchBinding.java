/*
 * Holds the ten id-carrying views of fragment_search as public final fields that the subclass
 * constructor sets once, plus one bindable SearchViewModel reference. Subclasses supply
 * setViewModel, and getViewModel reads the stored field back. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_search. The bind overloads cast the library's lookup for
 * an already inflated view, and the forms without a component use
 * DataBindingUtil.getDefaultComponent(). FragmentSearchBindingImpl and FragmentSearchBindingArImpl
 * both extend it with the same slots.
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
import com.talravia.dalvivio.view.search.SearchViewModel;

/**
 * Base binding for fragment_search, holding its views and one bindable SearchViewModel variable.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final android.widget.ImageView cancelSelectedGenre;

  @NonNull
  public final android.widget.ImageView clearSearch;

  @NonNull
  public final android.widget.LinearLayout emptyResultsLayout;

  @NonNull
  public final android.widget.TextView filterByTextview;

  /**
   * A FrameLayout under the id includeShimmer; both subclasses list no included layouts, so it is
   * held as a plain view.
   */
  @NonNull
  public final android.widget.FrameLayout includeShimmer;

  @NonNull
  public final android.widget.EditText searchEditText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchRv;

  @NonNull
  public final android.widget.LinearLayout selectedGenreLayout;

  @NonNull
  public final android.widget.TextView selectedGenreTextview;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Argument order must match what the generated implementation passes.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backIcon, android.widget.ImageView cancelSelectedGenre, android.widget.ImageView clearSearch, android.widget.LinearLayout emptyResultsLayout, android.widget.TextView filterByTextview, android.widget.FrameLayout includeShimmer, android.widget.EditText searchEditText, androidx.recyclerview.widget.RecyclerView searchRv, android.widget.LinearLayout selectedGenreLayout, android.widget.TextView selectedGenreTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.cancelSelectedGenre = cancelSelectedGenre;
    this.clearSearch = clearSearch;
    this.emptyResultsLayout = emptyResultsLayout;
    this.filterByTextview = filterByTextview;
    this.includeShimmer = includeShimmer;
    this.searchEditText = searchEditText;
    this.searchRv = searchRv;
    this.selectedGenreLayout = selectedGenreLayout;
    this.selectedGenreTextview = selectedGenreTextview;
  }

  /**
   * Both subclasses only store the model here, and no view expression in them reads it.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    // Returns null until setViewModel or setVariable supplies a model, and afterwards the last
    // value given, including an explicit null.
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return FragmentSearchBinding with no cast.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, so the caller adds it to
    // its container.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a fragment_search inflation.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
