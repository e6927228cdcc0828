/*
 * Shows the shorts screen and its picker sheet. ShortsPlayer holds the state both parts share: the
 * pager position, the sheet's scaffold state and one coroutine scope. It passes the same
 * closeSheet action to the sheet's close icon and to its item clicks. ShortsSection only renders
 * the list it is given and reports a tapped index, leaving the scroll and the closing to its
 * caller. ShortsScreenContent receives the same pager and sheet states, so the sheet and the pager
 * act on one shared position.
 */
package com.talravia.dalvivio.features.main_app.shorts.presentation

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.shorts.ui.LaunchSheetAction
import app.shorts.ui.PagerScrollEffect
import app.shorts.ui.ShortsScreenContent
import app.theme.AppTheme
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo
import kotlinx.coroutines.launch

/**
 * The shorts screen: a vertical pager of the loaded shorts under a bottom sheet that lists them
 * all. The sheet is closed (peek height 0) until a short's list button opens it; choosing a short
 * there jumps the pager to it and closes the sheet. The back button finishes the activity.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPagerApi::class)
@Composable
fun ShortsPlayer(viewModel: ShortsViewModel) {
    // The as? cast gives null when the context is not an Activity; then the back action below
    // finishes nothing.
    val activity = LocalContext.current as? Activity
    // The state holder itself goes to ShortsScreenContent, while the sheet reads uiState.value
    // inside its own content lambda, so a new list of shorts recomposes that lambda.
    val uiState = viewModel.state
    // One pager state serves both the pager in ShortsScreenContent and the jumps chosen in the
    // sheet, so a chosen index scrolls the pager the user actually sees.
    val pagerState = rememberPagerState()
    val scope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetScaffoldState()
    // Built here and shared by the close icon and every item click, so both paths close the sheet
    // the same way.
    val closeSheet = LaunchSheetAction(scope, sheetState, 0)

    BottomSheetScaffold(
        scaffoldState = sheetState,
        sheetPeekHeight = 0.dp,
        sheetContent = {
            ShortsSection(closeSheet, uiState.value.shorts) { page ->
                scope.launch(block = PagerScrollEffect(pagerState, page))
                closeSheet()
            }
        }
    ) { padding ->
        ShortsScreenContent(
            padding,
            uiState,
            pagerState,
            { activity?.finish() },
            scope,
            sheetState,
            viewModel
        )
    }
}

/**
 * The sheet's content: a 340-high column with a close row above a grid of 55-wide boxes, one per
 * short, each showing its title.
 */
@Composable
private fun ShortsSection(closeAction: () -> Unit, shorts: List<ShortVideo>, onItemClicked: (Int) -> Unit) {
    // Paddings, spacings and corner radii all come from the theme's dimensions, so they change
    // together when the theme does.
    val dimens = AppTheme.dimensions
    // The fixed 340 dp height bounds the grid; with more shorts than fit, the lazy grid scrolls
    // inside it rather than growing the sheet.
    Column(
        Modifier
            .fillMaxWidth()
            .height(340.dp)
            .background(AppTheme.colors.background, RoundedCornerShape(topStart = dimens.paddingLarge16, topEnd = dimens.paddingLarge16))
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = dimens.paddingLarge16)
                .padding(horizontal = dimens.paddingLarge16),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is clipped to a circle before clickable is applied, so the touch ripple is
            // round rather than square.
            Icon(
                Icons.Filled.Close,
                contentDescription = "close_bottom_sheet",
                tint = Color.White,
                modifier = Modifier
                    .size(25.dp)
                    .clip(CircleShape)
                    .clickable(onClick = closeAction)
            )
        }
        // Adaptive(55.dp) fits as many columns of at least 55 dp as the padded width allows; for
        // instance 300 dp of room with no spacing gives five 60 dp columns, and each fixed 55 dp
        // box sits inside its wider cell.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(55.dp),
            modifier = Modifier
                .padding(horizontal = dimens.paddingLarge16)
                .padding(top = dimens.paddingLarge16),
            horizontalArrangement = Arrangement.spacedBy(dimens.paddingMedium8),
            verticalArrangement = Arrangement.spacedBy(dimens.paddingMedium8)
        ) {
            // The index passed up is the position in this list and is used as the pager's page
            // index, so the sheet and the pager must show the same list in the same order.
            itemsIndexed(shorts) { index, video ->
                Box(
                    Modifier
                        .size(55.dp)
                        .background(Color(0xFF414651), RoundedCornerShape(dimens.paddingMedium8))
                        .clickable { onItemClicked(index) },
                    contentAlignment = Alignment.Center
                ) {
                    // maxLines = 2 cuts long titles short, since the box is only 55 dp square.
                    Text(text = video.title, color = Color.White, style = AppTheme.typography.labelStyle, maxLines = 2)
                }
            }
        }
    }
}
