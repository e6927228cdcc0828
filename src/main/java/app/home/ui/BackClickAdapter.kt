/*
 * Adapts a plain function to the player view's back-click listener and passes along the player
 * that each click reports.
 */
package app.home.ui

import app.player.DalvivioPlayerView.OnBackClickListener
import com.google.android.exoplayer2.ExoPlayer

class BackClickAdapter(
    private val callback: (ExoPlayer) -> Unit,
    private val key: Int,
) : OnBackClickListener {
  override fun onBackClick(it: ExoPlayer) {
    callback.invoke(it)
  }
}
