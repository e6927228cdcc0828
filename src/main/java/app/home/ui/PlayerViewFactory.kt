/*
 * Builds a DalvivioPlayerView from a context and configures it in a fixed order. The order is: the
 * lifecycle owner if one exists, a back-click adapter, the item, a bad-connection adapter, an
 * extended queue when the item has one, and finally the theme model's current language.
 */
package app.home.ui

import android.content.Context
import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem
import com.talravia.dalvivio.utils.theme.AppThemeViewModel
import app.player.DalvivioPlayerView
import com.google.android.exoplayer2.ExoPlayer

class PlayerViewFactory(
    private val repeat: Boolean,
    private val queue: List<DalvivioPlayerViewItem>?,
    private val lifecycleOwner: androidx.lifecycle.n_2?,
    private val item: DalvivioPlayerViewItem,
    private val model: AppThemeViewModel,
    private val onBackClick: (ExoPlayer) -> Unit,
    private val onBadConnection: () -> Unit,
) : Function1<Context, DalvivioPlayerView> {
    override fun invoke(context: Context): DalvivioPlayerView {
        // A null queue becomes an empty list, so the constructor always receives a list.
        val dalvivioPlayerView = DalvivioPlayerView(
            context,
            repeat,
            queue.orEmpty(),
            6
        )
        // With a null lifecycle owner, setLifeCycle is never called.
        lifecycleOwner?.let { dalvivioPlayerView.setLifeCycle(it) }
        dalvivioPlayerView.setOnBackClickListener(
            BackClickAdapter(
            onBackClick,
            0
        )
        )
        dalvivioPlayerView.setItemView(item)
        dalvivioPlayerView.setOnBadConnectionListener(ListenerAdapter(onBadConnection, 3))
        // Only when the item's own queue is non-empty does setQueue get a copy of it with the item
        // appended. For example, a queue of [A, B] becomes [A, B, item]. toMutableList leaves the
        // item's queue untouched.
        if (!item.queue.isNullOrEmpty()) {
            val mutableList = item.queue?.toMutableList()
            mutableList?.add(item)
            dalvivioPlayerView.setQueue(mutableList)
        }
        dalvivioPlayerView.setLanguage(model.currentLanguage())
        return dalvivioPlayerView
    }

}
