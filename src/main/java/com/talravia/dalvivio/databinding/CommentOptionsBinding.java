/*
 * Gives typed access to the views of the comment_options layout: delete, edit and report labels, a
 * cancel label, and three divider views. A caller gets an instance in one of two ways: an inflate
 * overload loads R.layout.comment_options, or bind attaches to a view that is already inflated.
 * Every path ends in ViewDataBinding's inflateInternal or bind, together with a binding component.
 * The class declares no bindable variable, so it only exposes views and never writes data into
 * them.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

public abstract class CommentOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView deleteComment;

  @NonNull
  public final View deleteLine;

  @NonNull
  public final TextView editComment;

  @NonNull
  public final View editLine;

  @NonNull
  public final TextView reportComment;

  @NonNull
  public final View reportLine;

  /**
   * The views are stored in the order they arrive. Several parameters share a type (four TextView
   * and three View), so a caller that passes them in the wrong order still compiles but wires the
   * wrong views to these fields.
   */
  protected CommentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView deleteComment, View deleteLine, TextView editComment, View editLine,
      TextView reportComment, View reportLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.deleteComment = deleteComment;
    this.deleteLine = deleteLine;
    this.editComment = editComment;
    this.editLine = editLine;
    this.reportComment = reportComment;
    this.reportLine = reportLine;
  }

  @NonNull
  public static CommentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app installs one, to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static CommentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflateInternal(inflater, R.layout.comment_options, root, attachToRoot, component);
  }

  @NonNull
  public static CommentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static CommentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters until it is
    // added somewhere.
    return inflateInternal(inflater, R.layout.comment_options, null, false, component);
  }

  @NonNull
  public static CommentOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static CommentOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from comment_options.
    return (CommentOptionsBinding)bind(component, view, R.layout.comment_options);
  }
}
