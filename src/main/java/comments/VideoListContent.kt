/*
 * Renders one VideoModel as a standard-style VideoCard that reports clicks to onClick, with kind
 * choosing the card size.
 */
package comments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.home.ui.CardStyle
import app.home.ui.VideoCard
import app.ui.scale.DpValue
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel

public class VideoListContent(
    private val onClick: (VideoModel) -> Unit,
    private val kind: Int,
) {
    @Composable
    public operator fun invoke(model: VideoModel, index: Int) {
        // Kind 0 gives a 120 by 180 card with the default corner radius. Any other kind gives a
        // 133 by 200 card with a 16 radius.
        when (kind) {
            0 -> VideoCard(
                video = model,
                onItemClick = remember(onClick) { { video: VideoModel -> onClick(video) } },
                cardStyle = CardStyle.STANDARD,
                width = DpValue(120),
                height = DpValue(180),
            )
            else -> VideoCard(
                video = model,
                onItemClick = remember(onClick) { { video: VideoModel -> onClick(video) } },
                cardStyle = CardStyle.STANDARD,
                width = DpValue(133),
                height = DpValue(200),
                roundedCornerRadius = DpValue(16),
            )
        }
    }
}
