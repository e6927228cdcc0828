/*
 * Renders one pager page. For the page index it builds a ReelItem from that reel's video URL,
 * title and snippet name, and wires in open, next-page and share callbacks.
 */
package app.reels.ui

import player.BillingCoroutines
import androidx.compose.foundation.layout.W_2
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerState
import com.talravia.reels.domain.models.ReelDataModel
import com.talravia.dalvivio.features.main_app.reels.presentation.ReelsViewModel
import com.google.accompanist.pager.PagerScope
import K8.c_2

class ReelsPagerContent(
    private val pagerState: PagerState,
    private val reels: List<ReelDataModel>,
    private val model: ReelsViewModel,
    private val scope: c_2
) : Function2<PagerScope, Int, Unit> {
    override fun invoke(
        scope: PagerScope,
        it: Int
    ) {
        // isActive holds when pagerState.j() equals this page's index. this.scope is the
        // constructor's scope, not the PagerScope parameter of the same name. (model, reels, it)
        // opens full content and (reels, it, model) shares.
        BillingCoroutines.ReelItem(modifier = W_2.n(
            W_2.c(
                Modifier,
                1f
            )
        ), isActive = pagerState.j() == it, reels[it].videoUrl,
            reels[it].title, reels[it].snippetName, ReelActionLambda(model, reels, it),
            PageNavigationLambda(this.scope, pagerState),
            ReelActionLambda(reels, it, model), null, null, null, null, null
        )
    }
}
