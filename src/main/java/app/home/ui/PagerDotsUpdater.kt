/*
 * Holds a full argument set for PagerDots.renderPagerDots and, when invoked as a composable
 * lambda, passes each stored value straight through. The Int becomes dotCount, the four Floats
 * become dot size, selected size, height and spacing in that order, and the two Colors become the
 * active and inactive colours.
 */
package app.home.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerState

internal class PagerDotsUpdater(
    private val updater: PagerState,
    private val openMain: Modifier,
    private val onTabSelected: Int,
    private val tabLabel: Float,
    private val tabIconRes: Float,
    private val indicatorRes: Float,
    private val reason: Float,
    private val triggerId: Color,
    private val locationId: Color,
    private val changed: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PagerDots.renderPagerDots(
            pagerState = updater,
            modifier = openMain,
            dotCount = onTabSelected,
            dotSize = tabLabel,
            selectedDotSize = tabIconRes,
            dotHeight = indicatorRes,
            dotSpacing = reason,
            activeColor = triggerId,
            inactiveColor = locationId,
        )
    }
}
