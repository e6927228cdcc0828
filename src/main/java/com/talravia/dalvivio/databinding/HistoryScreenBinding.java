/*
 * Holds typed references to the views of the history_screen layout plus a bindable
 * HistoryViewModel slot, and offers static ways to inflate that layout or bind an existing view.
 * Overloads without a component forward to their deprecated twins with DataBindingUtil's default
 * component, and those twins pass the history_screen layout id on to ViewDataBinding. setViewModel
 * is left abstract, so each concrete subclass decides how storing the model interacts with pending
 * bindings. getViewModel just reads the shared mViewModel field.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.more.history.HistoryViewModel;

public abstract class HistoryScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ContentLoadingProgressBar loading;

  /**
   * This is the only nullable view. HistoryScreenBindingArImpl passes null here, so callers must
   * check it before use.
   */
  @Nullable
  public final TextView skip;

  @NonNull
  public final LinearLayout textView2;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Written by the subclasses' setViewModel and read by getViewModel; it is null until a model is
   * set.
   */
  @Bindable
  protected HistoryViewModel mViewModel;

  protected HistoryScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLayout, CardView cardView, RecyclerView historyList,
      ContentLoadingProgressBar loading, TextView skip, LinearLayout textView2,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.cardView = cardView;
    this.historyList = historyList;
    this.loading = loading;
    this.skip = skip;
    this.textView2 = textView2;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Both subclasses implement this as a plain assignment to mViewModel.
   */
  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and attach flag through unchanged together with the history_screen layout
    // id.
    return ViewDataBinding.<HistoryScreenBinding>inflateInternal(inflater, R.layout.history_screen, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return ViewDataBinding.<HistoryScreenBinding>inflateInternal(inflater, R.layout.history_screen, null, false, component);
  }

  public static HistoryScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from history_screen.
    return (HistoryScreenBinding)bind(component, view, R.layout.history_screen);
  }
}
