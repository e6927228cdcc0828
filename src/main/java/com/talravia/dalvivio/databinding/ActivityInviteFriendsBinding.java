/*
 * Abstract binding base for activity_invite_friends that exposes two views, back and
 * inviteUserBtn, as final fields set once by the subclass constructor. The static inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal with the default binding
 * component. bind wraps a view already inflated from that layout, and callers then read the two
 * fields directly.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Base binding for activity_invite_friends; it exposes the views the screen uses and declares no variables.
 */
public abstract class ActivityInviteFriendsBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView back;
  @NonNull
  public final Button inviteUserBtn;

  /**
   * back and inviteUserBtn arrive already cast by the subclass from its mapped slots.
   */
  protected ActivityInviteFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, Button inviteUserBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.inviteUserBtn = inviteUserBtn;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityInviteFriendsBinding>inflateInternal(inflater, R.layout.activity_invite_friends, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new root detached for the caller to place.
    return ViewDataBinding.<ActivityInviteFriendsBinding>inflateInternal(inflater, R.layout.activity_invite_friends, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteFriendsBinding bind(@NonNull View view) {
    return (ActivityInviteFriendsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_invite_friends);
  }
}
