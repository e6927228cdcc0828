/*
 * Renders one page of the vertical shorts pager and composes a ShortsPlayerItem only for the
 * pager's current page, so other pages stay empty boxes. The player gets the page's short and the
 * loading flag, a pager action, a sheet action that expands the sheet, and handlers that send
 * share and recording-finished events to the view model.
 */
package app.shorts.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortsViewModel
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import pager.PagerPageAction
import player.ShortsPlayerItem

@OptIn(ExperimentalMaterial3Api::class, ExperimentalPagerApi::class)
@Composable
fun PagerScope.ShortsPagerPage(
    page: Int,
    pagerState: PagerState,
    padding: PaddingValues,
    uiState: State<ShortsState>,
    scope: CoroutineScope,
    sheetState: BottomSheetScaffoldState,
    viewModel: ShortsViewModel
) {
    Box(Modifier.fillMaxSize()) {
        // Only the page currently shown gets a player.
        if (pagerState.currentPage == page) {
            // Reading shorts[page] relies on the pager's count being shorts.size, which
            // ShortsScreenContent sets.
            ShortsPlayerItem(
                Modifier.padding(padding),
                uiState.value.shorts[page],
                uiState.value.loading,
                PagerPageAction(pagerState, scope),
                LaunchSheetAction(scope, sheetState, 1),
                ShortsIntentHandler(viewModel, 0),
                ShortsIntentHandler(viewModel, 1)
            )
        }
    }
}
