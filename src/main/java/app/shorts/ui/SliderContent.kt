/*
 * Draws a full-width 4 dp playback bar by giving ProgressCanvasDrawer routine 0 the progress and
 * the played fraction.
 */
package app.shorts.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import playback.PlaybackProgress

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SliderContent(
    state: SliderState,
    fraction: Float,
    event: PlaybackProgress
) {

    Canvas(
       modifier = Modifier.fillMaxWidth().height(4.dp),
       onDraw = remember(event, fraction) {
          ProgressCanvasDrawer(fraction, 0, event)::draw
       }
    )
}
