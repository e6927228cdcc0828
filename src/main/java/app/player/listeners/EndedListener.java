/*
 * Mirrors the player's ended status into a Compose MutableState<Boolean>. Of all the
 * Player.Listener callbacks, only onPlaybackStateChanged does any work: it writes true when the
 * new state is 4 and false for any other state. Every other override has an empty body. The state
 * object is supplied through the constructor and shared with whatever reads it.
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

public final class EndedListener implements Player.Listener {
    /**
     * Shared with the caller that passed it in; this listener only writes it, and any composable
     * reading it sees each update.
     */
    public final MutableState<Boolean> endedState;

    /**
     * Keeps the caller's state object itself, so writes land in that object.
     */
    public EndedListener(final MutableState<Boolean> endedState) {
        super();
        this.endedState = endedState;
    }

    /**
     * Empty overrides: these events leave endedState untouched.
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

    @Override
    public final void onIsPlayingChanged(final boolean b) {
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

    @Override
    public final void onPlayWhenReadyChanged(final boolean b, final int n) {
    }

    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
    }

    /**
     * The flag is recomputed from scratch on each call, so leaving state 4 for any other value,
     * such as 3, sets it back to false, and a repeated 4 keeps it true.
     */
    @Override
    public final void onPlaybackStateChanged(final int n) {
        final EndedListener endedListener = this;
        final MutableState<Boolean> endedState = endedListener.endedState;
        // 4 is the ended playback state
        endedState.setValue(n == 4);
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

    /**
     * This callback also receives playback states but is left empty, so only
     * onPlaybackStateChanged updates the flag.
     */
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
     * The List overload of onCues is also a no-op, so neither cue path touches the flag.
     */
    @Override
    public final void onCues(final List list) {
    }
}
