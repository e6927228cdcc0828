/*
 * Abstract binding for profile_fragment exposing two LinearLayouts and seven TextViews. A subclass
 * sets them once through the protected constructor, which hands the component, root and
 * observed-field count to ViewDataBinding first. The static methods inflate or bind the layout
 * with the default component, and the library supplies the concrete subclass for the layout.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Base binding for profile_fragment; it exposes the views the screen uses and declares no variables.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final LinearLayout backLayout;
  @NonNull
  public final TextView changePasswordTextView;
  @NonNull
  public final LinearLayout editProfileLayout;
  @NonNull
  public final TextView nameTextView;
  @NonNull
  public final TextView userNameTextView;
  @NonNull
  public final TextView emailTextView;
  @NonNull
  public final TextView genderTextView;
  @NonNull
  public final TextView birthDateTextView;
  @NonNull
  public final TextView phoneNumberTextView;

  protected ProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backLayout, TextView changePasswordTextView, LinearLayout editProfileLayout, TextView nameTextView, TextView userNameTextView, TextView emailTextView, TextView genderTextView, TextView birthDateTextView, TextView phoneNumberTextView) {
    // The base class must be set up before the view fields are assigned. The nine view arguments
    // are stored in the order the subclass passes them, so a change in that order puts views in
    // the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.changePasswordTextView = changePasswordTextView;
    this.editProfileLayout = editProfileLayout;
    this.nameTextView = nameTextView;
    this.userNameTextView = userNameTextView;
    this.emailTextView = emailTextView;
    this.genderTextView = genderTextView;
    this.birthDateTextView = birthDateTextView;
    this.phoneNumberTextView = phoneNumberTextView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ProfileFragmentBinding bind(@NonNull View view) {
    // The cast assumes the library returns a ProfileFragmentBinding for the profile_fragment
    // layout id.
    return (ProfileFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_fragment);
  }
}
