package app.reels.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.reels.presentation.ReelsViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import androidx.navigation.NavController
import app.content.ContentLinks
import com.talravia.dalvivio.utils.extensions.showShareDialog
import components.CollectEvents

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ReelsScreen(
    viewModel: ReelsViewModel = hiltViewModel(),
    navController: NavController,
) {
    // Starts on the first reel; the same state object drives the pager and tells each ReelItem
    // whether it is the page on screen; a finished reel moves it to the next page.
    val pagerState = rememberPagerState(initialPage = 0)
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The view model's one side effect is the share of a reel's link.
    CollectEvents(viewModel.sideEffectFlow) { effect ->
        if (effect is ShareContent) context.showShareDialog(effect.longUrl)
    }
    // Keyed on Unit: the screen stays on while the reels are open, and may turn off again once
    // they are left.
    DisposableEffect(Unit) {
        (context as? Activity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            (context as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first so it sits behind the pager and the loading indicator.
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
                // Only the page on screen plays. Watch opens the reel's full content; share sends
                // the content's link, built from the full content id, to the view model.
                ReelItem(
                    modifier = Modifier.fillMaxSize(),
                    isActive = pagerState.currentPage == page,
                    reelUrl = reel.videoUrl,
                    videoTitle = reel.title,
                    videoCaption = reel.snippetName,
                    onClickPlay = { navController.navigate("DetailsScreen/${reel.fullContentId}") },
                    onReelFinished = PageNavigationLambda(coroutineScope, pagerState),
                    onClickShare = {
                        viewModel.sendEvent(
                            ShareContent(ContentLinks.buildContentUrl(reel.fullContentId.toString()), reel.title)
                        )
                    },
                )
            }
        }
        // Fades the centered spinner in and out with the view state's loading flag.
        AnimatedVisibility(
            visible = viewModel.state.value.loading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            CircularProgressIndicator()
        }
    }
}
