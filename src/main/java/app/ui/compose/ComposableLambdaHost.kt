/*
 * Hosts fourteen Compose callbacks (cases 0 to 12 and a fallback) in one three-argument function
 * object. caseIndex picks the branch, and captured supplies the single object that branch needs.
 * Branches 1, 3, 6, 7 and 8 take a Modifier and a Composer and return a value built from cached
 * slots. Branches 0 and 12 return a measure result, the fallback returns an animation spec, and
 * the rest call composables and return Unit. Branches 1 and 0 work as a pair: branch 1 keeps a
 * MinSizeState current and wraps it in ComposableLambdaHost(0, state), whose invoke later reads
 * minSize from that same object. Each caching step has the same shape: take the value from
 * composer.f(), rebuild it when a key check reports true or it is still the emptyValue sentinel,
 * then pass the new value to composer.E.
 */
package app.ui.compose

import actions.ShareActionLambda
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.O1_2
import androidx.compose.material3.v1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.p1_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import animation.PlacementState
import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.MoreViewModel
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel
import components.HeaderComposables
import draw.ClipUtils
import favorites.FavoritesAction
import favorites.FavoritesComposables
import font.FontWeightValue
import graphics.ColorUtils
import graphics.ColorValues
import app.ui.compose.LambdaSwitch
import kotlin.jvm.internal.Lambda
import modifiers.ModifierUtils
import more.MoreComposables
import more.MoreUiState
import app.compose.PlaceableLambda
import refresh.IndicatorEffect
import refresh.IndicatorMetrics
import refresh.IndicatorModifier
import refresh.IndicatorState
import runtime.ComposerConstants
import runtime.Effects
import runtime.ObservableValue
import runtime.StateFactory
import runtime.StateToken
import shapes.Shapes
import sizing.TextUnits
import strings.StringUtils
import style.TextAlignValue
import style.TextDecorations
import app.theme.AppTheme
import theme.Dimens
import theme.ThemeColors
import theme.ThemeLocals
import app.ui.compose2.ComposeHelpers
import app.ui.scale.ConstraintValue
import unit.LayoutDirection
import unit.SizeValue

/**
 * Every branch casts p1, p2, p3 and captured to the types it expects. An instance built with a
 * caseIndex whose branch expects a different captured type therefore fails with ClassCastException
 * on the first invoke, not at construction. Lambda<Any?>(3) records an arity of three, matching
 * Function3.
 */
class ComposableLambdaHost(val caseIndex: Int, val captured: Any?) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Slot values below are compared with this sentinel by identity (===). A value still equal
        // to it forces the first computation even when no key check reports a change.
        val emptyValue = ComposerConstants.empty
        when (caseIndex) {
            0 -> {
                // Measure policy created by branch 1. captured is the MinSizeState that branch 1
                // mutates in place, so each measure pass reads the latest minSize without a new
                // policy object.
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as ConstraintValue
                // Width is packed in the high 32 bits, height in the low 32 bits
                val packedSize = (captured as MinSizeState).minSize
                // Example: a minSize built from width 120 and height 40, under constraints
                // allowing width 0..100 and height 0..200, yields width 100 and height 40.
                // coerceIn throws IllegalArgumentException if a minimum exceeds its maximum. The
                // coerced values go to ConstraintValue.withBounds together with the incoming
                // packed constraints, and measurable.E receives the result.
                val placeable = measurable.E(
                    ConstraintValue.withBounds(
                        constraints.packed,
                        (packedSize shr 32).toInt().coerceIn(
                            ConstraintValue.minWidth(constraints.packed),
                            ConstraintValue.maxWidth(constraints.packed)
                        ),
                        0,
                        (packedSize and 0xffffffffL).toInt().coerceIn(
                            ConstraintValue.minHeight(constraints.packed),
                            ConstraintValue.maxHeight(constraints.packed)
                        ),
                        0,
                        10
                    )
                )
                // The layout takes exactly the placeable's size and reports no alignment lines.
                // Placement is handed to PlaceableLambda(1, placeable).
                return scope.P0(placeable.width, placeable.height, emptyMap(), PlaceableLambda(1, placeable))
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // composer.L here and composer.D just before the return bracket the whole branch,
                // so any new early return must still reach composer.D. The p3 cast above only
                // checks the type, since its value is discarded.
                composer.L(1582736677)
                // Density, font resolver and layout direction are read on every call. They are the
                // inputs the cached MinSizeState is compared against further down.
                val density = composer.t(androidx.compose.ui.platform.n0_2.f) as Density
                val resolver = composer.t(androidx.compose.ui.platform.n0_2.i) as FontFamily.Resolver
                val direction = composer.t(androidx.compose.ui.platform.n0_2.l) as LayoutDirection
                val style = captured as androidx.compose.ui.text.K_2
                // The non-short-circuit `or` makes both composer.K calls run every time; with
                // `||`, the second call would be skipped whenever the first returned true. The
                // same holds for the other `or` checks in this class.
                val styleChanged = composer.K(style) or composer.K(direction)
                var resolvedValue = composer.f()
                if (styleChanged || resolvedValue === emptyValue) {
                    // The resolved style is rebuilt only when style or direction changed or the
                    // slot is fresh. Otherwise the earlier result from
                    // ComposeHelpers.resolveDefaults is reused.
                    resolvedValue = ComposeHelpers.resolveDefaults(style, direction)
                    composer.E(resolvedValue)
                }
                val resolvedStyle = resolvedValue as androidx.compose.ui.text.K_2
                val fontChanged = composer.K(resolver) or composer.K(resolvedStyle)
                var typefaceValue = composer.f()
                if (fontChanged || typefaceValue === emptyValue) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // Missing span fields get fallbacks: weight becomes
                    // FontWeightValue.defaultWeight, font style becomes 0 and synthesis becomes 1.
                    // Weight, style and synthesis therefore reach resolver.a as non-null values.
                    val weight = spanStyle.c ?: FontWeightValue.defaultWeight
                    val fontStyle = spanStyle.d
                    val styleValue = fontStyle?.value ?: 0
                    val synthesis = spanStyle.e
                    typefaceValue = resolver.a(fontFamily, weight, styleValue, synthesis?.value ?: 1)
                    composer.E(typefaceValue)
                }
                // Whatever resolver.a returned is treated as a State. Its value is read both when
                // seeding the MinSizeState and when comparing against it below.
                val typeface = typefaceValue as State<*>
                var cached = composer.f()
                // The MinSizeState is created only when the slot is fresh and has no key check.
                // The same instance therefore persists across calls and is only mutated in place
                // afterwards.
                if (cached === emptyValue) {
                    val value = typeface.value
                    val state = MinSizeState()
                    cached = state
                    state.layoutDirection = direction
                    state.density = density
                    state.fontResolver = resolver
                    state.style = style
                    state.typeface = value
                    state.minSize = TextLayoutHelper.computeMinSize(style, density, resolver)
                    composer.E(cached)
                }
                val minSizeState = cached as MinSizeState
                val value = typeface.value
                // Any difference among the five inputs triggers an update: direction is compared
                // by identity, the rest by equals. All five are then overwritten and minSize is
                // recomputed from resolvedStyle. The state was seeded from the captured style, so
                // an unequal resolvedStyle replaces it on the very first call. When nothing
                // differs, TextLayoutHelper.computeMinSize is not called.
                if (direction !== minSizeState.layoutDirection || density != minSizeState.density
                    || resolver != minSizeState.fontResolver || resolvedStyle != minSizeState.style
                    || value != minSizeState.typeface
                ) {
                    minSizeState.layoutDirection = direction
                    minSizeState.density = density
                    minSizeState.fontResolver = resolver
                    minSizeState.style = resolvedStyle
                    minSizeState.typeface = value
                    minSizeState.minSize = TextLayoutHelper.computeMinSize(resolvedStyle, density, resolver)
                }
                // The policy is rebuilt only when composer.l(minSizeState) is true or the slot is
                // fresh. In-place field updates above do not create a new ComposableLambdaHost(0,
                // ...), because branch 0 reads the fields when it runs.
                val stateChanged = composer.l(minSizeState)
                var measurePolicy = composer.f()
                if (stateChanged || measurePolicy === emptyValue) {
                    measurePolicy = ComposableLambdaHost(0, minSizeState)
                    composer.E(measurePolicy)
                }
                @Suppress("UNCHECKED_CAST")
                val result = androidx.compose.ui.layout.a_2.b(
                    androidx.compose.ui.j.a,
                    measurePolicy as Function3<MeasureScope, Measurable, ConstraintValue, MeasureResult>
                )
                composer.D()
                return result
            }
            2 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When changed masked with 0x51 equals 16 and composer.s() is true, only
                // composer.y() runs and nothing else is called. Example: changed 16 passes the
                // mask test; 17 does not, since 17 and 0x51 is 17. Branches 4, 5, 10 and 11 use
                // the same test.
                if ((changed and 0x51) == 16 && composer.s()) {
                    composer.y()
                } else {
                    val model = captured as ShareScreenViewModel
                    // The header receives the share view model only through ShareActionLambda(1,
                    // model).
                    HeaderComposables.header(ShareActionLambda(1, model), 0.0f, 0.0f, composer, 0, 6)
                }
                return Unit
            }
            3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.e(131081201)
                composer.e(131081225)
                // If no IndicatorState was captured, a_2.Q supplies one. This happens inside the
                // inner composer.e group, which the composer.I just below closes.
                var state = captured as IndicatorState?
                if (state == null) {
                    state = com.google.common.util.concurrent.a_2.Q(null, composer, 2)
                }
                composer.I()
                // offsetPx is the ambient Density's z0 applied to state.spec.sizeDp. Together with
                // spec.factor, it is a key of the cached IndicatorMetrics.
                val offsetPx = (composer.t(androidx.compose.ui.platform.n0_2.f) as Density).z0(state.spec.sizeDp)
                // Declared as Float?, so the value is boxed before it reaches composer.K;
                // factorKey below is treated the same way.
                val offsetKey: Float? = offsetPx
                val factor = state.spec.factor
                val factorKey: Float? = factor
                composer.e(-3686552)
                val metricsChanged = composer.K(offsetKey) or composer.K(factorKey)
                var metricsValue = composer.f()
                // Metrics are rebuilt when either key changes. For example, a new Density alone
                // changes offsetPx and produces new metrics even with the same spec.
                if (metricsChanged || metricsValue === emptyValue) {
                    metricsValue = IndicatorMetrics(offsetPx, factor)
                    composer.E(metricsValue)
                }
                composer.I()
                val metrics = metricsValue as IndicatorMetrics
                // IndicatorEffect receives the same metrics and state that are passed as the
                // effect's keys.
                Effects.launchedEffect(metrics, state, IndicatorEffect(state, metrics, null), composer)
                composer.e(-3686552)
                // The modifier is rebuilt when metrics or state change, and state.controller is
                // read only during that rebuild.
                val modifierChanged = composer.K(metrics) or composer.K(state)
                var modifierValue = composer.f()
                if (modifierChanged || modifierValue === emptyValue) {
                    val controller = state.controller
                    modifierValue = IndicatorModifier(metrics, controller)
                    composer.E(modifierValue)
                }
                composer.I()
                val indicatorModifier = modifierValue as IndicatorModifier
                // Closes the outer group opened first in this branch. The branch has four
                // composer.e calls and four composer.I calls, nested, so adding a group means
                // adding both.
                composer.I()
                return indicatorModifier
            }
            4 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.s()) {
                    composer.y()
                } else {
                    val modifierCompanion = androidx.compose.ui.j.a
                    val dimensLocal = ThemeLocals.localDimens
                    androidx.compose.foundation.layout.b_2.d(
                        composer,
                        androidx.compose.foundation.layout.W_2.e(modifierCompanion, (composer.t(dimensLocal) as Dimens).sectionSpacing)
                    )
                    val model = captured as ContentDetailsModel
                    val description = model.description
                    // A null description becomes an empty string and outer whitespace is trimmed.
                    // For example, "  Plot  " becomes "Plot", so O1_2.a always gets a non-null
                    // string.
                    val text = description?.trim() ?: ""
                    val descriptionStyle = androidx.compose.ui.text.K_2.a(
                        AppTheme.typography(composer).bodyStyle(), 0L,
                        TextUnits.sp(13), null, null, 0L, null, 0, 0, 0L, null, null, 16777213
                    )
                    O1_2.a(
                        text,
                        androidx.compose.foundation.layout.b_2.t(
                            androidx.compose.foundation.layout.W_2.c(modifierCompanion, 1.0f),
                            (composer.t(dimensLocal) as Dimens).contentPadding, 0.0f,
                            (composer.t(dimensLocal) as Dimens).contentPadding,
                            (composer.t(dimensLocal) as Dimens).contentPadding, 2
                        ),
                        AppTheme.colors(composer).secondaryText(), 0L, null, null, null, 0L, null,
                        TextAlignValue(3), 0L, 0, false, 4, 0, null, descriptionStyle, composer, 0, 3072, 56824
                    )
                    // The cast line is shown only when the joined names are non-empty. Cast
                    // ["Ann", "Bo"] joins to "Ann, Bo" and is shown. An empty list, or one holding
                    // a single empty string, joins to "" and is skipped. The same join is computed
                    // again for the text.
                    if (model.cast.joinToString(", ").length > 0) {
                        // The line is the string resource, then ":", then the joined names,
                        // combined by StringUtils.concat.
                        val castLine = StringUtils.concat(
                            ComposeHelpers.stringResource(composer, 2131886152), ":",
                            model.cast.joinToString(", ")
                        )
                        val modifier = androidx.compose.foundation.layout.b_2.t(
                            modifierCompanion,
                            (composer.t(dimensLocal) as Dimens).contentPadding, 0.0f, 0.0f, 0.0f, 14
                        )
                        val labelStyle = AppTheme.typography(composer).labelStyle()
                        val decoration = TextDecorations.emphasis
                        val castStyle = androidx.compose.ui.text.K_2.a(
                            labelStyle, 0L,
                            AppTheme.dimens(composer).smallTextSize, null, null, 0L, decoration, 0, 0, 0L, null, null, 16773117
                        )
                        // Drawn in ThemeColors.mutedText, using the label style combined with
                        // TextDecorations.emphasis and the theme's smallTextSize.
                        O1_2.a(
                            castLine, modifier, ThemeColors.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, castStyle, composer, 0, 0, 65528
                        )
                    }
                }
                return Unit
            }
            5 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.s()) {
                    composer.y()
                } else {
                    // The label is fetched from the captured Context on every composition rather
                    // than cached. It is drawn in ColorValues.contentColor with TextUnits.sp(16).
                    val string = (captured as Context).getString(2131886506)
                    O1_2.a(
                        string, null, ColorValues.contentColor, TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 3456, 0, 131058
                    )
                }
                return Unit
            }
            6 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.L(-1608161351)
                val function = captured as Function1<*, *>
                val changed = composer.K(function)
                var element = composer.f()
                // The element is rebuilt only when composer.K reports the captured function as
                // changed or the slot is fresh. composer.L and composer.D bracket the branch as in
                // branch 1.
                if (changed || element === emptyValue) {
                    element = androidx.compose.foundation.layout.x_2(function)
                    composer.E(element)
                }
                val result = element as androidx.compose.foundation.layout.x_2
                composer.D()
                return result
            }
            7 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.L(-1415685722)
                val insets = captured as WindowInsets
                val changed = composer.K(insets)
                var element = composer.f()
                // Same pattern as branch 6, keyed on the captured WindowInsets.
                if (changed || element === emptyValue) {
                    element = androidx.compose.foundation.layout.G_2(insets)
                    composer.E(element)
                }
                val result = element as androidx.compose.foundation.layout.G_2
                composer.D()
                return result
            }
            8 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.L(1980580247)
                val density = composer.t(androidx.compose.ui.platform.n0_2.f) as Density
                var stateValue = composer.f()
                // This state has no key, so the SizeValue(0L) holder is created once and reused
                // for the life of the slot. Both closures below receive this same MutableState, so
                // a value stored by one is visible to the other.
                if (stateValue === emptyValue) {
                    stateValue = StateFactory.mutableStateOf(SizeValue(0L), StateToken.defaultPolicy)
                    composer.E(stateValue)
                }
                val state = stateValue as MutableState<*>
                val manager = captured as androidx.compose.foundation.text.selection.I_2
                val managerChanged = composer.l(manager)
                var positionValue = composer.f()
                // The position closure is rebuilt on composer.l(manager), and the size closure
                // only when Density changes. Each depends on its own input alone.
                if (managerChanged || positionValue === emptyValue) {
                    positionValue = LambdaSwitch(28, manager, state)
                    composer.E(positionValue)
                }
                val function = positionValue as Function0<*>
                val densityChanged = composer.K(density)
                var sizeValue = composer.f()
                if (densityChanged || sizeValue === emptyValue) {
                    sizeValue = androidx.compose.foundation.text.selection.O_2(density, state, 1)
                    composer.E(sizeValue)
                }
                val function1 = sizeValue as Function1<*, *>
                val selectionDefault = androidx.compose.foundation.text.selection.B_2.a
                // The incoming modifier is extended, not replaced: wrapWith receives it along with
                // m_2.n and an OffsetCallbackElement holding both closures.
                val element = OffsetCallbackElement(function, function1)
                val result = ModifierUtils.wrapWith(modifier, androidx.compose.ui.platform.m_2.n, element)
                composer.D()
                return result
            }
            9 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The value passed to b_2.t is headerHeight plus contentPadding, for example 56 +
                // 16 = 72. This branch has no skip test, so the favorites content is called on
                // every invoke.
                val modifier = androidx.compose.foundation.layout.b_2.t(
                    androidx.compose.foundation.layout.W_2.c,
                    0.0f, AppTheme.dimens(composer).headerHeight + AppTheme.dimens(composer).contentPadding, 0.0f, 0.0f, 13
                )
                val model = captured as FavoritesViewModel
                // The view model reaches the content only through FavoritesAction(model, 1).
                FavoritesComposables.content(modifier, FavoritesAction(model, 1), composer, 0)
                return Unit
            }
            10 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.s()) {
                    composer.y()
                } else {
                    val contentPadding = androidx.compose.material3.u_2.a
                    val colors = androidx.compose.material3.u_2.a(
                        ColorValues.containerColor,
                        AppTheme.colors(composer).buttonContent(), 0L, 0L, composer, 12
                    )
                    // The chain is built inside-out: W_2.c with 1.0f is evaluated first, then
                    // W_2.e with 50, b_2.r with 16, the clip to Shapes.rounded(99), and finally
                    // a_2.b with the fixed ARGB color. Changing the nesting changes which step
                    // receives which result.
                    val modifier = androidx.compose.foundation.a_2.b(
                        ClipUtils.clip(
                            androidx.compose.foundation.layout.b_2.r(
                                androidx.compose.foundation.layout.W_2.e(
                                    androidx.compose.foundation.layout.W_2.c(androidx.compose.ui.j.a, 1.0f), 50.0f
                                ), 16.0f, 0.0f, 2
                            ),
                            Shapes.rounded(99)
                        ),
                        ColorUtils.fromArgb(4279770407L), ColorUtils.defaultShape
                    )
                    val model = captured as MoreViewModel
                    // Clicks go through v1_2(14, model). The button content is
                    // MoreComposables.buttonContent, and the colors come from u_2.a built from
                    // containerColor and the theme's buttonContent.
                    androidx.compose.material3.l0_2.c(
                        v1_2(14, model), modifier, false, null, colors, null, null,
                        null, null, MoreComposables.buttonContent, composer, 805306368, 492
                    )
                }
                return Unit
            }
            11 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.s()) {
                    composer.y()
                } else {
                    // The detail is read from the captured ObservableValue on each composition and
                    // cast to MoreUiState; any other type throws ClassCastException. The text is
                    // the string resource, one space, then the detail.
                    val text = StringUtils.concat(
                        ComposeHelpers.stringResource(composer, 2131886637), " ",
                        ((captured as ObservableValue<*>).value as MoreUiState).detail
                    )
                    val style = androidx.compose.ui.text.K_2.a(
                        AppTheme.typography(composer).bodyStyle(), 0L,
                        AppTheme.dimens(composer).captionTextSize, null, null, 0L, null, 0, 0, 0L, null, null, 16777213
                    )
                    // Drawn in contentColor at 0.6 alpha via ColorValues.withAlpha.
                    O1_2.a(
                        text, null, ColorValues.withAlpha(0.6f, ColorValues.contentColor), 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530
                    )
                }
                return Unit
            }
            12 -> {
                val scope = p1 as MeasureScope
                // Unlike branch 0, the child is measured with the incoming constraints unchanged,
                // and the layout takes its exact size. Placement is delegated to p1_2(11,
                // placeable, placementState).
                val placeable = (p2 as Measurable).E((p3 as ConstraintValue).packed)
                val width = placeable.width
                val height = placeable.height
                val placementState = captured as PlacementState
                return scope.P0(width, height, emptyMap(), p1_2(11, placeable, placementState))
            }
            else -> {
                // Every caseIndex outside 0 to 12, negatives included, lands here. The segment is
                // ignored and the captured FiniteAnimationSpec is returned for all segments, with
                // composer.L and composer.D enclosing an empty group.
                val segment = p1 as Transition.Segment<*>
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.L(438406499)
                composer.D()
                return captured as FiniteAnimationSpec<*>
            }
        }
    }
}
