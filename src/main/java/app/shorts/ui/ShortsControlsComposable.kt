package app.shorts.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Forwards to the shorts controls composable.
@Composable
private fun ShortsControlsComposable(
    modifier       : Modifier,
    isPlaying      : Boolean,
    showControls   : Boolean,
    onPlayClick    : () -> Unit,
    onPauseClick   : () -> Unit,
    onSkipNext     : () -> Unit,
    onSkipPrevious : () -> Unit,
) = OtpFailureEvent.Controls(modifier, isPlaying, showControls, onPlayClick, onPauseClick, onSkipNext, onSkipPrevious)
