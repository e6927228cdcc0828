/*
 * Builds three lambdas around one ExoPlayer and returns them as a Triple: a dispose effect that
 * releases it, a factory that wraps it in a PlayerView, and a seek callback that takes
 * milliseconds.
 */
package app.shorts.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

// Callbacks for a single player: the dispose effect, the player view factory and seeking.
fun PlayerCallbacks(
    exoPlayer: ExoPlayer
): Triple<
        DisposableEffectScope.() -> DisposableEffectResult,
        (Context) -> PlayerView,
        (Long) -> Unit> =

    Triple(
        {
            onDispose { exoPlayer.release() }
        },
        { context ->
            PlayerView(context).apply {
                player = exoPlayer
                useController = false
                // FIT shows the whole frame and leaves bars when the view's aspect ratio differs
                // from the video's.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        },
        {
            exoPlayer.seekTo(it)
        },
    )
