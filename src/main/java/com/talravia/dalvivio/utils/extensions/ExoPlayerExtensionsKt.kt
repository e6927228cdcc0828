/*
 * Extension functions that bind an ExoPlayer to Compose effects and Android lifecycle events. The
 * connection observer keeps a remembered flag across changes of a produced connection state: a
 * loss sets the flag and shows a toast, and a later Available state with the flag set calls into
 * the player and clears it. The play and pause helpers branch on the player's X() result. The
 * viewership recorder keeps one remembered PlaybackControls, resets it per content, starts and
 * stops it from player and lifecycle callbacks, and emits a WatchEvent on ON_DESTROY.
 */
package com.talravia.dalvivio.utils.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import network.ConnectionState
import app.content.ConnectivityCollector
import app.player.overlay.PlaybackControls
import app.player.overlay.WatchEvent
import viewership.WatchEventBus
import app.player.overlay.WatchEventWrapper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import java.util.concurrent.TimeUnit
import effects.MultipartWriter

@Composable
fun ExoPlayer.attachNetworkConnectionObserver() {
    val context = LocalContext.current
    val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // The state starts as Available, so the first effect run takes the Available branch and does
    // nothing while the flag is still false.
    val connectionState by produceState(initialValue = ConnectionState.Available) {
        app.content.ConnectivityCollector()
    }

    val activity = LocalContext.current
    // Remembered so that a loss seen in one effect run is still known when the state later changes
    // back.
    val connectionIsMissed = remember {
        mutableStateOf(false)
    }
    // Keyed on the state, so this block reruns only when the connection state changes, not on
    // every recomposition.
    LaunchedEffect(key1 = connectionState) {
        if (connectionState == ConnectionState.Available) {
            // Restart playback once the lost connection is back
            if (connectionIsMissed.value) {
                c()
                M(true)
                // Cleared so that a later Available with no loss in between does not repeat the
                // two calls.
                connectionIsMissed.value = false
            }

        } else {
            connectionIsMissed.value = true
            Toast.makeText(activity, activity.getString(2131886511), Toast.LENGTH_SHORT).show()
        }
    }
}

fun ExoPlayer.resume() {
    // Nothing happens when X() already returns true.
    if (!X()) {
        // Start over when the end has been reached
        if (z0() >= b()) {
            F(0L)
        }
        c0()
    }
}

/**
 * Uses the same X() check as resume, so each call runs either E() or the resume path.
 */
fun ExoPlayer.togglePlayingState() = if (X()) E() else resume()

@Composable
fun ExoPlayer.attachViewershipRecorder(
    player: ExoPlayer,
    contentId: String,
    isFilm: Boolean,
    onRecordingFinished: (WatchEvent) -> Unit = { WatchEventBus.events.g(WatchEventWrapper(it, "")) },
) {
    // A single recorder lives for the whole composition; the effect below resets its fields rather
    // than creating a new one.
    val recorder = remember {
        PlaybackControls()
    }

    // Reset the recorder for the new content
    LaunchedEffect(key1 = contentId) {
        recorder.run {
            this.contentId = contentId
            this.isFilm = isFilm
            startedAt = 0L
            isRecording = false
            watchedMillis = 0L
        }
    }

    // Keyed on the receiver, so a new player gets its own listener, and onDispose removes the old
    // one first.
    DisposableEffect(key1 = this) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying)
                    recorder.start()
                else
                    recorder.stop()
            }

            // Ending also stops the recorder here, so stop can run both from this callback and
            // from onIsPlayingChanged.
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED)
                    recorder.stop()
            }

        }
        O(listener)

        onDispose {
            v(listener)
        }
    }

    MultipartWriter.OnLifecycleEvent(null) { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) recorder.stop()
        // The recorder is stopped before buildEvent so that the event reflects a finished
        // recording.
        if (event == Lifecycle.Event.ON_DESTROY) {
            recorder.stop()

            val watchedDurationMils = player.z0()
            val watchedMin = TimeUnit.MILLISECONDS.toMinutes(watchedDurationMils)
            // For 125000 ms, toMinutes gives 2 and toSeconds gives 125, which % 60 turns into 5,
            // giving 2 min 5 s.
            val watchedSec = TimeUnit.MILLISECONDS.toSeconds(watchedDurationMils) %60
            // copy keeps every other field from the recorder's event and replaces only the minute
            // and second values.
            val event = recorder.buildEvent().copy(
                viewedMin = watchedMin,
                viewedSec = watchedSec
            )
            onRecordingFinished(event)
        }
    }
}
