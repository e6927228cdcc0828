/*
 * Draws a category card as a Compose lambda, with the `mode` field choosing one of three paths.
 * Modes 0 and 1 take the same steps. They build a full "box" backdrop, blurred through haze on API
 * 31 and up and filled with a colour below that. They then lay out a "header" whose measure policy
 * comes from three remembered holders and whose content is a `LayoutContentLambda` built from the
 * stored items, category and callbacks. Mode 2 passes its stored values straight to
 * `ImageComposable.image`.
 */
package app.home.ui

import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel
import app.di.activity.LayoutContentLambda
import app.theme.AppTheme
import app.holder.CallbackPair
import app.holder.LayoutScopeHolder
import app.holder.MeasurerHolder
import app.holder.ThemeColor
import app.holder.ThemeColorSource
import app.dispatch.DispatchLambda
import app.graphics.ColorConstants
import app.graphics.ShapeConstants
import app.graphics.TintFilter
import app.util.AppUtils
import app.util.BillingCoroutines
import app.util.BlurStyle
import app.util.ComposableLambdas
import app.util.ComposerEmptyHolder
import app.util.ComposerEmptyMarker
import app.util.ComposeLayoutKt
import app.util.ImageComposable
import app.util.ItemAction
import app.util.LayoutComposable
import app.util.ModifierHelper
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Composable lambda. Modes 0 and 1 draw the backdrop box (blurred on API 31+, tinted below)
 * and the constraint-laid header; mode 2 draws an image and reuses the fields for its arguments.
 */
class CategoryCardLambda private constructor(
    val mode: Int,
    val background: Any?,
    val hazeState: Any?,
    val alpha: Float,
    val changed: Int,
    val items: Any?,
    val category: Any?,
    val onClick: Any?,
    val onBack: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Used for modes 0 and 1: it keeps the given mode and maps each argument onto the field of the
     * same name, so the casts in `invoke` match the types listed here.
     */
    constructor(
        background: ThemeColorSource,
        ignored: Int, // accepted but not used
        hazeState: ItemAction,
        alpha: Float,
        changed: Int,
        items: List<*>,
        category: CategoryModel,
        onClick: Function1<*, *>,
        onBack: Function0<*>,
        mode: Int
    ) : this(mode, background, hazeState, alpha, changed, items, category, onClick, onBack)

    /**
     * Sets mode to 2 and reuses the fields by position. The modifier goes in background, the
     * painter in hazeState, contentDescription in items, alignment in category, contentScale in
     * onClick and colorFilter in onBack; the mode 2 branch of `invoke` reads them back in this
     * mapping.
     */
    constructor(
        modifier: Modifier,
        painter: o0.c_2,
        contentDescription: String?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: TintFilter?,
        changed: Int
    ) : this(2, modifier, painter, alpha, changed, contentDescription, alignment, contentScale, colorFilter)

    /**
     * The first argument is the composer and the second the changed bit mask; any mode other than
     * 0 or 1 falls through to the image branch.
     */
    override fun invoke(p0: Composer, p1: Int): Unit  {

        if (mode == 0) {
            val composer = p0
            // Kotlin reads this as `(p1 and 0xb) xor 2`, which is zero only when the masked bits
            // equal 2. With p1 = 2 the test goes on to `s()`, and if that is true only `y()` runs.
            // With p1 = 3 the result is 1, so the card is always drawn.
            if ((p1 and 0xb xor 2) == 0 && composer.s()) {
                composer.y()
            } else {
                // The default fill comes from the theme colour state. Only the pre-31 branch uses
                // it, and there alpha may replace it.
                var color = ((background as ThemeColorSource).colorState(composer).value as ThemeColor).colorValue()
                val sdk = Build.VERSION.SDK_INT
                val modifierBase = androidx.compose.ui.j.a
                // Each branch passes its own number to `e` and is followed by one `I` before it
                // ends. The pre-31 branch nests a second `e`/`I` pair around the colour choice;
                // keep the counts matched when editing.
                if (sdk >= 31) {
                    composer.e(502227347)
                    // Both the box and the header start from the same chain on the base modifier
                    // with 1.0 and 90; only the layoutId key differs.
                    val boxModifier = BillingCoroutines.layoutId(
                            androidx.compose.foundation.layout.W_2.e(
                                    androidx.compose.foundation.layout.W_2.c(modifierBase, 1.0f), 90f),
                            "box"
                    )
                    // Alpha is checked against exactly 1000 here rather than used as an opacity.
                    // At 1000 both blur values are 25; any other alpha, including 0.5, gives 0.1
                    // and 0.
                    val style = BlurStyle.withValues(
                            BlurStyle.base,
                            if (alpha == 1000.0f) 25f else 0.1f,
                            if (alpha == 1000.0f) 25.0f else 0.0f
                    )
                    androidx.compose.foundation.layout.p.a(
                            dev.chrisbanes.haze.a_2.a(boxModifier, hazeState as ItemAction, style),
                            composer,
                            0
                    )
                    composer.I()
                } else {
                    composer.e(502227859)
                    val boxModifier = BillingCoroutines.layoutId(
                            androidx.compose.foundation.layout.W_2.e(
                                    androidx.compose.foundation.layout.W_2.c(modifierBase, 1.0f), 90f),
                            "box"
                    )
                    composer.e(502228079)
                    // Three cases decide the fill. Alpha 1000 takes the palette backdrop colour,
                    // alpha 0 makes it transparent, and any other value keeps the theme colour
                    // read above.
                    if (alpha == 1000.0f) {
                        color = AppTheme.palette(composer).backdropColor()
                    } else if (alpha == 0.0f) {
                        color = ColorConstants.transparent
                    }
                    composer.I()
                    androidx.compose.foundation.layout.p.a(
                            androidx.compose.foundation.a_2.b(boxModifier, color, ShapeConstants.defaultShape),
                            composer,
                            0
                    )
                    composer.I()
                }
                val headerModifier = BillingCoroutines.layoutId(
                        androidx.compose.foundation.layout.W_2.e(
                                androidx.compose.foundation.layout.W_2.c(modifierBase, 1.0f), 90f),
                        "header"
                )
                val padding = 8f
                // `b_2.t` is given 8, 8, 8 and 0 plus the flag value 8 on top of the "header"
                // modifier.
                val paddedModifier = androidx.compose.foundation.layout.b_2.t(headerModifier, padding, padding, padding, 0.0f, 8)
                composer.e(-270267587)
                // remembered measurer, layout scope and state flag
                composer.e(-3687241)
                // Each of the three slot reads compares the returned object with the shared empty
                // marker by identity. Only when it matches is a new object made and handed to `E`;
                // otherwise the object already held is cast and reused, so the measurer, scope and
                // flag stay the same instances across calls.
                var measurerSlot = composer.f()
                val empty = ComposerEmptyHolder.empty
                if (measurerSlot === empty) {
                    measurerSlot = MeasurerHolder()
                    composer.E(measurerSlot)
                }
                composer.I()
                val measurer = measurerSlot as MeasurerHolder
                composer.e(-3687241)
                var scopeSlot = composer.f()
                if (scopeSlot === empty) {
                    scopeSlot = LayoutScopeHolder()
                    composer.E(scopeSlot)
                }
                composer.I()
                val layoutScope = scopeSlot as LayoutScopeHolder
                composer.e(-3687241)
                var stateSlot = composer.f()
                if (stateSlot === empty) {
                    // The flag starts as false with the default policy and is created only when
                    // its slot read returns the empty marker.
                    stateSlot = AppUtils.stateOf(false, ComposerEmptyMarker.defaultPolicy)
                    composer.E(stateSlot)
                }
                composer.I()
                // The pair's first value is the measure policy given to `layout`. Its second is
                // the callback handed to `LayoutContentLambda`, so both sides share the same
                // scope, state and measurer.
                val policyPair: CallbackPair = ComposeLayoutKt.measurePolicyFor(layoutScope, stateSlot as MutableState<*>, measurer, composer)
                val measurePolicy = policyPair.first as MeasurePolicy
                val onHelpersChanged = policyPair.second as Function0<*>
                // The semantics modifier is built with a `DispatchLambda` tagged 28 that holds the
                // same measurer the policy uses.
                val semanticsModifier = ModifierHelper.semanticsOf(paddedModifier, false, DispatchLambda(28, measurer))
                // These casts hold because modes 0 and 1 come only from the ten-argument
                // constructor, which stores these exact types.
                val onClick = this.onClick as Function1<*, *>
                val onBack = this.onBack as Function0<*>
                val changed = this.changed
                val items = this.items as List<*>
                val category = this.category as CategoryModel
                // The content lambda is wrapped by `ComposableLambdas.remember` under a fixed key
                // and laid out with the flag value 48.
                LayoutComposable.layout(
                        semanticsModifier,
                        ComposableLambdas.remember(
                                -819894182,
                                composer,
                                LayoutContentLambda(layoutScope, onHelpersChanged, changed, items, category, onClick, onBack)
                        ),
                        measurePolicy,
                        composer,
                        48
                )
                composer.I()
            }
        } else if (mode == 1) {
            // Same steps as mode 0, including the group numbers, the alpha cases and the
            // remembered holders.
            val composer = p0
            if ((p1 and 0xb xor 2) == 0 && composer.s()) {
                composer.y()
            } else {
                var color = ((background as ThemeColorSource).colorState(composer).value as ThemeColor).colorValue()
                val sdk = Build.VERSION.SDK_INT
                val modifierBase = androidx.compose.ui.j.a
                if (sdk >= 31) {
                    composer.e(502227347)
                    val boxModifier = BillingCoroutines.layoutId(
                            androidx.compose.foundation.layout.W_2.e(
                                    androidx.compose.foundation.layout.W_2.c(modifierBase, 1.0f), 90f),
                            "box"
                    )
                    val style = BlurStyle.withValues(
                            BlurStyle.base,
                            if (alpha == 1000.0f) 25f else 0.1f,
                            if (alpha == 1000.0f) 25.0f else 0.0f
                    )
                    androidx.compose.foundation.layout.p.a(
                            dev.chrisbanes.haze.a_2.a(boxModifier, hazeState as ItemAction, style),
                            composer,
                            0
                    )
                    composer.I()
                } else {
                    composer.e(502227859)
                    val boxModifier = BillingCoroutines.layoutId(
                            androidx.compose.foundation.layout.W_2.e(
                                    androidx.compose.foundation.layout.W_2.c(modifierBase, 1.0f), 90f),
                            "box"
                    )
                    composer.e(502228079)
                    if (alpha == 1000.0f) {
                        color = AppTheme.palette(composer).backdropColor()
                    } else if (alpha == 0.0f) {
                        color = ColorConstants.transparent
                    }
                    composer.I()
                    androidx.compose.foundation.layout.p.a(
                            androidx.compose.foundation.a_2.b(boxModifier, color, ShapeConstants.defaultShape),
                            composer,
                            0
                    )
                    composer.I()
                }
                val headerModifier = BillingCoroutines.layoutId(
                        androidx.compose.foundation.layout.W_2.e(
                                androidx.compose.foundation.layout.W_2.c(modifierBase, 1.0f), 90f),
                        "header"
                )
                val padding = 8f
                val paddedModifier = androidx.compose.foundation.layout.b_2.t(headerModifier, padding, padding, padding, 0.0f, 8)
                composer.e(-270267587)
                // remembered measurer, layout scope and state flag
                composer.e(-3687241)
                var measurerSlot = composer.f()
                val empty = ComposerEmptyHolder.empty
                if (measurerSlot === empty) {
                    measurerSlot = MeasurerHolder()
                    composer.E(measurerSlot)
                }
                composer.I()
                val measurer = measurerSlot as MeasurerHolder
                composer.e(-3687241)
                var scopeSlot = composer.f()
                if (scopeSlot === empty) {
                    scopeSlot = LayoutScopeHolder()
                    composer.E(scopeSlot)
                }
                composer.I()
                val layoutScope = scopeSlot as LayoutScopeHolder
                composer.e(-3687241)
                var stateSlot = composer.f()
                if (stateSlot === empty) {
                    stateSlot = AppUtils.stateOf(false, ComposerEmptyMarker.defaultPolicy)
                    composer.E(stateSlot)
                }
                composer.I()
                val policyPair: CallbackPair = ComposeLayoutKt.measurePolicyFor(layoutScope, stateSlot as MutableState<*>, measurer, composer)
                val measurePolicy = policyPair.first as MeasurePolicy
                val onHelpersChanged = policyPair.second as Function0<*>
                val semanticsModifier = ModifierHelper.semanticsOf(paddedModifier, false, DispatchLambda(28, measurer))
                val onClick = this.onClick as Function1<*, *>
                val onBack = this.onBack as Function0<*>
                val changed = this.changed
                val items = this.items as List<*>
                val category = this.category as CategoryModel
                LayoutComposable.layout(
                        semanticsModifier,
                        ComposableLambdas.remember(
                                -819894182,
                                composer,
                                LayoutContentLambda(layoutScope, onHelpersChanged, changed, items, category, onClick, onBack)
                        ),
                        measurePolicy,
                        composer,
                        48
                )
                composer.I()
            }
        } else {
            // Setting the low bit before forwarding changes, for example, 6 into 7 and leaves 7 as
            // 7.
            val changed1 = changed or 1
            // A null colour filter is passed on as is, since the cast allows null.
            val colorFilter = onBack as TintFilter?
            ImageComposable.image(
                    background as Modifier,
                    hazeState as o0.c_2,
                    items as String?,
                    category as Alignment,
                    onClick as ContentScale,
                    alpha,
                    colorFilter,
                    p0,
                    changed1
            )
        }
        return Unit
    }
}
