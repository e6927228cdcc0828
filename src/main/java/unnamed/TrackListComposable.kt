package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel

import kotlin.jvm.internal.Lambda

/**
 * Restart block that re-invokes [VideoCarousel] with the same arguments on recomposition.
 */
class TrackListComposable(
    val tracks: List<VideoModel>,
    val modifier: Modifier,
    val canCycle: Boolean,
    val delayDuration: Long,
    val onTrackSelected: (VideoModel) -> Unit,
    val changed: Int,
    val variant: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The changed flags are passed with bit 1 set and run through updateChangedFlags before
     * VideoCarousel is called again. Both variant branches make the same call, so variant has no
     * effect here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // The composable call is run through its compiled form with the given composer.
        val carousel: @Composable () -> Unit = { VideoCarousel(tracks, modifier, canCycle, delayDuration, onTrackSelected) }
        when (variant) {
            0 -> (carousel as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
            else -> (carousel as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
        }
    }
}
