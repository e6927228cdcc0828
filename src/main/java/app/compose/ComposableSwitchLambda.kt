/*
 * Serves as a two-argument composable lambda whose behaviour is picked by tag: tags 0 to 2 render
 * one item of a lazy list, lazy grid or staggered grid, and every other tag calls a single
 * composable on target again. The index field does two jobs: for the item tags it is the absolute
 * item position, and for the rest it carries the changed bits captured when the restart block was
 * built. LazyListItemProviderImpl.Item wraps tag 0 in a composable lambda and hands it to
 * LazyLayoutPinnableItem, so the list item body runs inside the pinnable wrapper.
 */
package app.compose

import androidx.compose.foundation.text.selection.SelectionHandler
import androidx.compose.material3.SheetWindow
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ContentComposeView
import app.compose.animation.TransitionRunner
import app.compose.grid.GridInterval
import app.compose.grid.GridItemProviderImpl
import app.compose.grid.GridItemScope
import app.compose.runtime.ComposeHelpersKt
import app.compose.staggered.StaggeredGridInterval
import app.compose.staggered.StaggeredGridItemProviderImpl
import app.compose.staggered.StaggeredGridItemScope
import app.compose.text.SelectionHandles
import app.compose.viewinterop.ComposeHostView
import app.compose.window.DialogWindowLayout
import app.compose.window.PopupWindowLayout
import app.intro.ui.IntroScreenKt
import app.navigation.HostNavigator
import app.navigation.Navigator
import app.navigation.backstack.BackStackEntry
import app.ui.common.CommonComposables
import app.ui.favorites.FavouritesScreen
import app.ui.main.MainScreen
import app.ui.screens.ScreenComposables
import com.talravia.dalvivio.features.intro.domain.IntroScreenStateView
import kotlin.jvm.internal.Lambda

/** Item content and restart lambdas for several composables, chosen by [tag]. */
class ComposableSwitchLambda(
    @JvmField val target: Any?,
    @JvmField val index: Int,
    @JvmField val tag: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * changed comes from Compose and is read only by tags 0 to 2; the other tags build their flags
     * from index instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (tag) {
            0 -> {
                // Skips only when bit 0 is clear and bit 1 is set, e.g. changed 2 with a skipping
                // composer; changed 0 or 3 always renders.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val provider = target as LazyListItemProviderImpl
                    val intervals = provider.intervalContent.intervals
                    val index = this.index
                    val interval = intervals.intervalAt(index)
                    // offset is the position inside the found interval: index 4 in an interval
                    // whose startIndex is 3 gives 1, and that local position is what the
                    // interval's item function receives.
                    val offset = index - interval.startIndex
                    val item = (interval.value as ListInterval).item
                    // The item lambda gets the provider's own itemScopeImpl and a changed value of
                    // 0.
                    item.invoke(provider.itemScopeImpl, offset, composer, 0)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same lookup as the list branch, but the grid item receives the shared
                    // GridItemScope.INSTANCE rather than a scope taken from the provider.
                    val intervals = (target as GridItemProviderImpl).intervalContent.intervals
                    val index = this.index
                    val interval = intervals.intervalAt(index)
                    val offset = index - interval.startIndex
                    (interval.value as GridInterval).item.invoke(GridItemScope.INSTANCE, offset, composer, 6)
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val intervals = (target as StaggeredGridItemProviderImpl).intervalContent.intervals
                    val index = this.index
                    val interval = intervals.intervalAt(index)
                    val offset = index - interval.startIndex
                    val staggeredInterval = interval.value as StaggeredGridInterval
                    // The staggered grid also uses a singleton scope and passes 0 as changed.
                    val scope = StaggeredGridItemScope.INSTANCE
                    staggeredInterval.item.invoke(scope, offset, composer, 0)
                }
            }
            3 -> {
                // From here on, index holds captured changed bits; bit 0 is set before
                // ComposeHelpersKt.updateChangedFlags, as in the other restart branches.
                val flags = ComposeHelpersKt.updateChangedFlags(index or 1)
                SelectionHandles.SelectionHandle(target as SelectionHandler, composer, flags)
            }
            4 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(index or 1)
                ScreenComposables.EntryScreen(target as BackStackEntry, composer, flags)
            }
            5 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(index or 1)
                IntroScreenKt.IntroStateItem(target as IntroScreenStateView, composer, flags)
            }
            6 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(index or 1)
                CommonComposables.StateView(target as ContentHolder, composer, flags)
            }
            7 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(index or 1)
                (target as PopupWindowLayout).Content(composer, flags)
            }
            8 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(index or 1)
                (target as DialogWindowLayout).Content(composer, flags)
            }
            9 -> {
                // Unlike the neighbouring branches, these bits go to ComposeHostView.Content
                // without passing through ComposeHelpersKt.updateChangedFlags.
                val flags = index or 1
                (target as ComposeHostView).Content(composer, flags)
            }
            10 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(index or 1)
                (target as SheetWindow).Content(composer, flags)
            }
            11 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(index or 1)
                (target as ContentComposeView).Content(composer, flags)
            }
            12 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(index or 1)
                MainScreen.Screen(target as Navigator, composer, flags)
            }
            13 -> {
                val flags = ComposeHelpersKt.updateChangedFlags(index or 1)
                FavouritesScreen.Screen(target as HostNavigator, composer, flags)
            }
            else -> {
                // Any tag above 13 lands here, so target must be a TransitionRunner for all those
                // values.
                val flags = ComposeHelpersKt.updateChangedFlags(index or 1)
                (target as TransitionRunner).Run(composer, flags)
            }
        }
    }
}
