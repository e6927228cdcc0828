/*
 * A reusable cover tile. It loads the video's image through toImageRequest with the current
 * context and crops it to fill exactly cardWidth by thumbnailHeight.
 */
package app.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import com.talravia.dalvivio.utils.extensions.toImageRequest

/** The look of a [VideoCard]; the search and list screens ask for STANDARD. */
enum class CardStyle { STANDARD }

/**
 * A video's cover, [cardWidth] wide and [thumbnailHeight] tall with rounded corners; a click hands
 * the video to [onClick].
 */
@Composable
fun VideoCard(
    video: VideoModel,
    onClick: (VideoModel) -> Unit,
    cardStyle: CardStyle = CardStyle.STANDARD,
    cardWidth: Dp,
    thumbnailHeight: Dp
) {
    // size comes first, so the clip and the click apply to the fixed box, and clip comes before
    // clickable, so the press ripple is drawn inside the rounded corners. Crop scales the image to
    // cover the box and cuts off what overflows.
    AsyncImage(
        model = toImageRequest(video.imageUrl, LocalContext.current),
        contentDescription = null,
        modifier = Modifier
            .size(cardWidth, thumbnailHeight)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick(video) },
        contentScale = ContentScale.Crop
    )
}
