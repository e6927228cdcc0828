/*
 * Gives typed access to the player layout's views once that layout is part of a view tree. bind
 * only looks views up and inflates nothing, so the caller must already have merged the layout into
 * root. Every field is final and set once in the constructor, so a binding reflects the views that
 * existed when bind ran.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.talravia.dalvivio.R;

/**
 * View binding of layout dalvivio_player_view: the player surface with its buffering, skip-intro
 * and next-episode overlays. The layout is merged into the player view, which is the root.
 */
public final class PlayerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView endScreenCard;

  @NonNull
  public final TextView playerOverlay;

  /**
   * Typed as a plain View, so any view class with this id in the layout fits the field.
   */
  @NonNull
  public final View countdownBar;

  @NonNull
  public final ProgressBar bufferIndicator;

  @NonNull
  public final FrameLayout skipIntro;

  @NonNull
  public final LinearLayout nextButtons;

  /**
   * Private, so instances come only from bind, which supplies each view after its lookup.
   */
  private PlayerViewBinding(@NonNull View rootView, @NonNull StyledPlayerView playerView,
      @NonNull TextView endScreenCard, @NonNull TextView playerOverlay, @NonNull View countdownBar,
      @NonNull ProgressBar bufferIndicator, @NonNull FrameLayout skipIntro,
      @NonNull LinearLayout nextButtons) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.endScreenCard = endScreenCard;
    this.playerOverlay = playerOverlay;
    this.countdownBar = countdownBar;
    this.bufferIndicator = bufferIndicator;
    this.skipIntro = skipIntro;
    this.nextButtons = nextButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each view is found by id anywhere under root. Root itself, whatever its class, is kept and
   * returned unchanged by getRoot.
   */
  @NonNull
  public static PlayerViewBinding bind(@NonNull View root) {
    return new PlayerViewBinding(root, root.findViewById(R.id.player_view),
        root.findViewById(R.id.end_screen_card), root.findViewById(R.id.player_overlay),
        root.findViewById(R.id.countdown_bar), root.findViewById(R.id.buffer_indicator),
        root.findViewById(R.id.skip_intro), root.findViewById(R.id.next_buttons));
  }
}
