/*
 * Runs one of many small actions selected by an integer kind, each reading its inputs from an
 * untyped receiver and argument that the chosen branch casts to the types it needs. Callers build
 * an instance with a kind and matching objects, then call it with no arguments, and the branch
 * returns either a new object or Unit, or true for the IME and drawer branches. The actions cover
 * building lazy list and pager item providers, collecting semantics over a node chain, placing a
 * layout, running rulers, syncing text field state, driving drawers, pruning snackbar queues,
 * navigation, HTTP/2 settings and stream callbacks, view model intents and locating a selection
 * handle. Kind 23 schedules a new kind 21 instance that shares its merged settings through a Ref,
 * so the listener sees the settings stored under the lock.
 */
package app.dalvivio.lambda

import alignment.ContentEpisodeCallback
import alignment.DelegatingNode
import alignment.LayoutDelegate
import alignment.MeasureNode
import alignment.NodeTraversal
import alignment.OwnerLookup
import alignment.RulerScope
import alignment.RulersHolder
import alignment.TimedSource
import anchored.Material3DragScope
import androidx.compose.foundation.text.selection.I_2
import androidx.compose.material.SnackbarData
import androidx.compose.material3.SnackbarData as M3SnackbarData
import androidx.compose.material3.V_2
import androidx.compose.material3.y1_2
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.d_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.`LayoutNodeLayoutDelegate$MeasurePassDelegate`
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.text.J_2
import bitmap.BitmapHolder
import collection.NodeVector
import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo
import com.talravia.dalvivio.features.main_app.userHistory.domain.UserHistoryModel
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel
import com.example.shaerdmodule.short_link.data.ShortLinkResponse
import convert.SizeConversions
import coroutines.CoroutineLauncher
import comments.OnPlayNowClicked
import comments.ShareContent
import flags.ViewUpdateFlags
import geometry.Bounds
import geometry.OffsetValue
import app.subscription.googleui.OnSubscribeToGooglePackageClick
import app.subscription.googleui.ToGooglePayFlow
import http2.Http2Holder
import http2.Http2Stream
import http2.Settings
import http2.SettingsHolder
import input.ImeActionValue
import input.ImeConfig
import input.TextEditValue
import java.io.IOException
import kotlin.jvm.internal.Ref
import lazylayout.NearestRangeState
import lazylayout.RangeKeyIndexMap
import app.content.ContentLinks
import app.material.drag.AnchoredDragScopeImpl
import material.DrawerController
import snackbar.DrawerOpenLambda
import snackbar.DrawerStateHolder
import snackbar.DrawerValue
import snackbar.SnackbarDismissLambda
import snackbar.SnackbarQueueEntry
import app.shared.dispatch.BlurMath
import modifier.ChainNode
import navhost.NavControllerHolder
import app.navigation3.NavBackStackEntry
import navigation.NavEntryHandler
import pager.DefaultPageState
import pager.PageState
import pager.PagerIntervalContent
import pager.PagerItemProvider
import placement.PlacingScope
import platform.Logs
import support.collections.FrameSignal
import app.coroutines.internal.CoroutineScopeHolder
import semantics.SemanticsConfig
import app.shorts.ui.ShareSideEffect
import app.shorts.ui.ShortsIntentHandler
import snapshot.SnapshotHolder
import tasks.TaskScheduling
import app.ui.compose.FocusedTextState
import app.ui.compose.HandleKind
import unit.IntOffsets
import unit.SizeValue

/**
 * The kind picks the branch and fixes how receiver and argument are cast, so a mismatched pair
 * fails with ClassCastException only when invoke runs; every kind above 28 falls into the final
 * branch.
 */
class BranchingLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * Always builds a kind 14 instance; the Boolean flag is accepted but not stored.
     */
    constructor(entryHandler: NavEntryHandler, entry: NavBackStackEntry, flag: Boolean) : this(14, entryHandler, entry)

    /**
     * Always builds a kind 8 instance, which clears the state and then reports the emptied value
     * to the function.
     */
    constructor(function: (String) -> Unit, state: MutableState<String>) : this(8, function, state)

    override fun invoke(): Any? {
        return when (kind) {
        0 -> {
                val content = (receiver as d_2<*>).value as ListIntervalContent
                val listState = argument as ListState
                // The provider is built from the scroll position's current nearest range, so each
                // call yields a fresh key-to-index map for that range.
                val range = listState.scrollPosition.nearestRangeState.value
                val keyIndexMap = RangeKeyIndexMap(range, content)
                TwoFingerRotation(listState, content, keyIndexMap)
            }
        1 -> {
                // Visit semantics nodes from tail to head, expanding delegating nodes on the way
                val nodeChain = (receiver as LayoutNode).t
                // Bit 8 of the head's aggregate kind set is tested first, so a chain with no node
                // carrying that bit is skipped without walking it.
                if ((nodeChain.head.aggregateChildKindSet and 8) != 0) {
                    var node: ChainNode? = nodeChain.tail
                    while (node != null) {
                        // Only nodes whose own kind set has bit 8 are expanded; other nodes on the
                        // way up are passed over.
                        if ((node.kindSet and 8) != 0) {
                            var current: ChainNode? = node
                            var stack: NodeVector? = null
                            while (current != null) {
                                if (current is SemanticsModifierNode) {
                                    val semantics = current
                                    val clears = semantics.c0()
                                    val structInfo = argument as Ref.ObjectRef<Any?>
                                    // When c0 is true, a fresh config replaces whatever structInfo
                                    // held, so properties gathered from nodes visited earlier are
                                    // discarded.
                                    if (clears) {
                                        val config = SemanticsConfig()
                                        structInfo.element = config
                                        config.isClearingSemantics = true
                                    }
                                    if (semantics.a1()) {
                                        (structInfo.element as SemanticsConfig).isMergingDescendants = true
                                    }
                                    semantics.W0(structInfo.element as SemanticsConfig)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                    // The first matching delegate becomes current directly; each
                                    // later one pushes both the pending current and itself onto
                                    // the stack, e.g. matches A, B, C leave the stack holding A, B
                                    // and C with current null.
                                    var child: ChainNode? = current.delegate
                                    var count = 0
                                    while (child != null) {
                                        if ((child.kindSet and 8) != 0) {
                                            if (++count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    // The stack is allocated only when a second matching
                                                    // delegate appears, with room for 16 entries.
                                                    stack = NodeVector(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.child
                                    }
                                    // Exactly one match means current already points at that
                                    // delegate, so the loop restarts on it without popping.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The next pending node comes from the stack, and the inner loop
                                // ends once this yields null.
                                current = NodeTraversal.pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                Unit
            }
        2 -> {
                val layoutDelegate = receiver as LayoutDelegate
                val wrappedBy = layoutDelegate.outerCoordinator().wrappedBy
                val placementScope = wrappedBy?.placementScope
                    ?: OwnerLookup.requireOwner(layoutDelegate.layoutNode).placementScope
                val delegate = argument as `LayoutNodeLayoutDelegate$MeasurePassDelegate`
                val layerBlock = delegate.z
                // Both branches place the outer coordinator at the same shifted position and z
                // index; they differ only in whether the layer block is passed.
                if (layerBlock == null) {
                    val placeable = layoutDelegate.outerCoordinator()
                    val position = delegate.A_3
                    val zIndex = delegate.B
                    PlacingScope.prepareForPlacement(placementScope, placeable)
                    // The stored position is shifted by the coordinator's apparent-to-real offset
                    // before placing.
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), zIndex, null)
                } else {
                    val placeable = layoutDelegate.outerCoordinator()
                    val position = delegate.A_3
                    val zIndex = delegate.B
                    PlacingScope.prepareForPlacement(placementScope, placeable)
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), zIndex, layerBlock)
                }
                Unit
            }
        3 -> {
                val rulers = (receiver as RulersHolder).measureResult.rulers
                // A measure result without rulers leaves this branch a no-op.
                if (rulers != null) {
                    val measureNode = argument as MeasureNode
                    rulers.invoke(RulerScope(measureNode))
                }
                Unit
            }
        4 -> {
                val content = (receiver as d_2<*>).value as PagerIntervalContent
                val pageState = argument as DefaultPageState
                // Same construction as kind 0, but for a pager: the nearest range from the page
                // state's scroll position feeds a fresh key-to-index map.
                val range = (pageState.scrollPosition.nearestRangeState as NearestRangeState).value
                val keyIndexMap = RangeKeyIndexMap(range, content)
                PagerItemProvider(pageState, content, keyIndexMap)
            }
        5 -> {
                // Non-null bounds are returned as they are; otherwise a value is built from the
                // source's size only while its node is attached, and null is returned when it is
                // detached.
                val bounds = receiver as Bounds?
                if (bounds == null) {
                    val timeSpan = argument as TimedSource
                    if (timeSpan.node().isAttached) {
                        com.google.common.util.concurrent.b_2.h(0L, SizeConversions.toSize(timeSpan.size))
                    } else {
                        null
                    }
                } else {
                    bounds
                }
            }
        6 -> {
                val value = receiver as TextEditValue
                val state = argument as MutableState<Any?>
                val currentSelection = (state.value as TextEditValue).selection
                // The state is written only when the incoming selection differs from the stored
                // one, or, with equal selections, when the composition differs.
                if (J_2.a(value.selection, currentSelection)) {
                    val currentComposition = (state.value as TextEditValue).composition
                    if (value.composition != currentComposition) {
                        state.value = value
                    }
                } else {
                    state.value = value
                }
                Unit
            }
        7 -> {
                val textState = receiver as FocusedTextState
                val imeAction = (argument as ImeConfig).imeAction
                val action = ImeActionValue(imeAction)
                textState.onImeAction.invoke(action)
                // Returns true after forwarding the configured IME action to the focused text
                // state's callback.
                true
            }
        8 -> {
                val textState = argument as MutableState<String>
                // The value is cleared before the function runs, so the function always receives
                // the empty string.
                textState.value = ""
                (receiver as (String) -> Unit)(textState.value)
                Unit
            }
        9 -> {
                (receiver as ShortsIntentHandler).invoke(argument as ShortVideo)
                Unit
            }
        10 -> {
                // The short link response must already be set in the Ref; a null element throws
                // here.
                val response = (receiver as Ref.ObjectRef<*>).element!!
                val shortUrl = (response as ShortLinkResponse).shortUrl
                val contentName = (argument as ShortVideo).contentName
                ShareSideEffect(shortUrl, contentName)
            }
        11 -> {
                val drawerStateHolder = receiver as DrawerStateHolder
                val dragScope = drawerStateHolder.dragScope as AnchoredDragScopeImpl
                val draggableAnchors = drawerStateHolder.anchors()
                val target = argument
                // A target that is not one of the anchors yields NaN, in which case no drag
                // happens but the current value is still set to the target.
                val animateTo = draggableAnchors.positionOf(target)
                if (!animateTo.isNaN()) {
                    // Drags straight to the anchor position with zero velocity, then clears the
                    // drag target.
                    dragScope.dragTo(animateTo, 0f)
                    drawerStateHolder.setDragTarget(null)
                }
                drawerStateHolder.setCurrentValue(target)
                Unit
            }
        12 -> {
                val drawerController = receiver as DrawerController
                // The open action is launched only if the anchored state's confirmValueChange
                // accepts Closed; the branch returns true either way.
                if (drawerController.anchoredState.confirmValueChange.invoke(DrawerValue.Closed) as Boolean) {
                    val openBlock = DrawerOpenLambda(drawerController, null)
                    CoroutineLauncher.launch(argument as CoroutineScopeHolder, null, null, openBlock, 3)
                }
                true
            }
        13 -> {
                // Once this snackbar is no longer the current one, drop its matching items and recompose
                val queueEntry = argument as SnackbarQueueEntry
                val current = queueEntry.current
                val snackbarData = receiver as SnackbarData
                if (snackbarData != current) {
                    // Items in the queue are filtered with a predicate built from this snackbar
                    // data before the scope, when present, is invalidated.
                    kotlin.collections.s_2.a0(queueEntry.items, SnackbarDismissLambda(snackbarData, 1))
                    queueEntry.scope?.invalidate()
                }
                Unit
            }
        14 -> {
                val entry = argument as NavBackStackEntry
                (receiver as NavEntryHandler).handleEntry(entry)
                Unit
            }
        15 -> {
                (receiver as NavControllerHolder).navigatorState()
                    .pop(argument as NavBackStackEntry, false)
                Unit
            }
        16 -> {
                val drawerStateHolder = receiver as DrawerStateHolder
                val dragScope = drawerStateHolder.dragScope as Material3DragScope
                val draggableAnchors = drawerStateHolder.material3Anchors()
                val target = argument
                // Same flow as kind 11, but using the Material 3 drag scope and anchors.
                val animateTo = draggableAnchors.positionOf(target)
                if (!animateTo.isNaN()) {
                    dragScope.dragTo(animateTo, 0f)
                    drawerStateHolder.setDragTarget(null)
                }
                drawerStateHolder.setCurrentValue(target)
                Unit
            }
        17 -> {
                val pageState: PageState = receiver as DefaultPageState
                val currentPage = pageState.currentPage()
                val offsetFraction = pageState.currentPageOffsetFraction()
                // The neighbour page follows the sign of the offset fraction, e.g. page 3 with
                // fraction 0.7 gives 4 and with -0.3 gives 2.
                val nextPage = if (offsetFraction > 0f) 1 + currentPage else if (offsetFraction < 0f) currentPage - 1 else currentPage

                // The neighbour is chosen only past half a page, so 0.7 yields 4 but -0.3 stays on
                // 3; the result is then clamped between 0 and the value derived from the list.
                BlurMath.clampInt(
                    if (Math.abs(offsetFraction) > 0.5f) nextPage else currentPage,
                    0,
                    kotlin.collections.n_2.N(argument as List<*>)
                )
            }
        18 -> {
                // Walk the occupied slots recorded in the set's metadata words
                val frameSignal = receiver as FrameSignal
                val elements = frameSignal.elements
                val metadata = frameSignal.metadata
                // The last metadata word is excluded, so metadata of size 1 gives lastIndex -1 and
                // no slot is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // This mask test lets a whole word be skipped without inspecting its eight
                        // bytes.
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Words before the last give 8 slots, while the word at lastIndex
                            // gives 7, e.g. index 2 with lastIndex 2 gives (0).inv() ushr 31 = 1.
                            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                            for (offset in 0 until slotCount) {
                                // Each byte of the word stands for one slot, and only bytes below
                                // 128 pass their element on.
                                if ((0xffL and slot) < 128L) {
                                    // The element index is word index times 8 plus the byte
                                    // position, e.g. word 2, byte 5 reads element 21.
                                    val element = elements[(index shl 3) + offset]
                                    (argument as ControlledComposition).o(element)
                                }
                                // Shifting by 8 brings the next slot's byte into the low position.
                                slot = slot shr 8
                            }
                            // A count below 8 occurs only on the word at lastIndex, so the walk
                            // stops there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }
        19 -> {
                val historyItem = argument as UserHistoryModel
                val contentId = historyItem.contentId
                val episodeId = historyItem.episodeId

                (receiver as ContentEpisodeCallback).invoke(contentId, episodeId)

                Unit
            }
        20 -> {
                val bitmapHolder = receiver as BitmapHolder
                val snapshot = argument as SnapshotHolder
                try {
                    // An OutOfMemoryError while executing is swallowed and the branch still
                    // returns Unit.
                    BitmapHolder.execute(bitmapHolder, snapshot)
                } catch (e: OutOfMemoryError) {
                    // Out of memory is ignored here
                }
                Unit
            }
        21 -> {
                val connection = receiver as Http2Holder
                // Reads the Ref's element when the task runs, so the listener receives the merged
                // settings kind 23 stored before scheduling.
                connection.listener.onSettings(connection, (argument as Ref.ObjectRef<*>).element as Settings)
                Unit
            }
        22 -> {
                try {
                    (receiver as Http2Holder).listener.onStream(argument as Http2Stream)
                } catch (e: IOException) {
                    // A listener failure is logged with the connection name and the stream is
                    // closed; a further IOException while closing is ignored.
                    Logs.log("Http2Connection.Listener failure for " + (receiver as Http2Holder).connectionName, 4, e)
                    val stream = argument as Http2Stream
                    try {
                        stream.close(2, e)
                    } catch (e1: IOException) {
                        // Closing failures are ignored
                    }
                }

                Unit
            }
        23 -> {
                val settingsHolder = receiver as SettingsHolder
                val settings = argument as Settings
                val mergedRef = Ref.ObjectRef<Any?>()
                val connection = settingsHolder.connection
                var delta = 0L
                var streamsToNotify: Array<Http2Stream>? = null
                // Locks are taken writer first, then connection; the peer settings swap and
                // scheduling happen under both, and the acknowledgement is written while the
                // writer lock is still held.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previous = connection.peerSettings
                        val merged = Settings()
                        // Merging previous first and the incoming settings second lets the new
                        // values override while unset ones keep their previous values.
                        merged.merge(previous)
                        merged.merge(settings)
                        mergedRef.element = merged
                        // The window delta is the change in initial window size, e.g. 65535 to
                        // 131072 gives 65537 added to every open stream's limit.
                        delta = merged.initialWindowSize().toLong() - previous.initialWindowSize()
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            // Streams are copied to an array under the lock so the adjustment loop
                            // below can run after the locks are released.
                            streamsToNotify = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = mergedRef.element as Settings
                        TaskScheduling.schedule(
                            connection.settingsQueue,
                            connection.connectionName + " onSettings",
                            BranchingLambda(21, connection, mergedRef)
                        )
                    }
                    try {
                        connection.writer.applyAndAckSettings(mergedRef.element as Settings)
                    } catch (e: IOException) {
                        // Failure to apply and acknowledge the settings fails the whole
                        // connection.
                        connection.failConnection(2, 2, e)
                    }
                }
                val streams = streamsToNotify
                if (streams != null) {
                    // Each stream's limit changes under its own monitor, and waiting threads are
                    // woken only when the window grew.
                    for (stream in streams) {
                        synchronized(stream) {
                            stream.writeBytesMaximum += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                Unit
            }
        24 -> {
                val model = argument as ContentDetailsModel

                // Sends a play-now intent for this content model to the details view model.
                val action = OnPlayNowClicked(model)

                (receiver as DetailsViewModel).handleIntent(action)

                Unit
            }
        25 -> {
                val contentId = (receiver as String)

                // The share URL is built from the content id and sent to the view model as a share
                // intent.
                val shareUrl = ContentLinks.shareLink(contentId).toString()

                val action = ShareContent(shareUrl)

                (argument as DetailsViewModel).handleIntent(action)

                Unit
            }
        26 -> {
                val toggle = receiver as MutableState<Boolean>
                // Flips the Boolean state and marks the flags object as needing an update.
                toggle.value = !toggle.value
                (argument as ViewUpdateFlags).needsUpdate = true
                Unit
            }
        27 -> {
                val screenState = (receiver as GooglePayViewModel).screenState
                val click = argument as OnSubscribeToGooglePackageClick
                val productDetails = click.productDetails
                val storePackage = click.storePackage
                // Returns a new flow object built from the view model's screen state and the
                // clicked package and its product details.
                ToGooglePayFlow(screenState, productDetails, storePackage)
            }
        28 -> {
                // The size is packed into a Long, with its width read later from the high 32 bits.
                val textSize = ((argument as MutableState<*>).value as SizeValue).packed
                val selectionManager = receiver as I_2
                val dragPosition = selectionManager.g()
                // Any missing piece along the way (no drag position, empty text, no handle, no
                // layout) falls through to the unspecified offset below.
                val position = run findPosition@{
                    if (dragPosition != null) {
                        val text = selectionManager.d?.let { it.textDelegate.text }
                        if (text != null && text.length != 0) {
                            val handle = selectionManager.p.value as HandleKind?
                            if (handle != null) {
                                val offset = when (handle) {
                                    // The selection Long packs the start in its high 32 bits and
                                    // the end in its low 32 bits; Selection and Start both use the
                                    // start.
                                    HandleKind.Selection, HandleKind.Start -> selectionManager.j().selection shr 32
                                    HandleKind.End -> selectionManager.j().selection and 0xffffffffL
                                }.toInt()
                                val layoutProxy = selectionManager.d?.layoutResult()
                                if (layoutProxy != null) {
                                    val layoutText = selectionManager.d?.let { it.textDelegate.text }
                                    if (layoutText != null) {
                                        // The handle offset is mapped through b and clamped into 0
                                        // to the text length, so it can index the line lookup.
                                        val finalOffset = BlurMath.clampInt(selectionManager.b.b(offset), 0, layoutText.length)
                                        val startOffset = OffsetValue.getX(layoutProxy.toInnerCoordinates(dragPosition.packed))
                                        val layout = layoutProxy.textLayout()
                                        val lineIndex = layout.k(finalOffset)
                                        val startLimit = layout.m(lineIndex)
                                        val endLimit = layout.n(lineIndex)
                                        val finalPosition =
                                            BlurMath.clampFloat(startOffset, Math.min(startLimit, endLimit), Math.max(startLimit, endLimit))
                                        // A zero size skips the distance check; otherwise a drag
                                        // farther than half the width from the clamped x, e.g. 60
                                        // against a width of 100, gives the unspecified offset.
                                        if (SizeValue.packedEquals(textSize, 0L) ||
                                            !(Math.abs(startOffset - finalPosition) > (textSize shr 32).toInt() / 2)
                                        ) {
                                            val lineTop = layout.p(lineIndex)
                                            // The y coordinate is the midpoint between the line
                                            // top and the value g returns for the same line.
                                            return@findPosition com.google.common.util.concurrent.a_2.h(
                                                finalPosition,
                                                (layout.g(lineIndex) - lineTop) / 2 + lineTop
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // unspecified offset
                    9205357640488583168L
                }
                OffsetValue(position)
            }
        else -> {
                // Same pruning as kind 13, applied to the Material 3 snackbar data and its queue
                // type.
                val queueEntry = argument as V_2
                val current = queueEntry.a
                val snackbarData = receiver as M3SnackbarData
                if (snackbarData != current) {
                    kotlin.collections.s_2.a0(queueEntry.b, y1_2(snackbarData, 1))
                    queueEntry.c?.invalidate()
                }
                Unit
            }
        }
    }
}
