/*
 * Declares the view fields and view-model slot shared by concrete bindings of the fragment_more
 * layout, plus static factories that inflate or bind that layout through ViewDataBinding. A
 * subclass builds the view array and passes each view to the constructor, which stores it in a
 * final field; after that the fields are only read. setViewModel is left to the subclass, which
 * writes mViewModel, and getViewModel reads it back. The inflate and bind overloads differ only in
 * whether a parent is given and whether a component is supplied; the short forms use
 * DataBindingUtil's default component.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;
import com.talravia.dalvivio.view.more.MoreViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final ImageView bundleImage;

  @NonNull
  public final View bundleLine;

  @NonNull
  public final TextView bundleTextView;

  @NonNull
  public final LinearLayout bundlesLayout;

  @NonNull
  public final LinearLayout favLayout;

  @NonNull
  public final View favLine;

  @NonNull
  public final ConstraintLayout freeTrial;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final View historyLine;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final View inviteLine;

  @NonNull
  public final TextView inviteUser;

  @NonNull
  public final TextView languageTextView;

  @NonNull
  public final TextView languageTextView1;

  @NonNull
  public final TextView legalTextView;

  @NonNull
  public final TextView logout;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final TextView notificationCounterTextView;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final ImageView privacyImage;

  @NonNull
  public final LinearLayout privacyLAyout;

  @NonNull
  public final TextView privacyTextView;

  /**
   * Typed as CircleImageView, so the view a subclass passes here must be of that class for its
   * cast to succeed.
   */
  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final LinearLayout quiezLayout;

  @NonNull
  public final View quiezLine;

  @NonNull
  public final View separator1;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final View settingsLine;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final LinearLayout signInLayout;

  @NonNull
  public final TextView signOutTextView;

  @NonNull
  public final TextView signupTextView;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView subscribeString;

  @NonNull
  public final ImageView supportImage;

  @NonNull
  public final LinearLayout supportLayout;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final ImageView termsImage;

  @NonNull
  public final LinearLayout termsLAyout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView userHistoryText;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView viewProfileTextView;

  @Bindable
  protected MoreViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; FragmentMoreBindingArImpl passes 0. The
   * view parameters come in the same order as the field declarations, and a subclass must pass
   * views in that order: FragmentMoreBindingArImpl passes slot 1 as appLogo and slot 51 as
   * appVersionTextView.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, TextView appVersionTextView, ImageView bundleImage, View bundleLine,
      TextView bundleTextView, LinearLayout bundlesLayout, LinearLayout favLayout, View favLine,
      ConstraintLayout freeTrial, LinearLayout historyLayout, View historyLine,
      LinearLayout inviteLayout, View inviteLine, TextView inviteUser, TextView languageTextView,
      TextView languageTextView1, TextView legalTextView, TextView logout, ImageView notification,
      TextView notificationCounterTextView, ImageView notificationImage,
      LinearLayout notificationLayout, TextView notificationText, ImageView privacyImage,
      LinearLayout privacyLAyout, TextView privacyTextView, CircleImageView profileImageView,
      ConstraintLayout profileLayout, LinearLayout quiezLayout, View quiezLine, View separator1,
      ImageView settingsImage, LinearLayout settingsLayout, View settingsLine, TextView settingsText,
      Button signInButton, LinearLayout signInLayout, TextView signOutTextView,
      TextView signupTextView, TextView subscribe, TextView subscribeString, ImageView supportImage,
      LinearLayout supportLayout, TextView supportText, ImageView termsImage,
      LinearLayout termsLAyout, TextView tv, ImageView tvImage, LinearLayout tvLayout, View tvLine,
      TextView userHistoryText, TextView userNameTextView, TextView version,
      TextView viewProfileTextView) {
    // super must run first, receiving the component, root and field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.appVersionTextView = appVersionTextView;
    this.bundleImage = bundleImage;
    this.bundleLine = bundleLine;
    this.bundleTextView = bundleTextView;
    this.bundlesLayout = bundlesLayout;
    this.favLayout = favLayout;
    this.favLine = favLine;
    this.freeTrial = freeTrial;
    this.historyLayout = historyLayout;
    this.historyLine = historyLine;
    this.inviteLayout = inviteLayout;
    this.inviteLine = inviteLine;
    this.inviteUser = inviteUser;
    this.languageTextView = languageTextView;
    this.languageTextView1 = languageTextView1;
    this.legalTextView = legalTextView;
    this.logout = logout;
    this.notification = notification;
    this.notificationCounterTextView = notificationCounterTextView;
    this.notificationImage = notificationImage;
    this.notificationLayout = notificationLayout;
    this.notificationText = notificationText;
    this.privacyImage = privacyImage;
    this.privacyLAyout = privacyLAyout;
    this.privacyTextView = privacyTextView;
    this.profileImageView = profileImageView;
    this.profileLayout = profileLayout;
    this.quiezLayout = quiezLayout;
    this.quiezLine = quiezLine;
    this.separator1 = separator1;
    this.settingsImage = settingsImage;
    this.settingsLayout = settingsLayout;
    this.settingsLine = settingsLine;
    this.settingsText = settingsText;
    this.signInButton = signInButton;
    this.signInLayout = signInLayout;
    this.signOutTextView = signOutTextView;
    this.signupTextView = signupTextView;
    this.subscribe = subscribe;
    this.subscribeString = subscribeString;
    this.supportImage = supportImage;
    this.supportLayout = supportLayout;
    this.supportText = supportText;
    this.termsImage = termsImage;
    this.termsLAyout = termsLAyout;
    this.tv = tv;
    this.tvImage = tvImage;
    this.tvLayout = tvLayout;
    this.tvLine = tvLine;
    this.userHistoryText = userHistoryText;
    this.userNameTextView = userNameTextView;
    this.version = version;
    this.viewProfileTextView = viewProfileTextView;
  }

  /**
   * Each concrete subclass decides how a new model is stored; FragmentMoreBindingArImpl only
   * assigns mViewModel.
   */
  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    // Returns the stored reference, or null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default component in place of an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_more with root as parent; when attachToRoot is
    // true the inflated view is also added to root, as with LayoutInflater, and the result is
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout gets no layout parameters from a
    // container at inflation time.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_more; uses the default component like the short
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout view came from, and the result is cast
    // down to this type.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
