/*
 * A reusable (Throwable?) -> Unit that holds three untyped captures whose meaning depends on
 * caseIndex; each call casts the captures to the types its case expects.
 */
package app.compose

import app.shorts.ui.ShareSideEffect
import com.example.shaerdmodule.short_link.data.ShortLinkResponse
import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortsViewModel
import kotlin.jvm.internal.Ref

/**
 * One-argument lambda shared by several callers; [caseIndex] selects what it does with the
 * captured values.
 */
class MultiCaseLambda(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val caseIndex: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Only caseIndex 6 acts; any other value does nothing, and the cause is never read.
        when (caseIndex) {
            // Completion of the shorts share job: capture1 is the ShortsViewModel, capture2 the
            // ref the job filled with the short link and capture3 the shared ShortVideo.
            6 -> {
                val viewModel = capture1 as ShortsViewModel
                // Sharing ends however the job finished.
                viewModel.reduceState { copy(loading = false) }
                // A failed or cancelled job leaves the ref empty, and nothing is shared.
                val response = (capture2 as Ref.ObjectRef<*>).element as ShortLinkResponse? ?: return
                val contentName = (capture3 as ShortVideo).contentName
                // The short URL and content name go out as one ShareSideEffect only after loading
                // has been cleared.
                viewModel.sendSideEffect { ShareSideEffect(response.shortUrl, contentName) }
            }
        }
    }
}
