/*
 * Builds the favourites screen from the view model's state and routes its side effects to
 * navigation. Entering composition sends ReloadFavoritesEvent, and a pull on the grid sends the
 * same event through FavoritesViewModelAction(model, 0). Side effects come back on
 * model.sideEffectFlow to handleFavoritesSideEffect, which opens a content id through navigation
 * or calls hostNavigation. In the root Box the title-and-grid column comes first, then the loading
 * overlay, then the empty view, so each later one draws above the earlier ones.
 */
package favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel
import components.CollectEvents
import app.theme.AppTheme
import app.home.ui.VideoCard
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel

/**
 * A centred column holding the icon, title, description and a 180 by 50 dp button, with 24
 * horizontal padding added to the caller's modifier; FavoritesScreen passes
 * FavoritesViewModelAction(model, 1) as onClick.
 */
@Composable
fun EmptyFavoritesContent(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val spacing = AppTheme.dimensions
    val typeStyle = AppTheme.typography
    val viewModifier = modifier.padding(horizontal = spacing.paddingXLarge24)
    Column(
        modifier = viewModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon, title, description and button text of the empty favourites view.
        val resId = R.drawable.img_favourites
        val icon = painterResource(resId)
        val startSpace = spacing.paddingXXXLarge40
        Image(painter = icon, contentDescription = null, modifier = Modifier.padding(bottom = startSpace))
        val titleId = R.string.text_favourites_not_done
        val titleText = stringResource(titleId)
        val sizeMd = spacing.textSizeLarge16
        Text(
            text = titleText,
            modifier = Modifier.fillMaxWidth().padding(spacing.paddingLarge16),
            color = AppTheme.colors.text,
            textAlign = TextAlign.Center,
            style = typeStyle.bodyStyle.copy(fontSize = sizeMd)
        )
        val descId = R.string.text_favourites_description
        val descText = stringResource(descId)
        val size = spacing.textSizeLarge16
        Text(
            text = descText,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.text,
            textAlign = TextAlign.Center,
            style = typeStyle.bodyStyle.copy(fontSize = size)
        )
        val buttonModifier = Modifier.fillMaxWidth().padding(top = spacing.paddingXLarge24 * 2)
        Box(modifier = buttonModifier, contentAlignment = Alignment.Center) {
            // RoundedCornerShape(30) is a percentage of the shorter side, so the 50 dp height
            // gives 15 dp corners; clickable comes after size, so the tappable area is exactly the
            // 180 by 50 box.
            val clickableModifier = Modifier
                .width(180.dp)
                .height(50.dp)
                .background(AppTheme.colors.primary, RoundedCornerShape(30))
                .clickable { onClick() }
            Box(modifier = clickableModifier, contentAlignment = Alignment.Center) {
                val buttonId = R.string.text_favourites_explore
                val buttonText = stringResource(buttonId)
                val buttonStyle = typeStyle.bodyStyle
                val textSize = spacing.textSizeLarge16
                val fontStyle = buttonStyle.copy(color = Color.White, fontSize = textSize)
                Text(text = buttonText, style = fontStyle)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoritesScreen(
    model: FavoritesViewModel = hiltViewModel(),
    navigation: (String) -> Unit,
    hostNavigation: () -> Unit
) {
    // Reading stateResult.value during composition subscribes that block, so each new
    // FavoritesViewState from the model recomposes it.
    val stateResult = model.state
    val lifecycleOwner = LocalLifecycleOwner.current
    // The constant key runs this once per entry into composition, not on each recomposition;
    // returning to the screen loads again.
    LaunchedEffect(null) {
        loadFavoritesOnStart(model)
    }
    // Keyed on both callbacks, so CollectEvents gets the same handler across recompositions and a
    // new one only when a callback changes.
    val sideEffectHandler = remember(navigation, hostNavigation) {
        { effect: Any? -> handleFavoritesSideEffect(effect, navigation, hostNavigation) }
    }
    CollectEvents(model.sideEffectFlow, sideEffectHandler)
    val rootModifier = Modifier.fillMaxSize()
    Box(
        modifier = rootModifier.padding(top = AppTheme.dimensions.paddingXXXLarge40),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            val titleId = R.string.text_favourites
            val titleText = stringResource(titleId)
            val fillWidth = Modifier.fillMaxWidth()
            val typeStyle = AppTheme.typography.bodyStyle
            val sizeStyle = typeStyle.copy(fontSize = AppTheme.dimensions.textSizeLarge16)
            Text(
                text = titleText,
                modifier = fillWidth,
                color = AppTheme.colors.text,
                textAlign = TextAlign.Center,
                style = sizeStyle
            )
            val listPadding = AppTheme.dimensions.paddingLarge16
            // Pull-to-refresh: a pull sends ReloadFavoritesEvent through action 0, and the indicator
            // stops once the state is neither loading nor refreshing.
            val pullState = rememberPullToRefreshState()
            // A pull released past the threshold turns isRefreshing on; the effect then enters
            // composition and runs the reload once. It leaves composition when endRefresh clears
            // the flag, so the next pull launches it again.
            if (pullState.isRefreshing) {
                LaunchedEffect(true) { FavoritesViewModelAction(model, 0)() }
            }
            // This restarts whenever either flag changes, and it ends the refresh only when a
            // change leaves both false. For example, loading going true and then false restarts it
            // twice, and only the second run calls endRefresh.
            LaunchedEffect(stateResult.value.isRefreshing, stateResult.value.loading) {
                if (!stateResult.value.isRefreshing && !stateResult.value.loading) pullState.endRefresh()
            }
            // nestedScroll hands the grid's overscroll at the top to pullState, and the container
            // drawn after the grid shows the indicator over its top centre.
            Box(
                modifier = Modifier
                    .padding(start = listPadding, top = listPadding, end = listPadding)
                    .fillMaxSize()
                    .nestedScroll(pullState.nestedScrollConnection)
            ) {
                FavoritesList(stateResult, model)
                PullToRefreshContainer(state = pullState, modifier = Modifier.align(Alignment.TopCenter))
            }
        }
        // Fades AnimatedVisibilityPaddingLambda in while loading is true and out once it turns
        // false, covering the column.
        val initial = stateResult.value
        AnimatedVisibility(
            visible = initial.loading,
            enter = fadeIn(),
            exit = fadeOut(),
            content = AnimatedVisibilityPaddingLambda
        )
        // By default this is true only for a non-null empty list, so while favorites is null the
        // empty view stays hidden.
        val emptyFlag = stateResult.value.emptyViewVisibility
        AnimatedVisibility(visible = emptyFlag, enter = fadeIn(), exit = fadeOut()) {
            EmptyFavoritesContent(
                modifier = Modifier.fillMaxSize(),
                onClick = FavoritesViewModelAction(model, 1)
            )
        }
    }
}

/** The first load of the list, when the screen is shown. */
private fun loadFavoritesOnStart(model: FavoritesViewModel) {
    // This is the same event a pull sends through FavoritesViewModelAction(model, 0), so the first
    // load and a refresh take one path.
    model.sendEvent(ReloadFavoritesEvent.instance)
}

/** A favourite's click opens its details through [navigation]; the empty view's button goes to [hostNavigation]. */
private fun handleFavoritesSideEffect(effect: Any?, navigation: (String) -> Unit, hostNavigation: () -> Unit) {
    // No else branch, so any other effect, null included, is ignored; EmptyFavoritesEffect is
    // matched by equality and ToDetailsScreen by type.
    when (effect) {
        is ToDetailsScreen -> navigation(effect.contentId)
        EmptyFavoritesEffect -> hostNavigation()
    }
}

/**
 * The favourites as a grid of 120 by 180 video cards (the list card size of comments/VideoListContent);
 * a card's click sends OnItemClick.
 */
@Composable
private fun FavoritesList(state: State<FavoritesViewState>, model: FavoritesViewModel) {
    // Adaptive fits as many columns of at least 120 dp as the width allows, with 8 dp gaps. On a
    // 360 dp screen, the 328 dp left after the side paddings gives (328 + 8) / (120 + 8) = 2
    // columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(120.dp),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium8),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium8)
    ) {
        // A null list shows no items. Each item is cast to VideoModel, so any other element type
        // throws here.
        items(state.value.favorites.orEmpty()) { item ->
            VideoCard(item as VideoModel, onClick = { model.sendEvent(OnItemClick(it.id)) }, cardWidth = 120.dp, thumbnailHeight = 180.dp)
        }
    }
}
