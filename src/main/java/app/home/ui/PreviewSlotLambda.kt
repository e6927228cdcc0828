/*
 * Holds fixed composable lambdas for loading, grid and pager slots, each forwarding to imageBox or
 * pagerPage. As object values, each lambda is created once and fits a Coil SubcomposeAsyncImage
 * loading slot, a lazy grid's item content or an Accompanist pager page.
 */
package app.home.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.google.accompanist.pager.PagerScope
import app.theme.AppTheme

object PreviewSlotLambda {

    val imageSlot: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        imageBox(
            modifier = Modifier.padding(horizontal = AppTheme.colors.surface),
            color = Color.Gray
        )
    }

    /**
     * The Int index is ignored, so every grid cell renders the same imageBox. gridItemSlotAlt is
     * identical.
     */
    val gridItemSlot: @Composable LazyGridItemScope.(Int) -> Unit = {
        imageBox()
    }

    val gridItemSlotAlt: @Composable LazyGridItemScope.(Int) -> Unit = {
        imageBox()
    }

    val pagerSlot: @Composable PagerScope.(Int) -> Unit = {
        pagerPage()
    }

    /**
     * Unlike imageSlot, this fills all available space instead of adding horizontal padding.
     */
    val fallbackImageSlot: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        imageBox(
            modifier = Modifier.fillMaxSize(),
            color = Color.Gray
        )
    }
}
