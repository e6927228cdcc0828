/*
 * Binds an episode row: the title view shows the name, a blank line and the description, from the
 * _en fields when the user language is "en" and from the _ar fields for any other language.
 */
package com.talravia.dalvivio.view.details

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.extensions.loadImg
import com.talravia.dalvivio.view.details.entities.EpisodeItemViewEntity

class EpisodeItemBinder(private val fragment: DetailsFragment) :
    (View, EpisodeItemViewEntity) -> Unit {
    override fun invoke(view: View, episode: EpisodeItemViewEntity) {
        if (fragment.detailsViewModel.getUserLanguage() == "en") view.findViewById<TextView>(R.id.episodeTitleTextView).text =
            episode.name_en + "\n\n" + episode.description_en
        else view.findViewById<TextView>(R.id.episodeTitleTextView).text =
            episode.name_ar + "\n\n" + episode.description_ar
        // A null imageUrl is loaded as an empty string.
        view.findViewById<ImageView>(R.id.episode_imageView).loadImg(episode.imageUrl ?: "")
    }
}
