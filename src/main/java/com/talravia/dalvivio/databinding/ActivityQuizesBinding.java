/*
 * Exposes seven views of the quizzes layout as final fields, among them a RecyclerView for the
 * answers and an ExoPlayer PlayerView. A subclass constructor looks the views up and passes them
 * in. Every inflate overload ends in inflateInternal with the activity_quizes layout. The shorter
 * overloads fill in the default component, and the two-argument pair uses no parent and
 * attachToRoot false. bind wraps a view that was already inflated from this layout.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravia.dalvivio.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityQuizesBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView answersRecycler;

  @NonNull
  public final ImageView back;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView question;

  @NonNull
  public final ImageView quizImage;

  @NonNull
  public final TextView quizesTitle;

  @NonNull
  public final TextView sendQuiez;

  /**
   * The view arguments come in alphabetical order of their field names, and each is stored
   * unchanged in the field of that name; _localFieldCount is the number of observable slots the
   * subclass will watch.
   */
  protected ActivityQuizesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView answersRecycler, ImageView back, PlayerView playerView, TextView question,
      ImageView quizImage, TextView quizesTitle, TextView sendQuiez) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answersRecycler = answersRecycler;
    this.back = back;
    this.playerView = playerView;
    this.question = question;
    this.quizImage = quizImage;
    this.quizesTitle = quizesTitle;
    this.sendQuiez = sendQuiez;
  }

  @NonNull
  public static ActivityQuizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to the given parent before the binding
    // is returned.
    return ViewDataBinding.<ActivityQuizesBinding>inflateInternal(inflater, R.layout.activity_quizes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The unparented variant: the root is returned detached, and no parent layout params are
    // applied.
    return ViewDataBinding.<ActivityQuizesBinding>inflateInternal(inflater, R.layout.activity_quizes, null, false, component);
  }

  public static ActivityQuizesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuizesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the view and the activity_quizes id; the
    // cast narrows it to this type.
    return (ActivityQuizesBinding)bind(component, view, R.layout.activity_quizes);
  }
}
