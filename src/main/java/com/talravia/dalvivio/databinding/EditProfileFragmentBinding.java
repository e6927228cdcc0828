/*
 * Exposes the views of the edit_profile_fragment layout (a back row, the profile picture and a
 * colour swatch, name, e-mail, phone with a country picker, user name, birth date, a gender
 * spinner and a confirm button) plus one bindable EditProfileViewModel. Subclasses implement
 * setViewModel, and getViewModel returns whatever mViewModel holds, or null when nothing was set.
 * The inflate overloads load R.layout.edit_profile_fragment, and bind attaches to an existing
 * view. Every path ends in ViewDataBinding's inflateInternal or bind.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.more.editprofile.EditProfileViewModel;
import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class EditProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final EditText birthDateTextView;

  @NonNull
  public final FrameLayout changeColor;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText emailTextView;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final EditText nameTextView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final RoundedImageView profileImgColor;

  @NonNull
  public final EditText userNameTextView;

  /**
   * Written only by the subclass's setViewModel and null until that is called.
   */
  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * The thirteen views arrive sorted alphabetically by field name, not in layout order. The list
   * holds five EditText and two LinearLayout parameters, so passing them in the wrong order would
   * compile but put the wrong views in these fields.
   */
  protected EditProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLayout, EditText birthDateTextView, FrameLayout changeColor,
      Button confirmButton, CountryCodePicker countryCodePicker, EditText emailTextView,
      Spinner genderSpinner, EditText nameTextView, EditText phoneEditText,
      LinearLayout phoneLayout, CircleImageView profileImageView, RoundedImageView profileImgColor,
      EditText userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.birthDateTextView = birthDateTextView;
    this.changeColor = changeColor;
    this.confirmButton = confirmButton;
    this.countryCodePicker = countryCodePicker;
    this.emailTextView = emailTextView;
    this.genderSpinner = genderSpinner;
    this.nameTextView = nameTextView;
    this.phoneEditText = phoneEditText;
    this.phoneLayout = phoneLayout;
    this.profileImageView = profileImageView;
    this.profileImgColor = profileImgColor;
    this.userNameTextView = userNameTextView;
  }

  /**
   * Each implementation decides whether storing the view model also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout parameters, and the caller must add
    // the returned root view itself.
    return inflateInternal(inflater, R.layout.edit_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters until it is
    // attached.
    return inflateInternal(inflater, R.layout.edit_profile_fragment, null, false, component);
  }

  @NonNull
  public static EditProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if bindingComponent is not being used.
   */
  @Deprecated
  @NonNull
  public static EditProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose layout is edit_profile_fragment.
    return (EditProfileFragmentBinding)bind(component, view, R.layout.edit_profile_fragment);
  }
}
