/*
 * Wraps an inflated dialog_loading tree so callers get its root LinearLayout and retry button as
 * fields instead of looking them up. inflate builds the view with no parent, then passes the root
 * and the view found by the retry_button id to the private constructor.
 */
package com.talravia.dalvivio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talravia.dalvivio.R;

/**
 * View binding of layout dialog_loading: the loading dialog with its retry button.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button retryButton;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_loading, null, false);
    return new DialogLoadingBinding((LinearLayout) root, root.findViewById(R.id.retry_button));
  }
}
