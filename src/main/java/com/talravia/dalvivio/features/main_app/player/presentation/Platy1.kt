/*
 * A LoadContentEvent goes to the PlayerViewModel, and the composable reads its state on each
 * recomposition to pick what to draw. isLoading and playerItem are checked separately, so the
 * indicator and the player can both show at once. AndroidView's factory builds the player view
 * only once, so the view keeps the first non-null item, subtitles and language it saw.
 */
package com.talravia.dalvivio.features.main_app.player.presentation

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.di.activity.LoadContentEvent
import app.player.DalvivioPlayerView
import app.theme.AppTheme

/**
 * The player screen: loads the content [id] (and [episodeId] for a series), shows a progress
 * indicator while it loads, then hosts the player view on [nav]'s lifecycle. Back finishes [nav].
 */
@Composable
fun Platy1(id: String, episodeId: String?, nav: ComponentActivity) {
    // Scoped to the nearest ViewModelStoreOwner, so it outlives recompositions of this screen.
    val viewModel: PlayerViewModel = hiltViewModel()
    // The load starts again whenever the content id changes; a blank id loads nothing.
    LaunchedEffect(id) {
        if (id.isNotBlank()) viewModel.sendEvent(LoadContentEvent(id, episodeId))
    }
    val state = viewModel.state.value
    Box(Modifier.fillMaxSize()) {
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.colors.primary
            )
        }
        val item = state.playerItem
        if (item != null) {
            // The view leaves composition if playerItem turns null, and a later item then builds a
            // new one.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    DalvivioPlayerView(context, false, state.subtitles.orEmpty()).apply {
                        // The player follows the activity's lifecycle, not the composition's.
                        setLifeCycle(nav.lifecycle)
                        setOnBackClickListener(object : DalvivioPlayerView.OnBackClickListener {
                            override fun onBackClick(exoPlayer: com.google.android.exoplayer2.ExoPlayer) {
                                nav.finish()
                            }
                        })
                        setItemView(item)
                        // An item carrying its own queue is appended after it, so the episodes
                        // around it can be reached from the player.
                        if (!item.queue.isNullOrEmpty()) {
                            // For example, a queue of episodes A and B gives setQueue the list A,
                            // B, item; a null or empty queue skips the call.
                            setQueue(item.queue.orEmpty() + item)
                        }
                        setLanguage(AppTheme.currentLanguage)
                    }
                }
            )
        }
    }
}
