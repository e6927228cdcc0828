/*
 * Hosts the shorts player full screen. It reads the parcelled ShortVideo array from its intent and
 * hands it to ShortsViewModel as a LoadShorts event, then renders ShortsPlayer edge to edge with
 * the screen kept on. On destroy it turns keep-screen-on off and releases and deletes the shared
 * video cache.
 */
package com.talravia.dalvivio.features.main_app.shorts.presentation

import com.talravia.dalvivio.HiltComponentActivity

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo
import com.talravia.dalvivio.utils.extensions.keepScreenOn
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import player.VideoCacheHolder
import shorts.LoadShorts
import systemui.hideSystemBars

@AndroidEntryPoint
class ShortVideoActivity : HiltComponentActivity(1) {

    private val viewModel: ShortsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        keepScreenOn(true)
        // Entries that are not ShortVideo are dropped, and a missing extra yields an empty list,
        // so LoadShorts always receives a list.
        val videos = intent.getParcelableArrayExtra("short_videos")
            ?.mapNotNull { it as? ShortVideo }
            .orEmpty()

        viewModel.sendEvent(LoadShorts(videos))

        enableEdgeToEdge()
        setContent { ShortsPlayer(viewModel) }
        // hideSystemBars is only called on API 30 and above, after setContent: the window's
        // insets controller needs its decor view, which setContent installs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.hideSystemBars()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        keepScreenOn(false)
        // Any failure in release or deletion is only printed, so teardown continues; the holder is
        // nulled after release.
        try {
            VideoCacheHolder.cache?.release()
            VideoCacheHolder.cache = null
            val cacheDir = File(cacheDir, "video_cache")
            cacheDir.deleteRecursively()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
