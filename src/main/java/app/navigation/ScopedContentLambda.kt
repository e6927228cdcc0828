/*
 * Dispatches one four-argument lambda to six composable bodies chosen by kind, using three
 * captured values whose types also depend on kind. invoke casts its untyped arguments and the
 * captured values to what the chosen body expects. A mismatched kind and set of values therefore
 * fails with a ClassCastException during composition. The bodies render a navigation entry, a
 * scaled pager card, an episode row, an icon button, a category item and a profile colour item.
 * The list-item bodies index into a captured list and use the changed flags to skip work when
 * their inputs are unchanged.
 */
package app.navigation

import android.support.v4.media.session.NavigationHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.cardElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.ColorSelectAction
import androidx.compose.ui.platform.LinkOpener
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import com.talravia.dalvivio.features.main_app.details.domain.models.EpisodeDataModel
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.ProfileColoresModel
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.math.abs
import app.common.VideoItemLambda1
import app.composable.composableLambda
import app.home.ui.CategoryItem
import app.home.ui.EpisodeItem
import app.home.ui.MailIconButton
import app.home.ui.MailIconItem
import app.theme.LocalDimensions
import app.navigation3.NavBackStackEntry
import app.navigation3.NavHostController
import app.di.activity.ForwardingLambda
import app.compose.lambdas.ContentLambda
import app.details.EpisodeClickHandler
import app.graphics.ColorValue
import app.pager.DefaultTrackPlayer
import app.pager.TrackPlayer
import app.saveable.LocalValues
import editprofile.EditProfileComposables

/**
 * For the list bodies, the second argument is the item index, the third is the Composer and the
 * fourth is the changed flags. Kind 0 instead receives an animated scope, a back-stack entry and
 * the Composer.
 */
class ScopedContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(
        scopeOrValues: Any?,
        itemOrEntry: Any?,
        indexOrComposer: Any?,
        composerOrSnapshot: Any?,
    ): Any {
        // Kinds 0 and 1 never read the fourth argument. Kinds 1, 3 and the default case never read
        // the first.
        return when (kind) {
            0 -> renderNavHost(
                animatedScope = scopeOrValues as AnimatedContentScope,
                entry = itemOrEntry as NavBackStackEntry,
                composer = indexOrComposer as Composer,
            )

            // pagerState is cast to DefaultTrackPlayer, but the body uses only the TrackPlayer
            // members currentPage and currentPageOffsetFraction.
            1 -> renderTrackPlayerItem(
                itemIndex = itemOrEntry as Int,
                composer = indexOrComposer as Composer,
                trackList = first as List<VideoModel>,
                pagerState = second as DefaultTrackPlayer,
                onTrackChange = third as Function1<VideoModel, Unit>,
            )

            2 -> renderDetailsEpisode(
                scope = scopeOrValues as LazyItemScope,
                index = itemOrEntry as Int,
                composer = indexOrComposer as Composer,
                changed = composerOrSnapshot as Int,
                episodes = first as List<EpisodeDataModel>,
                viewModel = second as DetailsViewModel,
                details = third as ContentDetailsModel,
            )

            // The LinkOpener held in second is passed on as the button's text colour argument.
            3 -> renderFavoriteButton(
                index = itemOrEntry as Int,
                composer = indexOrComposer as Composer,
                changed = composerOrSnapshot as Int,
                cards = first as List<MailIconItem>,
                handler = second as LinkOpener,
                onPress = third as Function0<Unit>,
            )

            // second is passed uncast so that a null selection can pass through.
            // renderCategoryItem casts it to a nullable CategoryModel.
            4 -> renderCategoryItem(
                scope = scopeOrValues as LazyItemScope,
                index = itemOrEntry as Int,
                composer = indexOrComposer as Composer,
                changed = composerOrSnapshot as Int,
                categories = first as List<CategoryModel>,
                selectedCategory = second,
                onSelect = third as Function1<CategoryModel, Unit>,
            )

            else -> renderProfileButton(
                index = itemOrEntry as Int,
                composer = indexOrComposer as Composer,
                changed = composerOrSnapshot as Int,
                actions = first as List<ColorValue>,
                viewModel = second as EditScreenViewModel,
                navController = third as NavHostController,
            )
        }
    }

    /**
     * Renders the back-stack entry that AnimatedContent is showing. The matching entry and the
     * AnimatedContentScope are bound into a ContentLambda, which NavigationHandler renders with
     * the LocalValues held in second.
     */
    private fun renderNavHost(
        animatedScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
    ) {
        // In inspection mode the back stack comes straight from the navigator state's flow;
        // otherwise it comes from the MutableState held in third. Both must hold NavBackStackEntry
        // lists. If no entry equals the given one, nothing is rendered.
        val history = if (composer.consume(LocalInspectionMode)) {
            (first as NavDestinationsHolder).navigatorState().backStack.flow.value as List<NavBackStackEntry>
        } else {
            (third as MutableState<*>).value as List<NavBackStackEntry>
        }

        // The most recent matching entry is the one to show.
        history.lastOrNull { current -> entry == current }?.let { current ->
            NavigationHandler.render(
                history = current,
                localValues = second as LocalValues,
                content = composableLambda(
                    -1425390790,
                    composer,
                    ContentLambda(
                        kind = 10,
                        entry = current,
                        navScope = animatedScope,
                    ),
                ),
                composer = composer,
                changed = 456,
            )
        }
    }

    /**
     * Draws one pager page as a clickable card whose scale depends on its distance from the
     * current page. Clicking passes that page's track to onTrackChange.
     */
    private fun renderTrackPlayerItem(
        itemIndex: Int,
        composer: Composer,
        trackList: List<VideoModel>,
        pagerState: TrackPlayer,
        onTrackChange: Function1<VideoModel, Unit>,
    ) {
        // The index comes from the pager, so the pager must not report more pages than trackList
        // holds; an out-of-range index throws.
        val track = trackList[itemIndex]
        // The offset is 0 for the current page and changes by 1 for each page away from it. Its
        // sign is negative for pages after the current one.
        val pageOffset = (pagerState.currentPage - itemIndex).toFloat()
        // Example: currentPage 2, itemIndex 3 and fraction 0.25 give -1 + 0.25 = -0.75. Then 1 -
        // 0.75 = 0.25, and 0.25 × 0.1 + 0.9 gives a scale of 0.925. A page a whole page or more
        // away clamps to 0 and gets 0.9.
        val pageOffsetFraction = pagerState.currentPageOffsetFraction + pageOffset
        // Pages shrink towards 90% as they move away from the centre.
        val scale = (1f - abs(pageOffsetFraction)).coerceIn(0f, 1f) * 0.1f + 0.9f

        // The card's body is a VideoItemLambda1 built from the same track, wrapped by
        // composableLambda under a fixed key.
        Card(
            shape = RoundedCornerShape(16),
            colors = null,
            elevation = cardElevation(62, 8),
            border = null,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding()
                .scale(scale)
                .clickable(
                    onClick = {
                        onTrackChange.invoke(track)
                    },
                ),
            content = composableLambda(
                1560719358,
                composer,
                VideoItemLambda1(track, 0),
            ),
            composer = composer,
            changed = 196608,
        )
    }

    /**
     * Renders one episode row with a spacer below it. The favourite callback is remembered, so it
     * is rebuilt only when the view model or the details object changes.
     */
    private fun renderDetailsEpisode(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
        episodes: List<EpisodeDataModel>,
        viewModel: DetailsViewModel,
        details: ContentDetailsModel,
    ) {
        // Skip when neither the scope nor the index changed.
        var dirty = changed
        // If the caller left scope's bits (mask 6) at 0, the composer compares scope itself: 4
        // means changed and 2 means unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // The same is done for index under mask 0x30: 32 means changed and 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: with changed 0 and nothing changed, dirty is 2 or 16, which is 18. Since 18 and
        // 0x93 is 18, not 146, the body runs. A skip also needs the caller to set bit 128 and
        // leave the lowest bit clear.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            // This return comes before any group is started in this method, so it leaves no group
            // open.
            composer.skipToGroupEnd()
            return
        }

        val episode = episodes[index]
        // Every start of this group must reach the endReplaceableGroup below, so no early return
        // may sit between them.
        composer.startReplaceableGroup(-706992251)
        // The non-short-circuit or makes sure both changed calls run, so each input is compared
        // and recorded even when the first one already differs.
        val invalid = composer.changed(viewModel) or composer.changed(details)
        var onFavoriteClick = composer.rememberedValue()
        // Composer.Empty is what rememberedValue returns when nothing has been stored yet, as on
        // the first composition.
        if (invalid || onFavoriteClick == Composer.Empty) {
            onFavoriteClick = EpisodeClickHandler(viewModel, details)
            composer.updateRememberedValue(onFavoriteClick)
        }
        composer.endReplaceableGroup()
        // progress is read as a percentage: 45 becomes 0.45, and a null progress is shown as 0.
        EpisodeItem(
            episode = episode,
            onFavoriteClick = onFavoriteClick as Function1<EpisodeDataModel, Unit>,
            progressPercentage = episode.progress?.let { it.toFloat() * 0.01f } ?: 0f,
            composer = composer,
            changed = 0,
        )
        // The spacer height comes from LocalDimensions, so it follows the dimensions provided
        // further up the tree.
        Spacer(
            composer,
            Modifier.height(composer.consume(LocalDimensions).paddingSmall4),
        )
    }

    /**
     * Renders the icon button for the card at index, with a fixed 8 dp gap below it. Only index
     * takes part in the skip test.
     */
    private fun renderFavoriteButton(
        index: Int,
        composer: Composer,
        changed: Int,
        cards: List<MailIconItem>,
        handler: LinkOpener,
        onPress: Function0<Unit>,
    ) {
        // Skip when the index did not change.
        val dirty = if ((changed and 0x70) == 0) {
            // If the caller left index's bits (mask 0x70) at 0, the composer compares index: 32
            // means changed and 16 means unchanged.
            changed or (if (composer.changed(index)) 32 else 16)
        } else {
            changed
        }
        // Example: with changed 0 and an unchanged index, dirty is 16. Since 16 and 0x2d1 is 16,
        // not 144, the body runs unless the caller also set bit 128.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val cardData = cards[index]
        MailIconButton(
            imageRes = cardData.imageRes,
            title = cardData.title,
            buttonTextColor = handler,
            onPress = onPress,
            composer = composer,
            changed = 0,
        )
        Spacer(composer, Modifier.height(8.dp))
    }

    /**
     * Renders one category item and marks it selected when its id equals the selected category's
     * id. The click callback is remembered against onSelect.
     */
    private fun renderCategoryItem(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
        categories: List<CategoryModel>,
        selectedCategory: Any?,
        onSelect: Function1<CategoryModel, Unit>,
    ): kotlin.Unit {
        // Skip when neither the scope nor the index changed.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // This is the same skip test as the episode row, with scope in mask 6 and index in mask
        // 0x30.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val category = categories[index]
        // If the selection is null, the category's id is compared with null. A non-null selection
        // that is not a CategoryModel throws at the cast.
        val isSelected = category.id == (selectedCategory as CategoryModel?)?.id

        composer.startReplaceableGroup(983249747)
        // changedInstance compares onSelect by identity, so passing a new lambda instance rebuilds
        // the ForwardingLambda.
        val invalid = composer.changedInstance(onSelect)
        var onClick = composer.rememberedValue()
        if (invalid || onClick == Composer.Empty) {
            onClick = ForwardingLambda(onSelect, 11)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()

        CategoryItem(
            category = category,
            isSelected = isSelected,
            onClick = onClick as Function1<CategoryModel, Unit>,
            composer = composer,
            changed = 8,
        )
    }

    /**
     * Renders one colour entry for the profile editor. Nothing here is remembered, so the model
     * and the ColorSelectAction are new objects each time the body runs.
     */
    private fun renderProfileButton(
        index: Int,
        composer: Composer,
        changed: Int,
        actions: List<ColorValue>,
        viewModel: EditScreenViewModel,
        navController: NavHostController,
    ) {
        // Skip when the index did not change.
        val dirty = if ((changed and 0x70) == 0) {
            changed or (if (composer.changed(index)) 32 else 16)
        } else {
            changed
        }
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Only action.value is used, and the model's second argument is null here.
        val action = actions[index]
        EditProfileComposables.ColorItem(
            ProfileColoresModel(action.value, null),
            ColorSelectAction(9, viewModel, navController),
            composer,
            0,
        )
    }
}
