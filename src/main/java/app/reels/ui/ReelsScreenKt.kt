package app.reels.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.ComposeHelpers
import app.compose.MultiCaseLambda
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.reels.presentation.ReelsViewModel
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import app.home.ui.LoadingIndicator
import navigation.NavController
import widgets.LoadingIndicatorView

@Composable
fun ReelsScreen(
    viewModel: ReelsViewModel = hiltViewModel(),
    navController: NavController,
) {
    // Starts on the first reel; the same state object drives the pager and is handed to every
    // ReelItem so items can read or move the current page.
    val pagerState = rememberPagerState(initialPage = 0)
    val coroutineScope = rememberCoroutineScope()
    // Holds the overlay state shown by LoadingIndicatorView at the bottom of the box; the
    // side-effect handler receives this same holder so it can change it.
    val loadingState = remember { mutableStateOf(LoadingIndicator()) }
    val context = LocalContext.current
    ComposeHelpers.collectSideEffects(
        viewModel.sideEffect,
        MultiCaseLambda(navController, context, loadingState, 1),
    )
    // Keyed on Unit, so the open hook runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        onReelsOpened(context)
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first so it sits behind the pager and both loading indicators.
        Image(
            painter = painterResource(R.drawable.ic_home_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
        val reelsState = viewModel.state.value.reels
        // A null list draws no pager at all, while an empty list gives a pager with zero pages;
        // either way only the background and indicators show.
        if (reelsState != null) {
            VerticalPager(
                count = reelsState.size,
                modifier = Modifier.fillMaxSize(),
                state = pagerState,
            ) { page ->
                val reel = reelsState[page]
                ReelItem(
                    viewModel = viewModel,
                    pagerState = pagerState,
                    reel = reel,
                    coroutineScope = coroutineScope,
                )
            }
        }
        // Fades the centered spinner in and out with the view state's loading flag, separately
        // from the overlay drawn below.
        AnimatedVisibility(
            visible = viewModel.state.value.loading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            CircularProgressIndicator()
        }
        LoadingIndicatorView(loadingState.value)
    }
}
