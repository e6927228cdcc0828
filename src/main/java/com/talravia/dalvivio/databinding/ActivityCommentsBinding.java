/*
 * Exposes the views of the activity_comments layout as final typed fields. These are the comment
 * entry views with their container and divider, a RecyclerView list, two header TextViews and a
 * back ImageView. A concrete subclass finds these views and passes them in through the protected
 * constructor. The static inflate methods create the layout, and the bind methods attach to an
 * existing one. Every path goes through ViewDataBinding with R.layout.activity_comments and the
 * default component unless one is given.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talravia.dalvivio.R;

public abstract class ActivityCommentsBinding extends ViewDataBinding {

  // views
  @NonNull
  public final EditText addComment;
  @NonNull
  public final LinearLayout addCommentLayout;
  /**
   * Declared only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View addCommentLine;
  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView commentUserName;
  @NonNull
  public final RecyclerView commentsRecycler;
  @NonNull
  public final TextView postComment;
  @NonNull
  public final TextView subscriptionTitle;

  /**
   * The parameter order decides which view lands in which field, so subclasses must pass views in
   * exactly this order.
   */
  protected ActivityCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText addComment, LinearLayout addCommentLayout,
      View addCommentLine, ImageView back, TextView commentUserName,
      RecyclerView commentsRecycler, TextView postComment, TextView subscriptionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addComment = addComment;
    this.addCommentLayout = addCommentLayout;
    this.addCommentLine = addCommentLine;
    this.back = back;
    this.commentUserName = commentUserName;
    this.commentsRecycler = commentsRecycler;
    this.postComment = postComment;
    this.subscriptionTitle = subscriptionTitle;
  }
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingUtil component. When attachToRoot is true, the new layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_comments and returns its binding as this
        // type.
        return ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, R.layout.activity_comments, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching it to one.
        return ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, R.layout.activity_comments, null, false, component);
  }
  public static ActivityCommentsBinding bind(@NonNull View view) {
    // Looks up the binding for a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_comments layout.
    return (ActivityCommentsBinding)bind(component, view, R.layout.activity_comments);
  }
}
