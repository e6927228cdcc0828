/*
 * Holds the views of one track_item row: the root LinearLayout, the label TextView and the
 * ImageView that marks the selected track. inflate inflates the layout into the given parent,
 * attaching it only when attachToParent is true, and finds both children by id. getRoot returns
 * the stored root.
 */
package app.player;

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
 * View binding of layout track_item: one audio track row of the player's track settings sheet, its
 * label and the mark of the selected track.
 */
public final class TrackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTrackLabel;

  @NonNull
  public final ImageView chkSelected;

  /**
   * Private, so instances come only from inflate.
   */
  private TrackItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTrackLabel,
      @NonNull ImageView chkSelected) {
    this.rootView = rootView;
    this.txtTrackLabel = txtTrackLabel;
    this.chkSelected = chkSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view on every call; the binding creates no views after inflate.
    return rootView;
  }

  @NonNull
  public static TrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.track_item, parent, attachToParent);
    return new TrackItemBinding((LinearLayout) root, root.findViewById(R.id.txt_track_label),
        root.findViewById(R.id.chk_selected));
  }
}
