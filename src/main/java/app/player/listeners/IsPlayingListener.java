/*
 * Mirrors the player's is-playing status into a Compose MutableState<Boolean>. Only
 * onIsPlayingChanged does any work: it copies its argument straight into the state. Every other
 * Player.Listener override has an empty body. The state object is supplied through the constructor
 * and shared with whatever reads it.
 */
package app.player.listeners;

import androidx.compose.runtime.MutableState;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public final class IsPlayingListener implements Player.Listener {
    /**
     * Written only by onIsPlayingChanged; any composable reading it recomposes when the value
     * changes.
     */
    public final MutableState<Boolean> playingState;

    /**
     * Keeps the caller's state object itself, so writes land in that object.
     */
    public IsPlayingListener(final MutableState<Boolean> playingState) {
        super();
        this.playingState = playingState;
    }

    /**
     * Empty overrides: these events leave playingState untouched.
     */
    @Override
    public final void onAvailableCommandsChanged(final Player.Commands commands) {
    }

    @Override
    public final void onCues(final CueGroup cueGroup) {
    }

    @Override
    public final void onEvents(final Player player, final Player.Events events) {
    }

    @Override
    public final void onIsLoadingChanged(final boolean b) {
    }

    /**
     * The player's boolean is stored as is, so the state equals the last reported value, true or
     * false; until the first call it holds whatever value the caller gave it.
     */
    @Override
    public final void onIsPlayingChanged(final boolean b) {
        final IsPlayingListener isPlayingListener = this;
        final MutableState<Boolean> playingState = isPlayingListener.playingState;
        playingState.setValue(b);
    }

    @Override
    public final void onLoadingChanged(final boolean b) {
    }

    @Override
    public final void onMediaItemTransition(final MediaItem mediaItem, final int n) {
    }

    @Override
    public final void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onMetadata(final Metadata metadata) {
    }

    /**
     * onPlayWhenReadyChanged and onPlaybackStateChanged are left empty, so only onIsPlayingChanged
     * moves the flag.
     */
    @Override
    public final void onPlayWhenReadyChanged(final boolean b, final int n) {
    }

    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlaybackStateChanged(final int n) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(final int n) {
    }

    @Override
    public final void onPlayerError(final PlaybackException playbackException) {
    }

    @Override
    public final void onPlayerErrorChanged(final PlaybackException playbackException) {
    }

    @Override
    public final void onPlayerStateChanged(final boolean b, final int n) {
    }

    @Override
    public final void onPositionDiscontinuity(final int n) {
    }

    @Override
    public final void onPositionDiscontinuity(final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int n) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(final int n) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(final boolean b) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(final boolean b) {
    }

    @Override
    public final void onSurfaceSizeChanged(final int n, final int n2) {
    }

    @Override
    public final void onTimelineChanged(final Timeline timeline, final int n) {
    }

    @Override
    public final void onTracksChanged(final Tracks tracks) {
    }

    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
    }

    @Override
    public final void onVolumeChanged(final float n) {
    }

    /**
     * The List overload of onCues is also a no-op.
     */
    @Override
    public final void onCues(final List list) {
    }
}
