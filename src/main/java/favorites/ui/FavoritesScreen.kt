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
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel
import app.common.CollectSideEffects
import app.theme.AppTheme
import app.home.ui.DialogState

/**
 * Empty-state view: icon, title, description and a rounded button that calls onClick.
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
        // Resource ids are fixed numeric values, so they must match the generated resource table.
        val resId = 2131231391
        val icon = painterResource(resId)
        val startSpace = spacing.paddingXXXLarge40
        Image(painter = icon, contentDescription = null, modifier = Modifier.padding(bottom = startSpace))
        val titleId = 2131886510
        val titleText = stringResource(titleId)
        val sizeMd = spacing.textSizeLarge16
        Text(
            text = titleText,
            modifier = Modifier.fillMaxWidth().padding(spacing.paddingLarge16),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = typeStyle.bodyLarge.copy(fontSize = sizeMd)
        )
        val descId = 2131886121
        val descText = stringResource(descId)
        val size = spacing.textSizeLarge16
        Text(
            text = descText,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = typeStyle.bodyMedium.copy(fontSize = size)
        )
        // Twice the 24 padding, 48 at that scale, separates the button from the text.
        val buttonModifier = Modifier.fillMaxWidth().padding(top = spacing.paddingXLarge24 * 2)
        Box(modifier = buttonModifier, contentAlignment = Alignment.Center) {
            // Fixed 180 by 50 button; clickable comes after background so the ripple covers the
            // filled shape.
            val clickableModifier = Modifier
                .width(180.dp)
                .height(50.dp)
                .background(AppTheme.colors.primary, RoundedCornerShape(30))
                .clickable { onClick() }
            Box(modifier = clickableModifier, contentAlignment = Alignment.Center) {
                val buttonId = 2131886139
                val buttonText = stringResource(buttonId)
                val buttonStyle = typeStyle.bodyLarge
                val textSize = spacing.textSizeLarge16
                val fontStyle = buttonStyle.copy(color = Color.White, fontSize = textSize)
                Text(text = buttonText, style = fontStyle)
            }
        }
    }
}

/**
 * Favorites screen: title, pull-to-refresh list, fade-in loading and empty overlays, and a dialog
 * layer.
 */
@Composable
fun FavoritesScreen(
    model: FavoritesViewModel = hiltViewModel(),
    navigation: L1.p,
    hostNavigation: L1.q_2
) {
    val stateResult = model.state
    val lifecycleOwner = LocalLifecycleOwner.current
    // Held across recompositions so side effects can change the dialog shown at the bottom of the
    // box.
    val dialogState = remember { mutableStateOf(DialogState()) }
    // Constant key runs the first load once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(null) {
        loadFavoritesOnStart(model)
    }
    // Handler is rebuilt only when a navigation object changes, keeping the collector from
    // restarting each recomposition.
    val sideEffectHandler = remember(navigation, hostNavigation) {
        { effect: Any? -> handleFavoritesSideEffect(effect, navigation, hostNavigation, dialogState) }
    }
    CollectSideEffects(model.sideEffect, sideEffectHandler)
    val rootModifier = Modifier.fillMaxSize()
    // Children stack in this box; later ones draw above earlier ones, so overlays follow the list.
    Box(
        modifier = rootModifier.padding(top = AppTheme.dimensions.paddingXXXLarge40),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            val titleId = 2131886499
            val titleText = stringResource(titleId)
            val fillWidth = Modifier.fillMaxWidth()
            val typeStyle = AppTheme.typography.bodyLarge
            val sizeStyle = typeStyle.copy(fontSize = AppTheme.dimensions.textSizeLarge16)
            Text(
                text = titleText,
                modifier = fillWidth,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = sizeStyle
            )
            val listPadding = AppTheme.dimensions.paddingLarge16
            // Pull-to-refresh follows isRefreshing from state; a pull sends ReloadEvent through
            // action 0.
            SwipeRefresh(
                state = rememberSwipeRefreshState(stateResult.value.isRefreshing),
                onRefresh = FavoritesViewModelAction(model, 0),
                modifier = Modifier
                    .padding(start = listPadding, top = listPadding, end = listPadding)
                    .fillMaxSize()
            ) {
                FavoritesList(stateResult, model)
            }
        }
        val initial = stateResult.value
        // Loading overlay fades with the loading flag, independent of the empty view.
        AnimatedVisibility(
            visible = initial.loading,
            enter = fadeIn(),
            exit = fadeOut(),
            content = AnimatedVisibilityPaddingLambda
        )
        // Read from current state each recomposition so the empty view tracks the latest list.
        val emptyFlag = stateResult.value.emptyViewVisibility
        AnimatedVisibility(visible = emptyFlag, enter = fadeIn(), exit = fadeOut()) {
            EmptyFavoritesContent(
                modifier = Modifier.fillMaxSize(),
                onClick = FavoritesViewModelAction(model, 1)
            )
        }
        // Drawn last so dialogs sit above list and overlays.
        app.home.ui.ProfileScreens.SkeletonList(dialogState.value)
    }
}
