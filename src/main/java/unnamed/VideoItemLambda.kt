/*
 * Supplies the content of a video card. Variant 0 draws the video's thumbnail, cropped to fill its
 * slot. Any other variant draws the favourite icon, whose drawable follows the video's isFavourite
 * value. The same class therefore serves both the card body and its favourite button, chosen by
 * the variant it is built with.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.compose.AsyncImageComposable

import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel

import kotlin.jvm.internal.Lambda

/**
 * Takes three arguments to match a content lambda with a receiver scope; only video and variant
 * decide what is drawn.
 */
class VideoItemLambda(val video: VideoModel, val variant: Int) : Lambda<Unit>(3), Function3<Any?, Composer, Int, Unit> {
    override fun invoke(
        scope: Any?,
        composer: Composer,
        changed: Int
    ) {
        // Zero selects the thumbnail; every other value falls to the icon branch.
        when (variant) {
            0 -> {
                // Card content: the video thumbnail
                AsyncImageComposable(imageUrl = video.imageUrl,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            else -> {
                // Button content: the favourite icon
                val iconSize = 18.dp
                // The drawable is picked from isFavourite.value when this runs: true shows the
                // clicked icon, false the plain one. The 18 dp square sits inside 6 dp side and 5
                // dp top and bottom padding, so the image takes 30 by 28 dp.
                Image(
                    painter = painterResource(if (video.isFavourite.value) R.drawable.ic_favourite_clicked else R.drawable.ic_favourite),
                    contentDescription = "favouriteIcon",
                    modifier = Modifier
                        .padding(horizontal = 6.dp, vertical = 5.dp)
                        .width(iconSize)
                        .height(iconSize)
                )
            }
        }
    }
}
