/*
 * Plays one short on a pager page and reports how it was watched. For each URL it builds an
 * ExoPlayer that reads through a shared on-disk cache, wraps it with PlayerCallbacks for the view
 * factory and the release effect, and listens to the player to track the playing flag and the
 * total play time. The playing flag drives the play icon, tapping the video toggles play and
 * pause, and reaching the end calls onEnded. On leaving composition the listener is removed, the
 * open play stretch is closed, and a WatchEvent of play time and position goes to
 * onRecordingFinished.
 */
package player

import android.content.Context
import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.shorts.ui.PlayerCallbacks
import app.theme.AppTheme
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo
import java.io.File
import playback.WatchEvent

/**
 * One short on its pager page: the video in an ExoPlayer view, read through the shared
 * [VideoCacheHolder] cache, with its names and the share and shorts-list buttons over it.
 * Tapping the video pauses or resumes it; the play icon shows while it is paused.
 * When the video ends, [onEnded] moves the pager on; when the page leaves composition the
 * viewing is passed to [onRecordingFinished] as a [WatchEvent] and the player is released.
 */
@Composable
fun ShortsPlayerItem(
    modifier: Modifier,
    video: ShortVideo,
    loading: Boolean,
    onEnded: () -> Unit,
    onShowList: () -> Unit,
    onShare: (Any?) -> Unit,
    onRecordingFinished: (Any?) -> Unit
) {
    val context = LocalContext.current
    // A new URL builds a new player; the same URL keeps the player across recompositions.
    val exoPlayer = remember(video.url) { buildShortsPlayer(context, video) }
    // Keyed on the player, so a new player also gets new callbacks.
    val (disposeEffect, viewFactory, _) = remember(exoPlayer) { PlayerCallbacks(exoPlayer) }
    // Starts true because the player is built with playWhenReady set; after that only the listener
    // changes it.
    val isPlaying = remember { mutableStateOf(true) }

    // Registered first so it is disposed last: the player is released after the viewing is read.
    DisposableEffect(exoPlayer, effect = disposeEffect)
    DisposableEffect(exoPlayer) {
        // Time actually played is summed between isPlaying changes.
        var playedMs = 0L
        // -1 means no play stretch is open.
        var playingSince = -1L
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
                if (playing) {
                    playingSince = SystemClock.elapsedRealtime()
                } else if (playingSince >= 0) {
                    // elapsedRealtime isn't affected by clock changes; playing from 10 000 ms to
                    // 13 500 ms adds 3 500 ms.
                    playedMs += SystemClock.elapsedRealtime() - playingSince
                    playingSince = -1L
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                // STATE_ENDED is reached when the single media item finishes, and onEnded lets the
                // caller move the pager on.
                if (state == Player.STATE_ENDED) onEnded()
            }
        }
        exoPlayer.addListener(listener)
        onDispose {
            exoPlayer.removeListener(listener)
            // A stretch still open at dispose is closed here, so time played up to leaving the
            // page counts.
            if (playingSince >= 0) playedMs += SystemClock.elapsedRealtime() - playingSince
            // currentPosition is in milliseconds and integer division drops the fraction: 125 900
            // ms gives 125 s, which becomes viewedMin 2 and viewedSec 5 below.
            val positionSec = exoPlayer.currentPosition / 1000
            onRecordingFinished(
                WatchEvent(
                    contentId = video.contentId,
                    isFilm = false,
                    watchedSeconds = playedMs / 1000,
                    viewedMin = positionSec / 60,
                    viewedSec = positionSec % 60
                )
            )
        }
    }

    Box(modifier.fillMaxSize()) {
        AndroidView(
            factory = viewFactory,
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // The tap reads the player's live isPlaying rather than the state copy, so it
                    // matches the player even before the listener has run.
                    if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
                }
        )
        // Shown whenever the player isn't playing, buffering included, not only after a tap.
        if (!isPlaying.value) {
            Icon(
                Icons.Filled.PlayArrow,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(64.dp).align(Alignment.Center)
            )
        }
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .padding(AppTheme.dimensions.paddingLarge16)
        ) {
            Text(text = video.contentName, color = Color.White, style = AppTheme.typography.titleStyle)
            Text(text = video.title, color = Color.White, style = AppTheme.typography.bodyStyle)
        }
        Column(
            Modifier
                .align(Alignment.BottomEnd)
                .padding(AppTheme.dimensions.paddingLarge16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While the short link is being made the share button shows a progress indicator.
            if (loading) {
                CircularProgressIndicator(color = Color.White, modifier = Modifier.size(32.dp))
            } else {
                // The whole ShortVideo is passed, as onShare takes Any?.
                IconButton(onClick = { onShare(video) }) {
                    Icon(Icons.Filled.Share, contentDescription = "share", tint = Color.White)
                }
            }
            IconButton(onClick = onShowList) {
                Icon(Icons.Filled.List, contentDescription = "shorts_list", tint = Color.White)
            }
        }
    }
}

/**
 * Builds the player of one short, reading through the process-wide cache in "video_cache"
 * (ShortVideoActivity deletes that directory when it is destroyed), and starts it at the short's
 * saved position.
 */
private fun buildShortsPlayer(context: Context, video: ShortVideo): ExoPlayer {
    // The first short creates the cache and stores it and later shorts reuse it, since a
    // SimpleCache directory may be open in only one instance at a time. With NoOpCacheEvictor
    // nothing is evicted, so the cache grows until its directory is deleted.
    val cache = VideoCacheHolder.cache ?: SimpleCache(
        File(context.cacheDir, "video_cache"),
        NoOpCacheEvictor(),
        StandaloneDatabaseProvider(context)
    ).also { VideoCacheHolder.cache = it }
    // Reads are served from the cache first; missing ranges are fetched over HTTP and written into
    // the cache.
    val dataSourceFactory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
    return ExoPlayer.Builder(context)
        .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
        .build()
        .apply {
            // The second argument is the start position in milliseconds, so the short resumes at
            // its saved position.
            setMediaItem(MediaItem.fromUri(video.url), video.currentPosition)
            // With playWhenReady set before prepare(), playback starts as soon as enough is
            // buffered.
            playWhenReady = true
            prepare()
        }
}
