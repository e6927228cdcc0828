/*
 * Holds the two views of the list_item_speed layout: the root LinearLayout and the speeds
 * RecyclerView, which PlayerSheetClickListener fills with a SpeedAdapter. inflate builds the
 * layout and finds the list by id.
 */
package app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talravia.dalvivio.R;

/**
 * View binding of layout list_item_speed: the player's speed sheet, whose list holds the speeds.
 */
public final class ListItemSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSpeeds;

  private ListItemSpeedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSpeeds) {
    this.rootView = rootView;
    this.rvSpeeds = rvSpeeds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller passes the root to the dialog as its
    // content.
    View root = inflater.inflate(R.layout.list_item_speed, null, false);
    return new ListItemSpeedBinding((LinearLayout) root, root.findViewById(R.id.rv_speeds));
  }
}
