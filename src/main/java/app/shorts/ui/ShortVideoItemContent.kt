/*
 * Holds the arguments for one of three composables and draws it from Content, with type choosing
 * which one. The private primary constructor is reached only through the three secondary ones,
 * which differ by parameter order or types, so each type always comes with matching argument types
 * and the casts in Content hold. For the slider, the generic fields are reused: osc holds its
 * colors, uid its interaction source, onItemClick its thumb and onVideoAction its track.
 */
package app.shorts.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo

@OptIn(ExperimentalMaterial3Api::class)
private class ShortVideoItemContent private constructor(
    private val type: Int,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val source: Any,
    private val osc: Any,
    private val uid: Any,
    private val onItemClick: Any,
    private val onVideoAction: Any
) {
    /**
     * Putting source before enabled selects type 1, the reel item.
     */
    constructor(
        modifier: Modifier,
        source: ShortVideo,
        enabled: Boolean,
        osc: Any,
        uid: Any,
        onItemClick: Any,
        onVideoAction: Any
    ) : this(
        1,
        modifier,
        enabled,
        source,
        osc,
        uid,
        onItemClick,
        onVideoAction
    )

    /**
     * Putting enabled before source selects type 0, so swapping these two arguments changes which
     * item is drawn.
     */
    constructor(
        modifier: Modifier,
        enabled: Boolean,
        source: ShortVideo,
        osc: Any,
        uid: Any,
        onItemClick: Any,
        onVideoAction: Any
    ) : this(
        0,
        modifier,
        enabled,
        source,
        osc,
        uid,
        onItemClick,
        onVideoAction
    )

    constructor(
        state: SliderState,
        modifier: Modifier,
        enabled: Boolean,
        colors: SliderColors,
        interactionSource: MutableInteractionSource,
        thumb: @Composable (SliderState) -> Unit,
        track: @Composable (SliderState) -> Unit
    ) : this(
        2,
        modifier,
        enabled,
        state,
        colors,
        interactionSource,
        thumb,
        track
    )

    @Composable
    fun Content() =
        when (type) {
            0 -> {
                // Only source is cast here, and the other arguments pass through as they are.
                OtpFailureEvent.ShortVideoItem(modifier, enabled, source as ShortVideo, osc, uid, onItemClick, onVideoAction)
            }

            1 -> {
                ShortVideoReelItem(
                    modifier,
                    source as ShortVideo,
                    enabled,
                    osc,
                    uid,
                    onItemClick,
                    onVideoAction
                )
            }

            else -> {
                // The casts to lambda types are unchecked, so only the slider constructor's
                // parameter types make them hold.
                @Suppress("UNCHECKED_CAST")
                Slider(
                    state = source as SliderState,
                    modifier = modifier,
                    enabled = enabled,
                    colors = osc as SliderColors,
                    interactionSource = uid as MutableInteractionSource,
                    thumb = onItemClick as @Composable (SliderState) -> Unit,
                    track = onVideoAction as @Composable (SliderState) -> Unit
                )
            }
        }
}
