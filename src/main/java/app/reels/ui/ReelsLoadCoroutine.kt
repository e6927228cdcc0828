/*
 * Runs the view model's reel load and stores whatever it returns in the shared reference for the
 * caller to read.
 */
package app.reels.ui

import com.talravia.dalvivio.features.main_app.reels.presentation.ReelsViewModel
import kotlin.jvm.internal.Ref

class ReelsLoadCoroutine(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val viewModel: ReelsViewModel,
) {
    suspend fun run() {
        resultRef.element = viewModel.loadReels()
    }
}
