/*
 * Binds the floating head's layout after it has been inflated elsewhere. bind checks that both
 * required children exist before building the typed wrapper, and the scaled container and the
 * player are exposed as final fields.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.talravia.dalvivio.R;

/**
 * View binding of layout video_head: the floating video head's player inside the container that
 * the pinch gesture scales.
 */
public final class VideoHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PlayerView playerView;

  private VideoHeadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.container = container;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHeadBinding bind(@NonNull View rootView) {
    FrameLayout container = rootView.findViewById(R.id.container);
    PlayerView playerView = rootView.findViewById(R.id.player_view);
    // Both lookups finish before the check. When both views are missing, the message names only
    // container because it is tested first.
    if (container == null || playerView == null) {
      String missing = container == null ? "container" : "playerView";
      throw new NullPointerException("Missing required view with ID: " + missing);
    }
    // The cast comes after the checks, so a root of another class throws ClassCastException even
    // when both children are present.
    return new VideoHeadBinding((FrameLayout) rootView, container, playerView);
  }
}
