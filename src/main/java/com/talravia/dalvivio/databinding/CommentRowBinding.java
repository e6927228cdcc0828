/*
 * Exposes the views of the comment_row layout (comment text, two name labels, a date label and a
 * menu icon) together with one bindable CommentDto. The concrete subclass implements setData and
 * fills the text views from that object when bindings run. getData returns whatever was last
 * stored in mData. Instances come from the inflate overloads, which load R.layout.comment_row, or
 * from bind on an existing comment_row view; each path ends in ViewDataBinding's inflateInternal
 * or bind.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.data.api.entities.categories.CommentDto;

public abstract class CommentRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentDesc;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView userName;

  /**
   * Written by the subclass's setData and read by getData. It may be null, and in that case the
   * bound text views receive null text on the next binding pass.
   */
  @Bindable
  protected CommentDto mData;

  protected CommentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentDesc, TextView commentUserName, TextView date, ImageView menu,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentDesc = commentDesc;
    this.commentUserName = commentUserName;
    this.date = date;
    this.menu = menu;
    this.userName = userName;
  }

  /**
   * The implementation stores the value in mData, marks it dirty and schedules a rebind, so the
   * views change on the next binding pass rather than during this call.
   */
  public abstract void setData(@Nullable CommentDto data);

  @Nullable
  public CommentDto getData() {
    return mData;
  }

  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return inflateInternal(inflater, R.layout.comment_row, root, attachToRoot, component);
  }

  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row view has no container layout parameters until it is attached.
    return inflateInternal(inflater, R.layout.comment_row, null, false, component);
  }

  @NonNull
  public static CommentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static CommentRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from comment_row.
    return (CommentRowBinding)bind(component, view, R.layout.comment_row);
  }
}
