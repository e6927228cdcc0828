/*
 * Draws a row of pill-shaped page indicators for a Compose pager, widening and brightening each
 * dot by how close it is to the current scroll position. For each index it takes the distance from
 * currentPage plus currentPageOffsetFraction, clamps it to 0..1, and turns it into a weight t that
 * drives an animated width and alpha. dotCount defaults to the pager's page count.
 */
package app.home.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import kotlin.math.abs

object PagerDots {
    @Composable
    fun renderPagerDots(pagerState: PagerState,
        modifier: Modifier, dotCount: Int = pagerState.pageCount, dotSize: Float = 4f, selectedDotSize: Float = 60f,
        dotHeight: Float = 4f, dotSpacing: Float = 4f, activeColor: Color, inactiveColor: Color,
    ) {
        Row(
            modifier = modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dotSpacing.dp)
        ) {
            // Reading currentPage and currentPageOffsetFraction here makes the dots follow a drag
            // as it happens, not just the page the pager settles on.
            val currentPage = pagerState.currentPage
            val pageOffset  = pagerState.currentPageOffsetFraction

            // Example with currentPage 2 and offset 0.3: dot 2 has distance 0.3, so t = 0.7, width
            // 4 + 56 × 0.7 = 43.2 dp and opacity 0.805; dot 3 has t = 0.3 and is 20.8 dp wide;
            // dots 1 apart or more have t = 0 and are 4 dp wide.
            repeat(dotCount) { index ->
                val distance = abs((index - currentPage) - pageOffset).coerceIn(0f, 1f)
                val t = 1f - distance

                // At t = 1 lerp returns selectedDotSize, so with the defaults the current dot is 60dp wide
                // and the others 4dp.
                val width   by animateDpAsState(lerp(dotSize.dp, selectedDotSize.dp,  t), label = "dotWidth")
                val opacity by animateFloatAsState(0.65f * t + 0.35f, label = "dotAlpha")

                // Only dots with t above 0.5 use activeColor with the animated alpha; the others
                // use inactiveColor without that alpha.
                val color = if (t > 0.5f) activeColor.copy(alpha = opacity) else inactiveColor

                Box(
                    modifier = Modifier
                        .size(width = width, height = dotHeight.dp)
                        .clip(RoundedCornerShape(50))
                        .background(color)
                )
            }
        }
    }
}
