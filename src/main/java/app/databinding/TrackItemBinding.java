/*
 * View binding for one speed row. inflate builds the row from its layout and looks up the speed
 * text and the selection icon once, so callers use the fields instead of searching the view tree.
 * getRoot returns the row's LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talravia.dalvivio.R;

/**
 * View binding of layout speed_track_item: one row of the player's speed sheet, the speed and the
 * mark of the current one.
 */
public final class TrackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Private, so inflate is the only way to get one.
   */
  private TrackItemBinding(@NonNull LinearLayout rootView, @NonNull TextView speedText,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.speedText = speedText;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.speed_track_item, parent, attachToParent);
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new TrackItemBinding((LinearLayout) root, root.findViewById(R.id.speed_text),
        root.findViewById(R.id.selected_icon));
  }
}
