/*
 * Lays out the shorts screen as a full-size vertical pager with one page per short, with a round
 * back button over its top-start corner. ShortsPagerPage draws each page and gets the same state,
 * scope, sheet and view model passed in here. The pager reads uiState.value, so its page count
 * follows the state each time the state changes. The back button does nothing but call
 * onBackClick.
 */
package app.shorts.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortsViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.VerticalPager
import kotlinx.coroutines.CoroutineScope
import app.theme.AppTheme
import com.talravia.dalvivio.R

@OptIn(ExperimentalMaterial3Api::class, ExperimentalPagerApi::class)
@Composable
fun ShortsScreenContent(
    padding: PaddingValues,
    uiState: State<ShortsState>,
    pagerState: PagerState,
    onBackClick: () -> Unit,
    scope: CoroutineScope,
    sheetState: BottomSheetScaffoldState,
    viewModel: ShortsViewModel
) {
    Box(Modifier.fillMaxSize()) {
        // The count is the current list size, so an empty list gives a pager with no pages.
        VerticalPager(count = uiState.value.shorts.size, state = pagerState) { page ->
            ShortsPagerPage(page, pagerState, padding, uiState, scope, sheetState, viewModel)
        }
        // This box comes after the pager, so it draws on top of it. Putting clip before clickable
        // keeps the click ripple inside the circle.
        Box(
            modifier = Modifier.wrapContentSize()
                .padding(top = AppTheme.dimensions.paddingLarge16)
                .padding(start = AppTheme.dimensions.paddingLarge16)
                .align(Alignment.TopStart)
                .clip(CircleShape)
                .clickable(onClick = onBackClick),
            contentAlignment = Alignment.Center
        ) {
            // Back icon, mirrored horizontally.
            Image(
                painter = painterResource(R.drawable.outline_arrow_back_ios_new_24),
                contentDescription = "back_btn",
                modifier = Modifier.size(35.dp).graphicsLayer(scaleX = -1.0f, scaleY = 1.0f)
            )
        }
    }
}
