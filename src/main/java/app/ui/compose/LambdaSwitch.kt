/*
 * Runs one of sixteen bodies behind a single three-argument function object: caseIndex picks the
 * body, and each body casts capture1 and capture2 to the types it needs. Most bodies are
 * composable content lambdas that take the Composer in o2 and the changed-flag integer in o3, and
 * they skip their work when those flags and the composer allow it. Cases 0, 8 and 14 are modifier
 * factories that remember their state in the composition and return a Modifier. Case 2 applies a
 * typeface span to a text range, and case 13 is a measure block. A capture or argument of the
 * wrong type for the chosen case fails with a ClassCastException at its cast.
 */
package app.ui.compose

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.font.TypefaceResult
import animation.AnimatableValue
import animation.TransitionHolder
import callbacks.IntrinsicsHolder
import callbacks.PlacementLambda
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import com.talravia.dalvivio.features.main_app.details.domain.models.EpisodeDataModel
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SliderItemModel
import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel
import com.talravia.dalvivio.features.main_app.userHistory.domain.UserHistoryModel
import app.home.ui.CategoryFilter
import app.home.ui.EpisodeClickAction
import components.ScreenState
import composables.SharedComposables
import comments.DetailsComponents
import details.ItemClickLambda
import drawables.Painters
import font.ImmutableResult
import font.Weight
import geometry.OffsetBox
import graphics.Shapes
import home.HomeActionLambda
import app.home.actions.HomeComposables
import home.HomeSecondaryLambda
import app.home.actions.HomeState
import icons.FavouriteIcon
import imageloading.AsyncImageComposable
import indication.IndicationModifier
import kotlin.jvm.internal.Lambda
import layout.ModifierMaterializer
import listbuilder.ItemListBuilder
import listbuilder.ListContent
import nav.Controller
import nav.HostController
import node.NodeUpdaters
import node.OwnerHandle
import pager.SliderPager
import paragraph.ParagraphIntrinsicsState
import playback.EpisodeItemLayout
import routes.StartRoute
import runtime.ComposerValues
import runtime.Effects
import runtime.ReadableState
import runtime.RuntimeHelpers
import runtime.ScopeCanceller
import runtime.SnapshotPolicies
import screens.ScreenLambda
import shared.ClickLambda
import shared.EffectLambda
import spans.CustomTypefaceSpan
import strings.TextResources
import app.theme.AppTheme
import theme.Dimensions
import theme.ThemeLocals
import uilayout.ContentScales
import units.ConstraintsBox

/** Three-argument lambda whose body is selected by [caseIndex]. */
class LambdaSwitch(
    @JvmField val caseIndex: Int,
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds case 8 and stores the arguments in swapped order: modifierFactory becomes capture1,
     * which case 8 invokes to produce the Modifier, and valueProvider becomes capture2, which
     * feeds derivedStateOf.
     */
    constructor(valueProvider: Function0<*>, modifierFactory: Function1<*, *>) : this(8, modifierFactory, valueProvider)

    /**
     * Builds case 13 with the predicate as capture1 and the transition as capture2. The predicate
     * must be a Lambda subclass, because a plain Function1 fails the cast here.
     */
    constructor(predicate: Function1<*, *>, transition: TransitionHolder) : this(13, predicate as Lambda<*>, transition)

    /**
     * The meaning of o1, o2 and o3 depends on the case. Content cases read the Composer from o2
     * and the flags from o3. Case 2 reads a span style and two offsets, and case 13 reads a
     * MeasureScope, a Measurable and constraints.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        // Any index outside 0 to 14, including a negative one, reaches the else branch.
        return when (caseIndex) {
            0 -> {
                val composer = o2 as Composer
                // The fixed group key keeps this modifier's remembered slots apart from the
                // caller's. Every remembered value below is read in the same order on each
                // composition, so adding or reordering a remember block here changes which slot
                // each read returns.
                composer.startReplaceGroup(-102778667)
                var remembered = composer.rememberedValue()
                val empty = ComposerValues.empty
                // The comparison with the empty marker makes this first slot run its creation step
                // only on the first composition. Later compositions reuse the same ScopeCanceller
                // and its coroutine scope.
                if (remembered === empty) {
                    val canceller = ScopeCanceller(Effects.createCompositionScope(composer))
                    composer.updateRememberedValue(canceller)
                    remembered = canceller
                }
                val coroutineScope = (remembered as ScopeCanceller).scope
                var stateSlot = composer.rememberedValue()
                if (stateSlot === empty) {
                    // This state starts at null with the mutation policy. It is shared by the
                    // dispose effect and the pointer handler, so both work with the same value.
                    stateSlot = RuntimeHelpers.mutableStateOf(null, SnapshotPolicies.mutationPolicy)
                    composer.updateRememberedValue(stateSlot)
                }
                val keyState = stateSlot as MutableState<*>
                // Wrapping capture1 in updated state lets the pointer handler always call the
                // latest callback without being rebuilt when only the callback changes.
                val latestValue = RuntimeHelpers.rememberUpdatedState(capture1 as Function1<*, *>, composer)
                val curInteractionSource = capture2 as MutableInteractionSource
                val sourceChanged = composer.changed(curInteractionSource)
                var disposeEffect = composer.rememberedValue()
                // The dispose effect is rebuilt when the interaction source changes, so a new
                // source never reuses the block made for the old one.
                if (sourceChanged || disposeEffect === empty) {
                    disposeEffect = EffectLambda(9, keyState, curInteractionSource)
                    composer.updateRememberedValue(disposeEffect)
                }
                // The effect is keyed on the interaction source, so it is disposed and run again
                // whenever a different source is passed.
                Effects.disposableEffect(curInteractionSource, disposeEffect as Function1<*, *>, composer)
                // The non-short-circuit `or` calls all three changed checks on every composition.
                // Each check reads its own slot, so each must run every time to keep the slots
                // aligned.
                val inputChanged = composer.changedInstance(coroutineScope) or
                    composer.changed(curInteractionSource) or
                    composer.changed(latestValue)
                var pointerBlock = composer.rememberedValue()
                if (inputChanged || pointerBlock === empty) {
                    // The handler gets the scope, the shared key state, the source and the updated
                    // callback state. Its trailing null is passed as it stands.
                    val handler = PointerInputLambda(coroutineScope, keyState, curInteractionSource, latestValue, null)
                    composer.updateRememberedValue(handler)
                    pointerBlock = handler
                }
                // The pointer input element is keyed on the interaction source alone, and the two
                // nulls leave its other keys unset.
                val result = SuspendPointerInputElement(
                    curInteractionSource,
                    null,
                    null,
                    pointerBlock as suspend PointerInputScope.() -> Unit
                )
                composer.endReplaceGroup()
                result
            }
            1 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                // The masked value 16 together with composer.skipping is the only case where the
                // body is skipped. Any other flag combination recomposes the body.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val screenState = capture1 as MutableState<*>
                    // The banner branch runs only when the main screen state reports a null error.
                    // A non-null error shows the content for that state instead.
                    if ((screenState.value as ScreenState).error() == null) {
                        // The two branches use different group keys, so switching between banner
                        // and content replaces the group rather than mixing their slots.
                        composer.startReplaceableGroup(-1347230852)
                        val bannerState = (capture2 as MutableState<*>).value as ScreenState
                        val modifier = androidx.compose.foundation.layout.W_2.c(Modifier, 1.0f)
                        val topAlignment = androidx.compose.ui.b_2.b
                        // The banner gets the second state's value, not the first. Its modifier
                        // chain adds a z-index element, the theme background with the default
                        // shape, and the theme spacing passed with 0 and a mask of 2.
                        SharedComposables.stateBanner(
                            0,
                            0,
                            composer,
                            androidx.compose.foundation.layout.b_2.r(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.layout.r_2.b.l(modifier, topAlignment)
                                        .then(ZIndexElement()),
                                    AppTheme.colors(composer).backgroundColor(),
                                    Shapes.defaultShape
                                ),
                                AppTheme.dimensions(composer).spacing,
                                0.0f,
                                2
                            ),
                            bannerState
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1347230382)
                        // The error branch passes the full screen state, with a null modifier
                        // argument and a mask of 2.
                        SharedComposables.stateContent(0, 2, composer, null, screenState.value as ScreenState)
                        composer.endReplaceableGroup()
                    }
                }
                Unit
            }
            2 -> {
                // This case is invoked once for each styled range, with o2 as the start offset and
                // o3 as the end offset. It sets one span on the Spannable in capture1.
                val spanStyle = o1 as androidx.compose.ui.text.C_2
                val start = (o2 as Number).toInt()
                val end = (o3 as Number).toInt()
                val fontFamily = spanStyle.f
                // A null weight falls back to Weight.defaultWeight, a null style value to 0, and a
                // null synthesis value to 1. This way resolve always gets four non-null arguments.
                val fontWeight = spanStyle.c ?: Weight.defaultWeight
                val fontStyle = spanStyle.d?.value ?: 0
                val fontSynthesis = spanStyle.e?.value ?: 1
                // The font resolver and the typeface tracker both live on the intrinsics object
                // held by capture2, so every range resolved here updates that same tracker.
                val intrinsics = (capture2 as IntrinsicsHolder).intrinsics as ParagraphIntrinsicsState
                val result: TypefaceResult = intrinsics.fontResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // An ImmutableResult already carries its typeface. Any other result leaves the
                // typeface in a new tracker object.
                if (result !is ImmutableResult) {
                    val previous = intrinsics.typefaceTracker
                    // The new tracker is built from the current result and the previous tracker
                    // and replaces it on the intrinsics. The typeface is then read from the new
                    // tracker's field.
                    val tracker = com.android.billingclient.api.u_2(result, previous)
                    intrinsics.typefaceTracker = tracker
                    typeface = tracker.d as Typeface
                } else {
                    typeface = (result as ImmutableResult).value as Typeface
                }
                // The span is always created with the selector 1 and the resolved typeface. It
                // then covers the range from start to end with flag value 33.
                val span = CustomTypefaceSpan(1, typeface)
                (capture1 as Spannable).setSpan(span, start, end, 33)
                Unit
            }
            3 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val centerAlignment = androidx.compose.ui.b_2.e
                    val base = Modifier
                    // The box content is centered, and false is passed as the second argument to
                    // the measure policy factory.
                    val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.p.e(centerAlignment, false)
                    // The composite key hash and the local map are read before the node is
                    // emitted, because both are written into the node below.
                    val keyHash = composer.compositeKeyHash
                    val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, base)
                    val factory = NodeUpdaters.nodeFactory
                    // The check runs before node work starts, and an applier of the wrong kind
                    // goes to RuntimeHelpers.invalidApplier.
                    if (composer.applier !is Applier<*>) {
                        RuntimeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused through useNode.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, local map, key hash and modifier are written in this
                    // fixed order before any child is emitted.
                    RuntimeHelpers.set(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    RuntimeHelpers.set(composer, localMap, NodeUpdaters.setLocalMap)
                    val setKeyHash = NodeUpdaters.setCompositeKeyHash
                    // The key hash is written when the node is new or when the remembered hash
                    // differs from the current one. Otherwise the update step is left out.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.google.i18n.phonenumbers.f.D(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, materialized, NodeUpdaters.setModifier)
                    val historyItem = capture1 as UserHistoryModel
                    // The image is 150 by 100, uses the shared content scale, and has
                    // "historyImage" as its description. The two trailing integers are the changed
                    // and default masks passed as they stand.
                    AsyncImageComposable.AsyncImage(
                        historyItem.imageUrl,
                        "historyImage",
                        androidx.compose.foundation.layout.W_2.e(androidx.compose.foundation.layout.W_2.l(base, 150f), 100f),
                        null,
                        null,
                        null,
                        ContentScales.imageScale,
                        0.0f,
                        null,
                        0,
                        composer,
                        1573296,
                        952
                    )
                    composer.startReplaceableGroup(480819067)
                    val handle = capture2 as OwnerHandle
                    // The play callback is rebuilt only when the owner handle instance or the
                    // history item changes. Otherwise the remembered ClickLambda is reused.
                    val clickChanged = composer.changedInstance(handle) or composer.changed(historyItem)
                    var onPlay = composer.rememberedValue()
                    if (clickChanged || onPlay === ComposerValues.empty) {
                        onPlay = ClickLambda(19, handle, historyItem)
                        composer.updateRememberedValue(onPlay)
                    }
                    val onPlayClick = onPlay as Function0<*>
                    composer.endReplaceableGroup()
                    // The button sits inside the same node as the image. It gets a null first
                    // argument and a default mask of 1.
                    EpisodeItemLayout.Button(null, onPlayClick, composer, 0, 1)
                    // endNode closes the node opened by startReusableNode. Every path through the
                    // else branch must reach it, or the node tree stays unbalanced.
                    composer.endNode()
                }
                Unit
            }
            4 -> {
                val innerPadding = o1 as PaddingValues
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                // Add the "changed" bits for innerPadding when the caller did not provide them.
                val dirty = if ((changed and 0xe) == 0) {
                    // When the caller marked the padding as uncertain, its state is found by
                    // comparing it with the stored value: 4 means changed and 2 means unchanged.
                    changed or (if (composer.changed(innerPadding)) 4 else 2)
                } else {
                    changed
                }
                // For example, with changed at 16 and unchanged padding, dirty is 18, the mask
                // leaves 18, and the body may skip. If the padding changed, dirty is 20, the mask
                // leaves 16, and the body runs.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The scaffold's inner padding is applied first, then the fill modifier, and
                    // the theme background is drawn over the padded area.
                    val mod = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.b_2.o(Modifier, innerPadding)
                            .then(androidx.compose.foundation.layout.W_2.c),
                        AppTheme.colors(composer).backgroundColor(),
                        Shapes.defaultShape
                    )
                    val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.p.e(androidx.compose.ui.b_2.a, false)
                    val k1 = composer.compositeKeyHash
                    val composeLocalMap: PersistentCompositionLocalMap = composer.currentCompositionLocalMap
                    val mod2 = ModifierMaterializer.materialize(composer, mod)
                    val updaterEmpty = NodeUpdaters.nodeFactory
                    if (composer.applier !is Applier<*>) {
                        RuntimeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(updaterEmpty)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    RuntimeHelpers.set(composer, composeLocalMap, NodeUpdaters.setLocalMap)
                    val k2 = NodeUpdaters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != k1) {
                        com.google.i18n.phonenumbers.f.D(k1, composer, k1, k2)
                    }
                    RuntimeHelpers.set(composer, mod2, NodeUpdaters.setModifier)
                    // The navigation host starts at StartRoute.route. Its graph is built by a
                    // ScreenLambda that captures the controller and the activity.
                    val startRoute = StartRoute.route
                    val navController = capture1 as HostController
                    val mainActivity = capture2 as MainActivity
                    com.google.common.util.concurrent.b_2.g(
                        navController,
                        startRoute,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ScreenLambda(3, navController, mainActivity),
                        composer,
                        8
                    )
                    composer.endNode()
                }
                Unit
            }
            5 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The spacer above the tabs takes its height from the Dimensions read through
                    // the local, not from AppTheme.
                    androidx.compose.foundation.layout.b_2.d(
                        composer,
                        androidx.compose.foundation.layout.W_2.e(
                            Modifier,
                            (composer.consume(ThemeLocals.localDimensions) as Dimensions).spacing
                        )
                    )
                    val result: String
                    // Films and non-films get different first-tab titles. Each branch has its own
                    // group key, so changing isFilm swaps the group.
                    if ((capture1 as ContentDetailsModel).isFilm) {
                        composer.startReplaceableGroup(-706993236)
                        result = TextResources.string(composer, 2131886564)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-706993161)
                        result = TextResources.string(composer, 2131886238)
                        composer.endReplaceableGroup()
                    }
                    // The first tab is followed by the comments tab.
                    val titles = arrayListOf(result, TextResources.string(composer, com.talravia.dalvivio.R.string.comments))
                    val state = capture2 as MutableState<*>
                    // The selected tab comes from the shared state, so this body reads the state
                    // and recomposes when it changes.
                    val selectedTabIndex = (state.value as Number).toInt()
                    composer.startReplaceableGroup(-706993035)
                    var onTabSelected = composer.rememberedValue()
                    // The tab callback is created only on the first composition and reused after
                    // that. It captures the state object present at that time.
                    if (onTabSelected === ComposerValues.empty) {
                        onTabSelected = UnaryLambdaSwitch(state, 9)
                        composer.updateRememberedValue(onTabSelected)
                    }
                    val callback = onTabSelected as Function1<*, *>
                    composer.endReplaceableGroup()
                    DetailsComponents.TabRow(
                        titles,
                        selectedTabIndex,
                        callback,
                        composer,
                        392
                    )
                }
                Unit
            }
            6 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null recommendation list becomes an empty list, so the list composable
                    // always gets a non-null value.
                    val items = (capture1 as ContentDetailsModel).recommendedItems
                        ?: emptyList()
                    composer.startReplaceableGroup(-706992643)
                    val navTarget = capture2 as Controller
                    // The item click lambda is rebuilt only when the navigation controller
                    // instance changes.
                    val g0 = composer.changedInstance(navTarget)
                    var onItemClick = composer.rememberedValue()
                    if (g0 || onItemClick === ComposerValues.empty) {
                        onItemClick = ItemClickLambda(1, navTarget)
                        composer.updateRememberedValue(onItemClick)
                    }
                    val wrapped = onItemClick as Function1<*, *>
                    composer.endReplaceableGroup()
                    DetailsComponents.ItemList(items, wrapped, composer, 8)
                }
                Unit
            }
            7 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The comments section is given the content id and view model as they are. The
                    // 64 is passed as the changed mask.
                    val contentId = (capture1 as ContentDetailsModel).id
                    val vm = capture2 as ContentCommentsViewModel
                    DetailsComponents.ContentComments(contentId, vm, composer, 64)
                }
                Unit
            }
            8 -> {
                val composer = o2 as Composer
                composer.startReplaceGroup(759876635)
                // The derived state is created once from capture2 and keeps tracking whatever
                // state that provider reads.
                var derived = composer.rememberedValue()
                val empty = ComposerValues.empty
                if (derived === empty) {
                    derived = RuntimeHelpers.derivedStateOf(capture2 as Function0<*>)
                    composer.updateRememberedValue(derived)
                }
                val targetState = derived as State<*>
                var s = composer.rememberedValue()
                if (s === empty) {
                    // The animatable starts at the derived value present on the first composition,
                    // with a second offset as its limit value and 8 as the last argument.
                    val startHandle = OffsetBox((targetState.value as OffsetBox).packed)
                    val converter = androidx.compose.foundation.text.selection.B_2.b
                    val endHandle = OffsetBox(androidx.compose.foundation.text.selection.B_2.c)
                    s = AnimatableValue(startHandle, converter, endHandle, 8)
                    composer.updateRememberedValue(s)
                }
                val selectionState = s as AnimatableValue
                // The effect object is rebuilt only if the animatable instance changes, which
                // happens only if its slot is recreated.
                val state = composer.changedInstance(selectionState)
                var effect = composer.rememberedValue()
                if (state || effect === empty) {
                    effect = androidx.compose.foundation.text.selection.A_2(targetState, selectionState, null)
                    composer.updateRememberedValue(effect)
                }
                // The effect is keyed on Unit, so it starts once when this modifier enters the
                // composition and is not restarted by recomposition.
                Effects.launchedEffect(composer, Unit, effect as Function2<*, *, *>)
                val handlesState = selectionState.animationState
                val g5 = composer.changed(handlesState)
                var g6 = composer.rememberedValue()
                if (g5 || g6 === empty) {
                    // The provider built from the animation state is handed to capture1 rather
                    // than read here, so reading happens only when the modifier uses it.
                    g6 = androidx.compose.foundation.text.selection.y_2(0, handlesState)
                    composer.updateRememberedValue(g6)
                }
                val callback = g6 as Function0<*>
                // The Modifier returned by the factory in capture1 becomes the result of this
                // case.
                val result = (capture1 as Function1<Any?, Any?>).invoke(callback) as Modifier
                composer.endReplaceGroup()
                result
            }
            9 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val vm = capture2 as HomeViewModel
                    // Both action lambdas are made anew on every composition that is not skipped,
                    // because they are not remembered.
                    val onItemClick = HomeActionLambda(vm, 5)
                    val onSecondaryAction = HomeSecondaryLambda(vm, 1)
                    HomeComposables.renderPagedList(
                        capture1 as List<*>,
                        onItemClick,
                        onSecondaryAction,
                        composer,
                        8
                    )
                }
                Unit
            }
            10 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Null categories give an empty list. Otherwise the list passed on is derived
                    // from the categories with a count of 1.
                    val categories = ((capture1 as ReadableState).value as HomeState).categories
                    val list = if (categories != null) {
                        kotlin.collections.m_2.i0(categories as Iterable<*>, 1)
                    } else {
                        emptyList()
                    }
                    val vm = capture2 as HomeViewModel
                    CategoryFilter.CategoryList(
                        list,
                        HomeActionLambda(vm, 12),
                        composer,
                        8
                    )
                }
                Unit
            }
            11 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val centerAlignment = androidx.compose.ui.b_2.e
                    val base = Modifier
                    // This group holds the remembered click action for the whole tile. A second
                    // group below holds the action for the button.
                    composer.startReplaceableGroup(-1758481749)
                    val dismiss = capture1 as Function1<*, *>
                    val g0 = composer.changedInstance(dismiss)
                    val batch = capture2 as EpisodeDataModel
                    val g1 = g0 or composer.changed(batch)
                    var g2 = composer.rememberedValue()
                    val empty = ComposerValues.empty
                    // The tile action uses selector 1 and is rebuilt when the callback instance or
                    // the episode changes.
                    if (g1 || g2 === empty) {
                        g2 = EpisodeClickAction(dismiss, batch, 1)
                        composer.updateRememberedValue(g2)
                    }
                    val callback = g2 as Function0<*>
                    composer.endReplaceableGroup()
                    // The tile's modifier makes the whole box clickable through the remembered
                    // callback, with false, null and 7 as the other arguments.
                    val mod = androidx.compose.foundation.a_2.d(base, false, null, callback, 7)
                    val cfg: MeasurePolicy = androidx.compose.foundation.layout.p.e(centerAlignment, false)
                    val k = composer.compositeKeyHash
                    val map: PersistentCompositionLocalMap = composer.currentCompositionLocalMap
                    val md = ModifierMaterializer.materialize(composer, mod)
                    val factory = NodeUpdaters.nodeFactory
                    if (composer.applier !is Applier<*>) {
                        RuntimeHelpers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(composer, cfg, NodeUpdaters.setMeasurePolicy)
                    RuntimeHelpers.set(composer, map, NodeUpdaters.setLocalMap)
                    val setK = NodeUpdaters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != k) {
                        com.google.i18n.phonenumbers.f.D(k, composer, k, setK)
                    }
                    RuntimeHelpers.set(composer, md, NodeUpdaters.setModifier)
                    // The episode image is 150 by 90, 10 less in height than the history image in
                    // case 3.
                    AsyncImageComposable.AsyncImage(
                        batch.imageUrl,
                        "episodeImage",
                        androidx.compose.foundation.layout.W_2.e(androidx.compose.foundation.layout.W_2.l(base, 150f), 90f),
                        null,
                        null,
                        null,
                        ContentScales.imageScale,
                        0.0f,
                        null,
                        0,
                        composer,
                        1573296,
                        952
                    )
                    composer.startReplaceableGroup(-1587774415)
                    // The button's action uses selector 2 with the same callback and episode. It
                    // keeps its own slot so the tile and button actions update on their own.
                    val g1b = composer.changedInstance(dismiss) or composer.changed(batch)
                    var g2b = composer.rememberedValue()
                    if (g1b || g2b === empty) {
                        g2b = EpisodeClickAction(dismiss, batch, 2)
                        composer.updateRememberedValue(g2b)
                    }
                    val erow = g2b as Function0<*>
                    composer.endReplaceableGroup()
                    // The button shares the node with the image and is closed by endNode right
                    // after.
                    EpisodeItemLayout.Button(null, erow, composer, 0, 1)
                    composer.endNode()
                }
                Unit
            }
            12 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon is padded by 6 and 5 and is then sized to 18 by 18.
                    val modifier = androidx.compose.foundation.layout.b_2.q(Modifier, 6f, 5f)
                    val iconSize = 18f
                    val modifier2 = androidx.compose.foundation.layout.W_2.e(
                        androidx.compose.foundation.layout.W_2.l(modifier, iconSize),
                        iconSize
                    )
                    val pagerState = capture2 as SliderPager
                    val page = pagerState.currentPage()
                    // For example, with three items and page 5, the index is 2, so the icon shows
                    // the last item's favourite state.
                    val listRef = capture1 as List<*>
                    // Fall back to the last item when the current page is past the end of the list.
                    val isFavorite = (listRef[if (page < listRef.size) pagerState.currentPage() else listRef.size - 1]
                        as SliderItemModel).isFavorite
                    // The painter resource is chosen by the isFavorite flag, and the same
                    // description is used in both states.
                    FavouriteIcon.Icon(
                        Painters.painter(composer, if (isFavorite) 2131230881 else 2131230842),
                        "favouriteIcon",
                        modifier2,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        56,
                        120
                    )
                }
                Unit
            }
            13 -> {
                val scope = o1 as MeasureScope
                // The child is measured once, with the constraints unpacked from the box, before
                // the size is chosen.
                val placeable = (o2 as Measurable).measure((o3 as ConstraintsBox).value)
                // Width in the high 32 bits, height in the low 32 bits.
                val packed: Long
                // Only the lookahead pass can report a zero size. The main pass always reports the
                // measured size.
                if (scope.isLookingAhead) {
                    val target = (capture2 as TransitionHolder).targetState.value
                    // During lookahead, the predicate is checked against the transition's target
                    // state. For example, if it returns false the size is 0 by 0, even though the
                    // child was measured at its full size.
                    packed = if (!(capture1 as Function1<Any?, Boolean>).invoke(target)) {
                        0L
                    } else {
                        SharedComposables.packSize(placeable.width, placeable.height)
                    }
                } else {
                    packed = SharedComposables.packSize(placeable.width, placeable.height)
                }
                // For example, a packed value for width 200 and height 50 gives 200 from the high
                // half and 50 from the low half.
                val w = (packed shr 32).toInt()
                val h = (packed and 0xffffffffL).toInt()
                // The placeable is still placed through this block when the reported size is zero.
                val layoutBlock = PlacementLambda(13, placeable)
                scope.layout(w, h, emptyMap(), layoutBlock)
            }
            14 -> {
                val composer = o2 as Composer
                composer.startReplaceGroup(-353972293)
                // The indication instance is bound to the interaction source in capture2 and
                // updated across compositions.
                val instance: IndicationInstance =
                    (capture1 as Indication).rememberUpdatedInstance(capture2 as MutableInteractionSource, composer)
                // The modifier wrapper is recreated only when a different instance comes back, so
                // an unchanged instance keeps the same modifier.
                val g0 = composer.changed(instance)
                var wrapper = composer.rememberedValue()
                if (g0 || wrapper === ComposerValues.empty) {
                    wrapper = IndicationModifier(instance)
                    composer.updateRememberedValue(wrapper)
                }
                val indicationWrapper = wrapper as IndicationModifier
                composer.endReplaceGroup()
                indicationWrapper
            }
            else -> {
                val composer = o2 as Composer
                val flags = (o3 as Number).toInt()
                // This branch uses the mask 0x11 instead of 0x51, but it still skips only when the
                // masked value is 16 and the composer can skip.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The builder is remembered, so the same object is reused on each composition.
                    var cached = composer.rememberedValue()
                    if (cached === ComposerValues.empty) {
                        cached = ItemListBuilder()
                        composer.updateRememberedValue(cached)
                    }
                    val builder = cached as ItemListBuilder
                    // Clearing first stops items from the last composition from staying in the
                    // reused builder and showing up twice.
                    builder.items.clear()
                    (capture1 as ScreenLambda).invoke(builder)
                    // The builder is filled by the ScreenLambda in capture1 and then rendered into
                    // the ListContent from capture2 with a mask of 0.
                    builder.render(capture2 as ListContent, composer, 0)
                }
                Unit
            }
        }
    }
}
