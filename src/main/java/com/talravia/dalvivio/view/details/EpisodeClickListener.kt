/*
 * Opens a player for a tapped episode: the position p2 indexes the episodes list, so that list
 * must be in the same order as the rows that supply p2, and the item goes into a Bundle under
 * "contentItem" for a fragment the host MainActivity adds.
 */
package com.talravia.dalvivio.view.details

import android.os.Bundle

import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.view.details.entities.EpisodeItemViewEntity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.player.player3gp.Player3gpScreen
import com.talravia.dalvivio.view.player.playerscreen.NormalPlayerScreen

class EpisodeClickListener(
    val fragment: DetailsFragment,
    val episodes: List<ContentItem>
) :
    (com.talravia.dalvivio.view.details.entities.EpisodeItemViewEntity, Int) -> Unit {

    override fun invoke(p1: EpisodeItemViewEntity, p2: Int) {
        // Taps do nothing unless the user language is "en".
        if (fragment.detailsViewModel.getUserLanguage() == "en") {
            // Quality "3gp" selects Player3gpScreen; any other value selects NormalPlayerScreen.
            if (episodes[p2].quality == "3gp") {
                val b = Bundle()
                b.putSerializable("contentItem", episodes[p2])
                (fragment.activity as MainActivity).addFragment(Player3gpScreen(b))
            } else {
                val b = Bundle()
                b.putSerializable("contentItem", episodes[p2])
                (fragment.activity as MainActivity).addFragment(NormalPlayerScreen(b))
            }
        }
    }
}
