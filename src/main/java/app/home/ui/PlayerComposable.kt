/*
 * Holds every argument of app.util.AppUtils.videoPlayerView and repeats that call each time it is
 * invoked with a composer. The modifier, item, lifecycle owner, callbacks, player, repeat flag and
 * queue are passed in their stored order. k1 goes unchanged as the last argument.
 */
package app.home.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem
import com.google.android.exoplayer2.ExoPlayer

class PlayerComposable(
    private val modifierArg: Modifier,
    private val item: DalvivioPlayerViewItem,
    private val lifecycleOwner: androidx.lifecycle.n_2?,
    private val onBackClick: (ExoPlayer) -> Unit,
    private val onBadConnection: () -> Unit,
    private val player: ExoPlayer,
    private val repeat: Boolean,
    private val queue: List<DalvivioPlayerViewItem>?,
    private val k2: Int,
    private val k1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 1 means k2 = 6 reaches Q.d_2.O as 7, while k2 = 7 stays 7.
        val updatedChanged = Q.d_2.O(this.k2 or 0x1)
        app.util.AppUtils.videoPlayerView(
            modifierArg,
            item,
            lifecycleOwner,
            onBackClick,
            onBadConnection,
            player,
            repeat,
            queue,
            composer,
            updatedChanged,
            k1
        )
    }
}
