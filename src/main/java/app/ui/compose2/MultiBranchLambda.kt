/*
 * Packs three unrelated one-argument callbacks into a single function class: a recomposition
 * frame, the builder for the details screen's lazy column, and the handler for the settings
 * screen's side effects. Each secondary constructor fixes the branch number and stores its
 * arguments in the nine untyped slots p0..p8. invoke dispatches on that number and the chosen body
 * casts slots back to the types it expects, so a constructor's slot order must match the reads in
 * its body. The frame body works on lists and sets owned by its caller and clears them on every
 * exit path, including each failure.
 */
package app.ui.compose2

import android.content.Context
import android.os.Trace
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.lifecycle.n_2
import actions.ScreenAction
import app.intro.ui.LanguageChangeAction
import app.more.ui.FeedbackEffect
import app.more.ui.LanguageEffect
import app.more.ui.LogoutEffect
import app.more.ui.RefreshEffect
import app.more.ui.ReportEffect
import app.more.ui.ShareEffect
import app.more.ui.ShowAccountSettingsEffect
import app.more.ui.ShowChangePasswordEffect
import app.more.ui.ShowEditProfileEffect
import app.more.ui.ShowNotificationsEffect
import app.more.ui.ThemeEffect
import app.navigation.screens.DefaultScreenBase1
import app.navigation.screens.DefaultScreenBase2
import app.navigation.screens.DefaultScreenBase4
import app.navigation.screens.DefaultScreenBase5
import app.navigation3.HostNavigator
import app.navigation3.ItemNavigator
import app.navigation3.ScreenNavigator
import app.rx.pages.PageInfoDefaults
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import com.talravia.dalvivio.utils.extensions.showLanguagesSheet
import com.talravia.dalvivio.utils.theme.AppThemeViewModel
import comments.ContentDetailsState
import comments.DetailsItemContent
import composables.KeyedComposableLambda
import episodes.EpisodeItemLambda
import keys.ListTypeLambda
import sections.ContentInfoLambda
import sections.ContentSectionLambda
import snapshots.SnapshotManager
import snapshots.Snapshots
import support.collections.FrameSignal

/**
 * One-argument function that runs one of three bodies, chosen by [branch], over the captured
 * values p0..p8:
 *   branch 0 = one recomposition frame,
 *   branch 1 = the content of the details screen's lazy column,
 *   branch 2 = handling of the settings screen's side effects.
 */
class MultiBranchLambda private constructor(
    private val branch: Int,
    private val p0: Any?, private val p1: Any?, private val p2: Any?, private val p3: Any?,
    private val p4: Any?, private val p5: Any?, private val p6: Any?, private val p7: Any?,
    private val p8: Any?,
) : (Any?) -> Any? {

    /**
     * Settings-effect branch. Slots are p0 navigator, p1 onRefresh, p2 onLogout, p3 context, p4
     * themeViewModel, p5 onTheme, p6 onShare, p7 onReport and p8 onFeedback, matching the reads in
     * handleEffect.
     */
    constructor(
        navigator: ScreenNavigator,
        onRefresh: ScreenAction,
        onLogout: ScreenAction,
        context: Context,
        themeViewModel: AppThemeViewModel,
        unusedAction: ScreenAction,
        onTheme: ScreenAction,
        onShare: ScreenAction,
        onReport: ScreenAction,
        onFeedback: ScreenAction,
    ) : this(2, navigator, onRefresh, onLogout, context, themeViewModel, onTheme, onShare, onReport, onFeedback)

    /**
     * Details-column branch. Arguments map in order to p0..p8, contentState through itemNavigator.
     */
    constructor(
        contentState: ValueState,
        commentsViewModel: ContentCommentsViewModel,
        detailsViewModel: DetailsViewModel,
        navigator: HostNavigator,
        title: String,
        lifecycle: n_2,
        onItemClick: Function1<*, *>,
        selectedTab: MutableState<Int>,
        itemNavigator: ItemNavigator,
    ) : this(1, contentState, commentsViewModel, detailsViewModel, navigator, title, lifecycle, onItemClick, selectedTab, itemNavigator)

    /**
     * Frame branch. Slots follow a different order than the parameters: p3 is toLateApply, p4
     * toComplete, p5 toRecompose, p6 toInsert, p7 toApply and p8 observedValues. recompose reads
     * them in that order, so reordering either side breaks the casts.
     */
    constructor(
        loop: RecomposeLoop,
        modifiedValues: FrameSignal,
        alreadyComposed: FrameSignal,
        toRecompose: MutableList<ControlledComposition>,
        toInsert: MutableList<Any?>,
        toLateApply: FrameSignal,
        toApply: MutableList<ControlledComposition>,
        toComplete: FrameSignal,
        observedValues: Set<Any>,
    ) : this(0, loop, modifiedValues, alreadyComposed, toLateApply, toComplete, toRecompose, toInsert, toApply, observedValues)

    /**
     * Each body returns Unit, so the result is always Unit. Any branch value other than 0 or 1
     * falls through to the effect handler.
     */
    override fun invoke(t: Any?): Any? =
        when (branch) {
            // asType is an erased unchecked cast, so an argument of the wrong type fails with
            // ClassCastException where it is first used as Long, not inside asType.
            0 -> recompose(t.asType<Long>())
            1 -> buildLazyColumn(t.asType<LazyListScope>())
            else -> handleEffect(t.asType<ViewSideEffect>())
        }

    /** Runs one frame: animations, recomposition, inserts and applying of changes. */
    private fun recompose(frameTimeNanos: Long) {
        val loop = p0.asType<RecomposeLoop>()
        // Animation frames are sent first, and their apply notifications go out before
        // recordModifications, so animated state changes are seen by this same frame.
        if (RecomposeLoop.hasAnimations(loop)) {
            Trace.beginSection("Recomposer:animation")
            try { loop.clock.sendFrame(frameTimeNanos); Snapshots.sendApplyNotifications() } finally { Trace.endSection() }
        }
        val modifiedValues = p1.asType<FrameSignal>()
        val alreadyComposed = p2.asType<FrameSignal>()
        val toLateApply = p3.asType<FrameSignal>()
        val toComplete = p4.asType<FrameSignal>()
        val toRecompose = p5.asType<MutableList<ControlledComposition>>()
        val toInsert = p6.asType<MutableList<Any?>>()
        val toApply = p7.asType<MutableList<ControlledComposition>>()
        val observedValues = p8.asType<Set<Any>>()
        Trace.beginSection("Recomposer:recompose")
        try {
            // Modifications are recorded before the lock is taken. The lock then guards only the
            // invalidation list.
            RecomposeLoop.recordModifications(loop)
            synchronized(loop.stateLock) {
                val invalidations = loop.invalidations
                val size = invalidations.size
                // The size check is needed because a do-while body runs at least once, and would
                // otherwise read slot 0 of an empty list.
                if (size > 0) {
                    val content = invalidations.content
                    var index = 0
                    do {
                        toRecompose.add(content[index] as ControlledComposition)
                        index++
                    } while (index < size)
                }
                // Clearing inside the same lock means no invalidation added between the copy and
                // the clear can be lost.
                loop.invalidations.clear()
            }
            // The sets are reset per frame, so "already composed" only covers compositions handled
            // in this frame.
            modifiedValues.clear()
            alreadyComposed.clear()
            // Inserts can produce new invalidations, so the loop repeats until both the recompose
            // and insert queues are empty.
            while (toRecompose.isNotEmpty() || toInsert.isNotEmpty()) {
                try {
                    for (index in 0 until toRecompose.size) {
                        val composition = toRecompose[index]
                        // A non-null result means the composition has changes to apply and is
                        // queued in toApply. Every composition tried is marked as composed either
                        // way.
                        val resultingChanges = RecomposeLoop.performRecompose(loop, composition, modifiedValues)
                        if (resultingChanges != null) toApply.add(resultingChanges)
                        alreadyComposed.add(composition)
                    }
                } catch (e: Exception) {
                    // A failure while recomposing is reported as recoverable. All per-frame state
                    // is then dropped and the frame ends; the finally still clears toRecompose and
                    // the outer finally closes the trace.
                    loop.handleCompositionError(e, recoverable = true)
                    RecomposeHelpers.clearRecompositionState(loop, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                    return
                } finally {
                    toRecompose.clear()
                }
                // New work can only appear from values modified during recomposition or
                // invalidations raised meanwhile, so without either the rescan is skipped.
                if (modifiedValues.isNotEmpty() || loop.invalidations.isNotEmpty()) {
                    synchronized(loop.stateLock) {
                        val known = loop.knownCompositions()
                        for (index in 0 until known.size) {
                            val composition = known[index]
                            // A composition is added again only if it was not composed this frame
                            // and observes something in observedValues, so no composition
                            // recomposes twice in one frame.
                            if (!alreadyComposed.contains(composition) && composition.observesAnyOf(observedValues)) toRecompose.add(composition)
                        }
                        // moves invalidations not yet handled into toRecompose and compacts the rest
                        val invalidations = loop.invalidations
                        val size = invalidations.size
                        var moved = 0
                        // Example: invalidations [A, B, C] with B already composed. A moves (moved
                        // 1), B shifts to index 0, C moves (moved 2). The list becomes [B] and
                        // toRecompose gains A and C.
                        for (index in 0 until size) {
                            val composition = invalidations.content[index] as ControlledComposition
                            if (!alreadyComposed.contains(composition) && !toRecompose.contains(composition)) {
                                toRecompose.add(composition)
                                moved++
                            } else if (moved > 0) {
                                val content = invalidations.content
                                content[index - moved] = content[index]
                            }
                        }
                        val newSize = size - moved
                        // Vacated tail slots are nulled, so the backing array keeps no stale
                        // references beyond the new size.
                        invalidations.content.fill(null, newSize, size)
                        invalidations.size = newSize
                    }
                }
                // Inserts run only once recomposition has settled in this pass.
                if (toRecompose.isEmpty()) {
                    try {
                        RecomposeHelpers.fillToInsert(toInsert, loop)
                        while (toInsert.isNotEmpty()) {
                            // Each composition touched by an insert is stored in toLateApply at
                            // its hash slot, so duplicates occupy one slot. fillToInsert then
                            // refills the queue until it stays empty.
                            val inserted = loop.performInsertValues(toInsert, modifiedValues)
                            for (composition in inserted) {
                                val slot = toLateApply.findInsertIndex(composition)
                                toLateApply.elements[slot] = composition
                            }
                            RecomposeHelpers.fillToInsert(toInsert, loop)
                        }
                    } catch (e: Exception) {
                        // Same recovery as a recomposition failure: reported as recoverable, all
                        // state cleared, frame abandoned.
                        loop.handleCompositionError(e, recoverable = true)
                        RecomposeHelpers.clearRecompositionState(loop, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                        return
                    }
                }
            }
            if (toApply.isNotEmpty()) {
                try {
                    // Every entry is recorded in toComplete before any k() call, so the completion
                    // pass below covers all of them.
                    for (index in 0 until toApply.size) toComplete.add(toApply[index])
                    for (index in 0 until toApply.size) toApply[index].k()
                } catch (e: Exception) {
                    // Failures from here on are reported without the recoverable flag, unlike the
                    // two above.
                    loop.handleCompositionError(e)
                    RecomposeHelpers.clearRecompositionState(loop, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                    return
                } finally {
                    toApply.clear()
                }
            }
            if (toLateApply.isNotEmpty()) {
                try {
                    // Late-applied compositions are also queued for completion before f() runs on
                    // them.
                    toComplete.addAll(toLateApply)
                    val elements = toLateApply.elements
                    val metadata = toLateApply.metadata
                    // metadata carries one word beyond the last group, so a single-word array
                    // gives lastIndex -1 and the scan is skipped.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // each group holds up to eight slots; a byte below 0x80 marks a used slot
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Example: for group below lastIndex the difference is negative,
                                // its inverse non-negative, and the shift gives 0, so count is 8.
                                // At group == lastIndex the inverse of 0 is -1, the shift gives 1,
                                // and count is 7.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 0x80L) {
                                        (elements[(group shl 3) + slot] as ControlledComposition).f()
                                    }
                                    // Shifting by one byte brings the next slot's marker into the
                                    // low bits.
                                    slots = slots shr 8
                                }
                                // A count below 8 only occurs on the last group, so this ends the
                                // scan after it.
                                if (count != 8) break
                            }
                            // Also ends the scan when the last group was skipped by the whole-word
                            // test.
                            if (group == lastIndex) break
                            group++
                        }
                    }
                } catch (e: Exception) {
                    loop.handleCompositionError(e)
                    RecomposeHelpers.clearRecompositionState(loop, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                    return
                } finally {
                    // The set is cleared whether or not every f() call succeeded.
                    toLateApply.clear()
                }
            }
            if (toComplete.isNotEmpty()) {
                try {
                    val elements = toComplete.elements
                    val metadata = toComplete.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // Same group scan as above, calling v() on each used slot of
                            // toComplete.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 0x80L) {
                                        (elements[(group shl 3) + slot] as ControlledComposition).v()
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == lastIndex) break
                            group++
                        }
                    }
                } catch (e: Exception) {
                    loop.handleCompositionError(e)
                    RecomposeHelpers.clearRecompositionState(loop, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                    return
                } finally {
                    // Clearing in finally keeps toComplete empty for the next frame even after a
                    // failure.
                    toComplete.clear()
                }
            }
            synchronized(loop.stateLock) {
                // Derived state is recomputed under the same lock that guards invalidations.
                loop.deriveState()
            }
            SnapshotManager.currentSnapshot().notifyObjectsInitialized()
            // The frame's sets are reset and removedCompositions is dropped, so the next frame
            // starts from empty state.
            alreadyComposed.clear()
            modifiedValues.clear()
            loop.removedCompositions = null
        } finally {
            // Pairs with the recompose trace section opened before the try.
            Trace.endSection()
        }
    }

    /** Adds the details screen items to the lazy column. */
    private fun buildLazyColumn(`$this$LazyColumn`: LazyListScope) {
        // Nothing is added while the state holds no content, so an empty column shows until
        // content arrives.
        val content = p0.asType<ValueState>().value.asType<ContentDetailsState>().content
        if (content != null) {
            val detailsViewModel = p2.asType<DetailsViewModel>()
            val navigator = p3.asType<HostNavigator>()
            val title = p4.asType<String>()
            val lifecycle = p5.asType<n_2>()
            val onItemClick = p6.asType<Function1<*, *>>()
            val detailsItem = DetailsItemContent(content, detailsViewModel, navigator, title, lifecycle, onItemClick)
            // Header items go in a fixed order: details, info, then the tab section.
            `$this$LazyColumn`.item(content = KeyedComposableLambda(1955991674, detailsItem, true))

            val infoItem = ContentInfoLambda(4, content)
            `$this$LazyColumn`.item(content = KeyedComposableLambda(-784318351, infoItem, true))

            val selectedTab = p7.asType<MutableState<Int>>()
            val tabItem = ContentSectionLambda(5, content, selectedTab)
            `$this$LazyColumn`.item(content = KeyedComposableLambda(-1013108302, tabItem, true))

            // On tab 0, films get one recommendations item keyed by the recommended list, so the
            // item's key changes when that list changes.
            if (selectedTab.value == 0 && content.isFilm()) {
                val recommendedItems: List<VideoModel> = content.getRecommendedItems()
                val itemNavigator = p8.asType<ItemNavigator>()
                val recommendedItem = ContentSectionLambda(6, content, itemNavigator)
                `$this$LazyColumn`.item(key = recommendedItems, content = KeyedComposableLambda(2086655893, recommendedItem, true))
            }

            // On tab 0, other content gets one row per episode. A null episode list becomes empty
            // and yields zero rows.
            if (selectedTab.value == 0 && !content.isFilm()) {
                val episodes = content.getEpisodes() ?: emptyList()
                val size = episodes.size
                val contentType = ListTypeLambda(2, episodes)
                val episodeItem = EpisodeItemLambda(episodes, detailsViewModel, content, 2)
                // No per-row key is passed, so rows are identified by position.
                `$this$LazyColumn`.items(size, null, contentType, KeyedComposableLambda(-632812321, episodeItem, true))
            }

            val tab = selectedTab.value
            val commentsViewModel = p1.asType<ContentCommentsViewModel>()
            if (tab == 1) {
                val commentsItem = ContentSectionLambda(7, content, commentsViewModel)
                `$this$LazyColumn`.item(content = KeyedComposableLambda(1154573, commentsItem, true))
            } else {
                // Any tab other than 1 resets the comments paging to its default, so returning to
                // the comments tab starts from the first page again.
                commentsViewModel.pageInfo = PageInfoDefaults.defaultPageInfo()
            }
        }
    }

    /** Reacts to a side effect of the settings screen. */
    private fun handleEffect(it: ViewSideEffect) {
        val navigator = p0.asType<ScreenNavigator>()
        // Effects not matched below are ignored, since this when is a statement with no else.
        when (it) {
            is ShowNotificationsEffect -> {
                val routeIndex = DefaultScreenBase5.ROUTE_INDEX
                // Navigation uses fixed route strings, so they must match the names the navigator
                // registers.
                navigator.navigate("NotificationScreen")
            }

            is ShowEditProfileEffect -> {
                val routeIndex = DefaultScreenBase4.ROUTE_INDEX
                navigator.navigate("EditProfileScreen")
            }

            is ShowChangePasswordEffect -> {
                val routeIndex = DefaultScreenBase2.ROUTE_INDEX
                navigator.navigate("ChangePasswordScreen")
            }

            is ShowAccountSettingsEffect -> {
                val routeIndex = DefaultScreenBase1.ROUTE_INDEX
                navigator.navigate("AccountSettingScreen")
            }

            is RefreshEffect -> {
                val onRefresh = p1.asType<ScreenAction>()
                onRefresh.invoke()
            }

            is LogoutEffect -> {
                // p2 holds the onLogout action passed to the settings constructor.
                val performLogout = p2.asType<ScreenAction>()
                performLogout.invoke()
            }

            is LanguageEffect -> {
                val themeViewModel = p4.asType<AppThemeViewModel>()
                val currentLang = themeViewModel.getLanguage()
                val context = p3.asType<Context>()
                // The sheet is opened with the current language. The selection is handled by a
                // LanguageChangeAction built from the same view model and context.
                context.showLanguagesSheet(currentLang, LanguageChangeAction(themeViewModel, context, 1))
            }

            is ThemeEffect -> {
                // p5 through p8 hold onTheme, onShare, onReport and onFeedback, in constructor
                // order.
                p5.asType<ScreenAction>().invoke()
            }

            is ShareEffect -> {
                p6.asType<ScreenAction>().invoke()
            }

            is ReportEffect -> {
                p7.asType<ScreenAction>().invoke()
            }

            is FeedbackEffect -> {
                p8.asType<ScreenAction>().invoke()
            }
        }
    }

    companion object {
        // Unchecked cast of a captured value to the type its branch expects.
        @Suppress("UNCHECKED_CAST")
        private fun <T> Any?.asType(): T = this as T
    }
}
