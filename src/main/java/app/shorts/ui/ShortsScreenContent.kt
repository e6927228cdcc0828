package app.shorts.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.W_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.s_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortsViewModel
import app.list.scroll.PagerState
import com.google.accompanist.pager.VerticalPager
import kotlinx.coroutines.CoroutineScope
import theme.dimens

/**
 * Shows a vertical pager of shorts with a back button overlaid in the top start corner.
 */
@Composable
fun ShortsScreenContent(
    padding: PaddingValues,
    uiState: State<ShortsState>,
    pagerState: PagerState,
    onBackClick: () -> Unit,
    scope: CoroutineScope,
    sheetState: s_2,
    viewModel: ShortsViewModel
) {
    Box(Modifier.fillMaxSize()) {
        // The page count follows shorts.size. An empty list shows no pages, but the back button is
        // still drawn.
        VerticalPager(count = uiState.value.shorts.size, state = pagerState) { page ->
            ShortsPagerPage(page, pagerState, padding, uiState, scope, sheetState, viewModel)
        }
        // Declared after the pager so it is drawn on top and takes clicks before the pager does.
        Box(
            modifier = W_2.o(Modifier)
                .padding(top = dimens().paddingTop)
                .padding(start = dimens().paddingStart)
                .align(Alignment.TopStart)
                .clip(G.e_2.a)
                .clickable(onClick = onBackClick),
            contentAlignment = Alignment.Center
        ) {
            // Back icon, mirrored horizontally.
            Image(
                painter = painterResource(2131230852),
                contentDescription = "back_btn",
                modifier = Modifier.size(35.dp).graphicsLayer(scaleX = -1.0f, scaleY = 1.0f)
            )
        }
    }
}
