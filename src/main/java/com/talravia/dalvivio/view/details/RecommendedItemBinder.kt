/*
 * Binds a recommended-video cell by loading the entity's imageUrl into child_imageView, or an
 * empty string when imageUrl is null.
 */
package com.talravia.dalvivio.view.details

import android.view.View
import android.widget.ImageView

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.extensions.loadImg
import com.talravia.dalvivio.view.details.entities.VideoItemViewEntity

object RecommendedItemBinder : (View, VideoItemViewEntity) -> Unit {
    override fun invoke(p0: View, p1: VideoItemViewEntity) {
        p0.findViewById<ImageView>(R.id.child_imageView).loadImg(p1.imageUrl ?: "")
    }
}
