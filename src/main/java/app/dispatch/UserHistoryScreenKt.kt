/*
 * Renders the user-history screen: a back bar, a paged list of watched items, a loading dialog and
 * a fading empty state, all read from the view model's state. UserHistoryScreen sends Init once on
 * entry, then LoadNextPage when the list sits at its bottom with a non-empty userHistoryTest. Taps
 * on a thumbnail become OnItemClick events, and the view model answers through its side-effect
 * flow, which the screen maps onto the caller's navigation lambdas. EmptyState and UserHistoryItem
 * hold no state and take their styling from theme composition locals.
 */
package app.dispatch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.userHistory.domain.UserHistoryModel
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryViewModel
import com.talravia.dalvivio.utils.extensions.isAtBottom
import app.theme.AppTheme
import app.theme.AppFonts.LocalTypography
import app.theme.AppPalette.LocalPalette
import app.theme.DimensionsLocal.LocalDimensions
import app.home.ui.backButtonBar
import components.CollectEvents
import app.loading.LoadingDialog

/**
 * Centers a 160 dp person icon above a caption, filling all the space it gets so the pair sits in
 * the middle of whatever area is left below the back bar.
 */
@Composable
fun EmptyState() {
    // Screen content
    Column(modifier = Modifier.fillMaxSize(),verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(id = R.drawable.custom_icon_person_filled_24),
            contentDescription = null,
            modifier = Modifier.size(160.dp))
        // The caption spans the full width, minus horizontal padding, so TextAlign.Center centers
        // each wrapped line and not just a narrow text box.
        Text(
            text = stringResource(R.string.user_history_empty_state_caption),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.bodyStyle.copy(
                color = LocalPalette.current.primary,
                fontSize = LocalDimensions.current.textSizeMedium14
            ),
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = LocalDimensions.current.paddingXLarge24)
                .padding(top = LocalDimensions.current.paddingLarge16)
        )
    }
}


/**
 * One history row: a cropped 150 by 100 dp thumbnail on the left, with the name, episode name and
 * date stacked on its right. Only the thumbnail is clickable, and it passes the item's contentId
 * and its possibly null episodeId to onItemClick.
 */
@Composable
fun UserHistoryItem(item: UserHistoryModel,onItemClick :(contentId: String,episodeId: String?) -> Unit) {


    // Screen content
    Column(
        modifier = Modifier
            .background(color = AppTheme.colors.overlay, shape = RectangleShape)
            .padding(bottom = LocalDimensions.current.paddingXLarge24)
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .background(color = Color(0xFF0D0D19), shape = RectangleShape),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // An Int passed to RoundedCornerShape is a percent of the shorter side, so the corners
            // here come to 8 percent of 100 dp, which is 8 dp.
            Surface(
                shape = RoundedCornerShape(8),
                modifier = Modifier
                    .width(150.dp)
                    .height(100.dp)
                    .background(color = AppTheme.colors.overlay, shape = RectangleShape)
            ) {
                // Crop scales the image until it covers the whole box and trims the overflow, and
                // the shaped Surface clips it to the rounded corners.
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { onItemClick(item.contentId, item.episodeId) },
                    contentScale = ContentScale.Crop
                )
            }
            Column(
                modifier = Modifier
                    .padding(start = LocalDimensions.current.paddingSmall4)
                    .background(color = AppTheme.colors.overlay, shape = RectangleShape)
            ) {
                Text(
                    text = item.name,
                    color = LocalPalette.current.primary,
                    style = LocalTypography.current.labelStyle,

                    )
                Text(
                    text = item.episodeName,
                    color = Color.LightGray,
                    style = LocalTypography.current.titleStyle,
                    modifier = Modifier.padding(top = LocalDimensions.current.paddingLarge16)

                )
                // A null date is shown as an empty string, so the row keeps its layout and does
                // not fail.
                Text(
                    text = item.date?:"",
                    color = Color.LightGray,
                    style = LocalTypography.current.titleStyle,
                    modifier = Modifier.padding(top = LocalDimensions.current.paddingLarge16)

                )

            }

        }


    }
}


/**
 * Connects the view model to the UI. By default Hilt supplies the view model, so callers pass only
 * the navigation lambdas. Navigation is driven by effects emitted on sideEffectFlow and not by
 * fields in the state.
 */
@Composable
fun UserHistoryScreen(  viewModel: UserHistoryViewModel = hiltViewModel(),
                        onBackPressed: () -> Unit,
                        toPlayerScreen: (contentId: String, episodeId: String?) -> Unit,
)
{
    val state by viewModel.state
    // Keyed on a constant, so Init is sent once when the screen enters composition and is not sent
    // again on recomposition.
    LaunchedEffect(null) {
        viewModel.sendEvent(UserHistoryEvent.Init)
    }

    CollectEvents(viewModel.sideEffectFlow) { sideEffect ->
        when (sideEffect) {
            // OnBackClick is matched by equality as a single value, while ToPlayerScreen needs an
            // is-check because it carries ids.
            OnBackClick -> onBackPressed()
            is ToPlayerScreen -> {
                toPlayerScreen(sideEffect.contentId, sideEffect.episodeId)
            }
            // A failed page load changes nothing on screen.
            is UserHistoryEffect.OnFailure -> Unit

        }
    }

    // Shown or hidden purely from state.loading, so the view model alone decides when the dialog
    // appears.
    LoadingDialog(state.loading)

    val lazyListState = rememberLazyListState()
    // Sent once each time the list reaches its bottom or a new page arrives there; the check is on
    // userHistoryTest, not the displayed userHistory.
    val atBottom = lazyListState.isAtBottom
    // While userHistoryTest is null or empty, reaching the bottom sends nothing, because both
    // conditions must hold for a request.
    LaunchedEffect(atBottom, state.userHistoryTest) {
        if(!(state.userHistoryTest.isNullOrEmpty()) && atBottom){
            viewModel.sendEvent(UserHistoryEvent.LoadNextPage)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
            .background(color = AppTheme.colors.overlay, shape = RectangleShape)

    ) {

        // The bar's back button calls onBackPressed directly, without going through the view
        // model, and an OnBackClick effect reaches the same callback.
        backButtonBar(onBackButtonClicked = { onBackPressed() })

        LazyColumn(
            state = lazyListState,
            modifier = Modifier.padding(top = AppTheme.dimensions.paddingXLarge24)
        ) {
            // A null list renders no rows. Items are not keyed, so rows are matched by position as
            // pages are appended.
            items(state.userHistory ?: emptyList<UserHistoryModel>()){
                // A click goes to the view model as OnItemClick and does not call toPlayerScreen
                // directly, so the player opens only if a ToPlayerScreen effect comes back.
                UserHistoryItem(item = it,
                    onItemClick = { contentId: String, episodeId: String? ->
                        viewModel.sendEvent(OnItemClick(
                            contentId=contentId,
                            episodeId = episodeId
                        )) })
            }


        }

        // Placed after the list in the Column, so the empty state appears below the back bar. Its
        // visibility follows the derived showEmptyState flag.
        AnimatedVisibility(
            visible = state.showEmptyState,
            enter = fadeIn(),
            exit = fadeOut()
        ) {

            EmptyState()

        }
    }
}
