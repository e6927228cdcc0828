/*
 * Abstract binding for offer_dialog holding three views that the protected constructor assigns
 * once. Each non-deprecated factory forwards to a deprecated overload with the default component.
 * As a result, all inflation goes through inflateInternal and all binding through the base bind
 * with layout offer_dialog.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.R;

/**
 * Base binding for offer_dialog, holding its views.
 */
public abstract class OfferDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView getOffer;

  @NonNull
  public final android.widget.ImageView offerImg;

  @NonNull
  public final android.widget.TextView skipText;

  /**
   * Argument order must match what the generated implementation passes.
   */
  protected OfferDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView getOffer, android.widget.ImageView offerImg, android.widget.TextView skipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getOffer = getOffer;
    this.offerImg = offerImg;
    this.skipText = skipText;
  }

  @NonNull
  public static OfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates. With attachToRoot true the view is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; it is passed to inflateInternal unchanged.
    return ViewDataBinding.<OfferDialogBinding>inflateInternal(inflater, R.layout.offer_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attachable overload with root null and attachToRoot false.
    return ViewDataBinding.<OfferDialogBinding>inflateInternal(inflater, R.layout.offer_dialog, null, false, component);
  }

  public static OfferDialogBinding bind(@NonNull View view) {
    // Forwards with the default component so lookup always goes through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for offer_dialog being an OfferDialogBinding.
    return (OfferDialogBinding)bind(component, view, R.layout.offer_dialog);
  }
}
