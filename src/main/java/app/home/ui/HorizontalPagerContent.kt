package app.home.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.talravia.dalvivio.features.main_app.home.domain.models.SliderItemModel
import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel
import com.google.accompanist.pager.PagerScope

/**
 * Renders one slider page and records the pager's visible page as the selected index.
 */
class HorizontalPagerContent(
    private val items: List<SliderItemModel>,
    private val onSlideClick: SliderClickAction,
    private val viewModel: HomeViewModel,
    private val selectedIndex: MutableState<Int?>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        // Skips the page while its index is unchanged
        if (((if ((changed and 0x70) == 0) changed or (if (composer.i(page)) 32 else 16) else changed) and 0x2d1) == 144
            && composer.s()
        ) {
            composer.y()
        } else {
            // The selection is the pager's visible page, not the page composed, since the pager
            // also composes pages ahead of it.
            selectedIndex.value = pagerScope.currentPage
            // page must be below items.size or this throws.
            val item = items[page]
            composer.e(1320170757)
            val clickChanged = composer.l(onSlideClick)
            // Reuses the remembered click callback unless the action changed
            var remembered = composer.f()
            if (clickChanged || remembered === Q.j.a) {
                // The wrapper is rebuilt only when onSlideClick changes, giving SliderItem a
                // stable callback.
                remembered = { slide: Any? -> onSlideClick.invoke(slide) }
                composer.E(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as (Any?) -> Unit
            composer.I()
            SliderItem(
                item,
                onClick,
                viewModel,
                composer,
                512
            )
        }
    }

}
