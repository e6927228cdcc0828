/*
 * Implements one function object that stands in for many two-argument callbacks: the kind given at
 * construction picks a branch of invoke, and the two captured values supply that branch's data.
 * Most branches are composable bodies that take a Composer and a changed-flags Int, skip when the
 * flag test and the composer allow it, and otherwise call into lazy-item, scaffold, navigation,
 * popup, snackbar, grid or tab-bar content. The other branches handle anchored drags, scroll
 * deltas, pointer velocity, subcomposed measuring and bottom-sheet setup. Some branches build
 * further ContentLambda instances: kind 13 creates the kind-12 tab bar, and kind 16 subcomposes a
 * kind-15 body. SaveableItemCache creates the kind-0 instances, passing itself and an Entry as the
 * captures.
 */
package app.compose.lambdas

import android.content.res.Resources
import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.W_2
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.viewbinding.ViewBinding
import app.navigation.screens.FavoritesScreen
import app.navigation.screens.HomeScreen
import app.navigation.screens.MoreScreen
import app.navigation.screens.ReelsScreen
import app.navigation.screens.SearchScreen
import clicks.ClickLambda
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel
import com.talravia.dalvivio.utils.extensions.isCurrentRouteTabScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import components.ItemGrid
import components.SheetBinder
import components.TabBar
import composable.ComposableBlock
import composable.ComposableBlocks
import databinding.SheetBinding
import drag.DragEvent
import drag.DragNode
import drawing.GraphicsModifiers
import geometry.PointerOffset
import gestures.VelocityTracking
import graphics.ColorValues
import kotlin.jvm.internal.Ref
import lazyitems.LazyItemHelper
import material.ContentHolder
import material.PaddedContentLambda
import material.ScaffoldLayout
import material.TextStyleProvider
import material.TypographyLocals
import navcompose.DialogDestination
import navcompose.ScreenDestination
import navhost.HostLambda
import navigation.BackStackEntry
import navigation.NavigationController
import node.ModifierMaterializer
import pointer.PointerChange
import popup.PopupContentLambda
import popup.PopupLambda
import popup.PopupLambdas
import popup.PopupMeasure
import popup.PopupWindowLayout
import resources.PainterResources
import runtime.Effects
import runtime.RuntimeHelpers
import runtime.ValueState
import semantics.SemanticsModifiers
import shared.EffectLambda
import shared.ItemLambda
import app.bridge2.BottomSheet
import subcompose.ActiveHolder
import app.theme.AppTheme
import uinode.NodeUpdaters
import uistate.FavoritesUiState
import unit.LayoutConstraints
import velocity.DragVelocity

/**
 * Merged two-argument lambda: [kind] selects the body, which reads the values captured in
 * [captureA] and [captureB].
 */
class ContentLambda(
    private val kind: Int,
    private val captureA: Any?,
    private val captureB: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds the kind-3 copy-icon body, with function stored as captureA for the click handler and
     * state stored as captureB for the label text.
     */
    constructor(function: (Any?) -> Any?, state: MutableState<*>) : this(3, function, state)

    /**
     * Both arguments change meaning with kind. Composable kinds take a Composer and a
     * changed-flags Int, kinds 2, 4 and 11 take numbers, kind 16 takes a measure scope and
     * constraints, kind 20 takes a sheet and a binding, and kind 22 takes a pointer change and an
     * offset. Every branch returns Unit except kind 16.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalComposeApi::class)
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Composable kinds share one skip rule: when the changed flags, masked with 3 or 0xb,
        // equal 2 and composer.skipping is true, skipToGroupEnd is called and the body does no
        // work.
        return when (kind) {
            // Renders one lazy-layout item for a SaveableItemCache Entry. It first re-resolves the
            // item's index from its key, then either emits the item content or deactivates the
            // group, and finally registers a disposable effect for the entry.
            0 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cache = captureA as SaveableItemCache
                    val itemProvider = cache.itemProviderLambda()
                    val entry = captureB as Entry
                    // Example: entry.index is 5 with key k, but the provider now holds only 5
                    // items; since 5 >= 5 the index is looked up by key, say 3, and written back,
                    // so the next pass takes the fast path.
                    var index = entry.index
                    val key = entry.key
                    // the cached index is stale when the key moved to another position
                    if (index >= itemProvider.itemCount || itemProvider.getKey(index) != key) {
                        index = itemProvider.getIndex(key)
                        // When the key has disappeared, getIndex yields -1; the entry keeps its
                        // old index and the item is treated as inactive below.
                        if (index != -1) {
                            entry.index = index
                        }
                    }
                    // An inactive item renders no content; instead the rest of the group is
                    // deactivated, and activeChanged tells deactivateToEndGroup whether the flag
                    // just flipped.
                    val active = index != -1
                    composer.n(active)
                    val activeChanged = composer.changed(active)
                    composer.startReplaceGroup(-869707859)
                    if (active) {
                        composer.startReplaceGroup(-2120167269)
                        // Passes the possibly updated index together with entry.key, so the
                        // content always follows the key rather than the position.
                        LazyItemHelper.content(itemProvider, cache.saveableStateHolder, index, entry.key, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.deactivateToEndGroup(activeChanged)
                    }
                    composer.endReplaceGroup()
                    composer.endReusableGroup()
                    val changed = composer.l(entry)
                    // A new EffectLambda for this entry is stored only when nothing was remembered
                    // yet or composer.l(entry) returns true. The disposable effect is keyed on the
                    // item key.
                    var onDispose = composer.rememberedValue()
                    if (changed || onDispose === Composer.Empty) {
                        onDispose = EffectLambda(4, entry)
                        composer.updateRememberedValue(onDispose)
                    }
                    Effects.disposableEffect(key, onDispose as (Any?) -> Any?, composer)
                }
                Unit
            }
            // Remembers a saveable state holder and writes it into the wrapper before running the
            // wrapped block, so the block reads this composition's holder through
            // wrapper.wrappedHolder.
            1 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val holder = LazyItemHelper.rememberStateHolder(composer)
                    val wrapper = captureA as StateHolderWrapper
                    wrapper.wrappedHolder.value = holder
                    (captureB as ComposableBlock).invoke(wrapper, composer, 0)
                }
                Unit
            }
            // Turns an absolute target into incremental scrolling: the FloatRef holds the total
            // offset consumed so far, and each call scrolls only the difference.
            2 -> {
                val value = (p0 as Number).toFloat()
                val previous = captureA as Ref.FloatRef
                // Example: previous is 10 and value is 25, so scrollBy(15) runs; if 12 is
                // consumed, previous becomes 22, and a repeated call with 25 asks for only 3 more.
                val consumed = (captureB as ScrollScope).scrollBy(value - previous.element)
                previous.element += consumed
                Unit
            }
            // Draws a clickable copy icon, but only while the label text is non-blank.
            3 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val labelState = captureB as MutableState<*>
                    // A blank label, such as three spaces, renders nothing, and the remembered
                    // click handler is not read or replaced.
                    if (!(labelState.value as String).isBlank()) {
                        val icon = PainterResources.load(composer, R.drawable.ic_copy)
                        // The same 20f value goes into both modifier calls on the next line.
                        val size = 20f
                        val modifier = W_2.e(W_2.l(Modifier, size), size)
                        composer.startReplaceableGroup(-769770164)
                        val onChange = captureA
                        val changed = composer.l(onChange)
                        var onClick = composer.rememberedValue()
                        // The click handler is rebuilt only when nothing is stored yet or
                        // composer.l returns true for the callback. It captures the label state
                        // object itself, so it reads the text when it runs rather than when it is
                        // built.
                        if (changed || onClick === Composer.Empty) {
                            onClick = ClickLambda(onChange as (Any?) -> Any?, labelState)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceableGroup()
                        androidx.compose.material3.i0_2.a(
                            icon,
                            null,
                            androidx.compose.foundation.a_2.d(modifier, false, null, onClick as () -> Any?, 7),
                            ColorValues.unspecified,
                            composer,
                            3128,
                            0
                        )
                    }
                }
                Unit
            }
            // Forwards a drag to the material AnchoredDragScope and records the requested offset
            // in the shared FloatRef, so any holder of the same Ref can read where the drag last
            // went.
            4 -> {
                val offset = (p0 as Number).toFloat()
                val velocity = (p1 as Number).toFloat()
                (captureA as AnchoredDragScope).dragTo(offset, velocity)
                (captureB as Ref.FloatRef).element = offset
                Unit
            }
            5 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The State is read in this body and its value is converted to Float; a value
                    // that is not a Number fails the cast.
                    val value = ((captureB as State<*>).value as Number).toFloat()
                    (captureA as ComposableBlock).invoke(value, composer, 0)
                }
                Unit
            }
            // Takes the text style from the typography local and provides it around a remembered
            // PaddedContentLambda, so the content receives the padding values and the style
            // together.
            6 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style = composer.consume(TypographyLocals.localTypography).textStyle
                    val content = captureB as ComposableBlock
                    val values = captureA as PaddingValues
                    TextStyleProvider.provide(
                        style,
                        ComposableBlocks.rememberLambda(-630330208, composer, PaddedContentLambda(values, content)),
                        composer,
                        48
                    )
                }
                Unit
            }
            // Calls the captured three-argument lambda, passing the ContentHolder's scope as its
            // first argument.
            7 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = (captureB as ContentHolder).scope
                    (captureA as (Any?, Any?, Any?) -> Any?).invoke(scope, composer, 0)
                }
                Unit
            }
            8 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The snackbar data must be non-null here; a null value throws at the !!
                    // assertion.
                    val snackbarData = captureB as SnackbarData?
                    (captureA as (Any?, Any?, Any?) -> Any?).invoke(snackbarData!!, composer, 0)
                }
                Unit
            }
            9 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Runs the dialog destination's content with the captured back stack entry.
                    val content = (captureA as DialogDestination).content
                    content.invoke(captureB as BackStackEntry, composer, 8)
                }
                Unit
            }
            10 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navBackStackEntry = captureA as BackStackEntry
                    // The entry's destination must be a ScreenDestination; any other destination
                    // fails the cast.
                    val destination = navBackStackEntry.destination as ScreenDestination
                    destination.content.call(captureB as AnimatedContentScope, navBackStackEntry, composer, 72)
                }
                Unit
            }
            // Same drag forwarding as kind 4, but for the material3 internal AnchoredDragScope.
            11 -> {
                val offset = (p0 as Number).toFloat()
                val velocity = (p1 as Number).toFloat()
                (captureA as androidx.compose.material3.internal.AnchoredDragScope).dragTo(offset, velocity)
                (captureB as Ref.FloatRef).element = offset
                Unit
            }
            // Shows the bottom tab bar only while the current route is one of the tab screens; on
            // other routes it emits nothing.
            12 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (isCurrentRouteTabScreen(captureA as MutableState<String?>)) {
                    // The list order sets the tab order, with Home first and More last.
                    val tabs = listOf(HomeScreen, SearchScreen, ReelsScreen, FavoritesScreen, MoreScreen)
                    TabBar.render(null, captureB as NavigationController, tabs, 0L, composer, 448)
                }
                Unit
            }
            // Builds the main screen. It collects the controller's current-entry flow into state,
            // passes that state to a kind-12 bottom bar, and places the HostLambda navigation
            // content in a scaffold filled with the theme background color.
            13 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-120375203)
                    val navController = captureA as NavigationController
                    val entryState = RuntimeHelpers.collectState(navController.currentEntryFlow, null, null, composer, 56, 2)
                    composer.endReplaceableGroup()
                    // The kind-12 lambda captures the same collected state instance and reads it
                    // each time it decides whether to show the tabs.
                    val bottomBar = ComposableBlocks.rememberLambda(1330044213, composer, ContentLambda(12, entryState, navController))
                    val background = AppTheme.colors(composer).background()
                    val activity = captureB as MainActivity
                    ScaffoldLayout.scaffold(
                        W_2.c, null, null, bottomBar, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L,
                        background, 0L,
                        ComposableBlocks.rememberLambda(-1395285203, composer, HostLambda(4, navController, activity)),
                        composer, 3078, 12582912, 98294
                    )
                }
                Unit
            }
            // Emits the popup's layout node by hand. It builds the semantics, positioning and
            // alpha modifiers, remembers the content, creates or reuses the node, sets its measure
            // policy, locals, key hash and modifier, and then composes the children inside it.
            14 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val semanticsModifier = SemanticsModifiers.withSemantics(Modifier, false, PopupLambdas.properties)
                    val popupLayout = captureA as PopupWindowLayout
                    // The positioning callback is remembered per popup layout and is replaced only
                    // when nothing is stored yet or composer.l returns true for that layout.
                    val changed = composer.l(popupLayout)
                    var onPositioned = composer.rememberedValue()
                    if (changed || onPositioned === Composer.Empty) {
                        onPositioned = PopupLambda(popupLayout, 1)
                        composer.updateRememberedValue(onPositioned)
                    }
                    // While the popup layout cannot yet calculate its position, the alpha is 0.0,
                    // so the content is laid out but invisible; once canCalculatePosition is true
                    // the alpha becomes 1.0.
                    val layoutModifier = GraphicsModifiers.withAlpha(
                        androidx.compose.ui.layout.a_2.e(semanticsModifier, onPositioned as (Any?) -> Any?),
                        if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                    )
                    val contentState = captureB as MutableState<*>
                    val content = ComposableBlocks.rememberLambdaInstance(606497925, composer, PopupContentLambda(contentState, 2))
                    val measurePolicy = PopupMeasure.shared
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, layoutModifier)
                    val factory = NodeUpdaters.nodeFactory
                    // The applier check runs before any node is started, so an unexpected applier
                    // stops emission here.
                    if (composer.applier !is Applier<*>) {
                        RuntimeHelpers.failInvalidApplier()
                    }
                    composer.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused. The setters below act on whichever node this step selects,
                    // so they must come after it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    RuntimeHelpers.setNodeValue(composer, locals, NodeUpdaters.setLocals)
                    val setHash = NodeUpdaters.setCompositeKeyHash
                    // The composite key hash is written only on insertion or when the remembered
                    // value differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.google.i18n.phonenumbers.f.D(keyHash, composer, keyHash, setHash)
                    }
                    RuntimeHelpers.setNodeValue(composer, materialized, NodeUpdaters.setModifier)
                    // Children are composed between startReusableNode and endNode so that they
                    // attach to this node.
                    content.invoke(composer, 6)
                    composer.endNode()
                }
                Unit
            }
            // Body subcomposed by kind 16: it calls the captured block with the box scope that
            // kind 16 builds.
            15 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (captureA as ComposableBlock).invoke(captureB as androidx.compose.foundation.layout.t_2, composer, 0)
                }
                Unit
            }
            // Measure step for a subcompose layout. It returns the MeasurePolicy's result instead
            // of Unit, so this kind serves as a measure function.
            16 -> {
                val scope = p0 as SubcomposeMeasureScope
                val constraints = p1 as LayoutConstraints
                // A fresh box scope is built on every measure pass from the current scope and
                // constraints.
                val boxScope = androidx.compose.foundation.layout.t_2(scope, constraints)
                val content = captureB as ComposableBlock
                // Content is always subcomposed under the slot id Unit, so each pass targets the
                // same slot, and its measurables go directly to the captured policy.
                val measurables = scope.subcompose(
                    Unit,
                    ComposableBlock(-1945019079, ContentLambda(15, content, boxScope), true) as @Composable () -> Unit
                )
                (captureA as MeasurePolicy).measure(scope, measurables, constraints)
            }
            // Calls the captured three-argument lambda with the b value read from the captured
            // material3 object.
            17 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = (captureB as androidx.compose.material3.s_2).b
                    (captureA as (Any?, Any?, Any?) -> Any?).invoke(scope, composer, 0)
                }
                Unit
            }
            18 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Material3 counterpart of kind 8; the data must be non-null, or the !!
                    // assertion throws.
                    val snackbarData = captureB as androidx.compose.material3.SnackbarData?
                    (captureA as (Any?, Any?, Any?) -> Any?).invoke(snackbarData!!, composer, 0)
                }
                Unit
            }
            19 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads the favorites UI state. A null items list renders nothing, while an
                    // empty list is still passed to the grid.
                    val items = ((captureA as ValueState).value as FavoritesUiState).items
                    if (items != null) {
                        val spacing = AppTheme.dimens(composer).spacing
                        val model = captureB as FavoritesViewModel
                        // Each grid cell comes from a remembered kind-3 ItemLambda that holds the
                        // favorites view model.
                        ItemGrid.render(
                            items, W_2.c, null, spacing, 0,
                            ComposableBlocks.rememberLambda(-1286748680, composer, ItemLambda(3, model)),
                            composer, 196664, 10
                        )
                    }
                }
                Unit
            }
            // Prepares the bottom sheet and then hands the same sheet and binding to the captured
            // SheetBinder.
            20 -> {
                val bottomSheet = p0 as BottomSheet
                val view = p1 as ViewBinding
                val root = (captureA as SheetBinding).root
                // The behavior is looked up on the root's parent, so the root must already sit
                // inside the sheet container; a parent that is not a View fails the cast.
                val behavior = BottomSheetBehavior.from(root.parent as View)
                behavior.I(3)
                behavior.K = false
                // The minimum height equals the full display height in pixels from the system
                // resources, for example 2400 on a 2400-pixel-tall screen, so the sheet content is
                // at least one screen tall.
                root.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
                (captureB as SheetBinder).invoke(bottomSheet, view)
                Unit
            }
            // Calls the captured block once per list element with the element and its position; an
            // empty list emits nothing.
            21 -> {
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (captureA as List<*>).forEachIndexed { index, item ->
                        (captureB as ComposableBlock).call(item, index, composer, 0)
                    }
                }
                Unit
            }
            22 -> {
                val change = p0 as PointerChange
                val offset = p1 as PointerOffset
                // The pointer change is added to the velocity tracker before the event is sent, so
                // the tracked velocity includes this sample. trySend does not suspend, and when
                // the node has no channel the event is dropped.
                VelocityTracking.trackChange(captureA as DragVelocity, change)
                (captureB as DragNode).channel?.trySend(DragEvent(offset))
                Unit
            }
            else -> {
                // Any kind outside 0 to 22 lands here. It renders the captured content only while
                // the ActiveHolder flag is true, using the same activate or deactivate pattern as
                // kind 0 but without a key lookup.
                val composer = p0 as Composer
                if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val active = (captureA as ActiveHolder).active.value as Boolean
                    composer.n(active)
                    val activeChanged = composer.changed(active)
                    composer.startReplaceGroup(-869707859)
                    if (active) {
                        (captureB as (Any?, Any?) -> Any?).invoke(composer, 0)
                    } else {
                        // When the flag is false, the content is not invoked and the rest of the
                        // group is deactivated.
                        composer.deactivateToEndGroup(activeChanged)
                    }
                    composer.endReplaceGroup()
                    composer.endReusableGroup()
                }
                Unit
            }
        }
    }
}
