/*
 * Bundles five composable bodies behind one three-argument function, and the caseIndex fixed at
 * construction picks which body runs. The four constructor values are cast inside that body to
 * whatever types it needs. Case 0 returns a Modifier that can draw a text cursor. Case 1 lays out
 * a sheet, case 3 builds a form of texts, an image and an input field, and cases 2 and 4 animate
 * one snackbar entry inside a box node. Any other index runs a block inside an animated visibility
 * scope. Every case reads a Composer from the second argument and an Int from the third.
 */
package app.ui.compose

import actions.ActionLambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarData
import androidx.compose.material3.A1_2
import androidx.compose.material3.B1_2
import androidx.compose.material3.y1_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.J_2
import androidx.compose.ui.text.K_2
import androidx.compose.ui.text.input.OffsetMapping
import anim.AnimatedFloat
import anim.Easings
import anim.FloatAnimations
import anim.TimedTween
import appstyle.AppStyle
import appstyle.DimensionLocals
import appstyle.Dimensions
import appstyle.Palette
import appstyle.PaletteLocals
import appstyle.TypographyLocals
import async.AsyncScope
import base.UnitValue
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel
import com.talravia.dalvivio.utils.theme.Typography
import composables.ComposableBlock
import cursor.CursorBlinkState
import effects.DisposableRegistration
import fonts.FontWeights
import images.ImageResources
import lambdas.SheetBodyLambda
import layoutsupport.LayoutSupport
import modifiers.ModifierSupport
import nodes.NodeSetters
import paint.ColorConstants
import paint.ColorParser
import paint.PaintBrush
import paint.SolidPaint
import placeholders.FieldSlots
import res.StringResources
import runtime.Effects
import runtime.EmptyValue
import runtime.NodeUpdater
import runtime.ObservedState
import runtime.UpdaterScope
import semantics.SemanticsSupport
import shapes.CornerShapes
import shared.SharedTarget
import sheet.SheetHeaderLambda
import sheet.SheetLayout
import sheet.SheetUiState
import sheetdata.SheetContent
import snackbar.FieldDefaults
import snackbar.SnackbarDismissLambda
import snackbar.SnackbarFadeEffect
import snackbar.SnackbarQueueEntry
import snackbar.SnackbarScaleEffect
import snackbar.SnackbarSemanticsLambda
import snackbar.StyledText
import textinput.InputValue
import textstyle.TextAlignment
import units.TextUnits
import util.UiHelpers
import visibility.VisibilityScopeImpl
import visibility.VisibilityScopeWrapper
import visibility.VisibilityTransitionState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

// Composable lambda with several bodies; caseIndex selects which one runs.
class ComposeContentLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val caseIndex: Int
) : kotlin.jvm.internal.j(3), Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These are read once before dispatch. modifierCompanion is the Modifier that built chains
        // start from and the fallback result of case 0. emptyHolder is compared by identity with
        // composer.f() throughout to decide when a new object has to be built and passed to
        // composer.E.
        val modifierUnit = androidx.compose.ui.b_2.a
        val emptyHolder = EmptyValue.INSTANCE
        val unit = UnitValue.INSTANCE
        val modifierCompanion = androidx.compose.ui.j.a
        val quaternaryValue = quaternary
        val secondaryValue = secondary
        val tertiaryValue = tertiary
        val primaryValue = primary

        // Indices 0 to 4 each select a body; every other value, negative or above 4, falls into
        // the else branch, so caseIndex 9 runs the visibility body.
        when (caseIndex) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.L(-84507373)
                var rememberedState = composer.f()
                // A CursorBlinkState is built only when f() yields the EmptyValue instance;
                // otherwise whatever f() returns is cast and used as the holder.
                if (rememberedState === emptyHolder) {
                    rememberedState = CursorBlinkState()
                    composer.E(rememberedState)
                }
                val holder = rememberedState as CursorBlinkState
                val brush = primaryValue as PaintBrush
                // A solid brush whose color value is 16L draws no cursor
                val cursorVisible = if (brush is SolidPaint && brush.color == 16L) 0 else 1
                var inputState: TextInputState? = null
                var fieldValue: InputValue? = null
                val modifier1: Modifier
                // The four checks are ANDed with short-circuiting, and inputState and fieldValue
                // are assigned inside run blocks only when evaluation reaches them. Entering the
                // branch therefore means both were set, which is what the later !! uses rely on.
                // For example, if WindowInfo.a() is false, neither is assigned and the else branch
                // runs.
                if ((composer.t(androidx.compose.ui.platform.n0_2.r) as WindowInfo).a() &&
                    run { inputState = secondaryValue as TextInputState; inputState!!.hasFocus() } &&
                    J_2.b(run { fieldValue = tertiaryValue as InputValue; fieldValue!!.selection }) &&
                    cursorVisible != 0
                ) {
                    composer.L(808320157)
                    val selection = fieldValue!!.selection
                    // The range is built from the selection and passed together with the current
                    // text to Effects.launchForKeys, alongside the effect lambda built just below.
                    val range = J_2(selection)
                    val holderChanged = composer.l(holder)
                    var rememberedEffect = composer.f()
                    // A new CursorBlinkEffect is made when composer.l(holder) is true or f()
                    // yields the EmptyValue instance, so the effect stays tied to the current
                    // holder.
                    if (holderChanged || rememberedEffect === emptyHolder) {
                        rememberedEffect = CursorBlinkEffect(holder, null)
                        composer.E(rememberedEffect)
                    }
                    val function = rememberedEffect as Function2<*, *, *>
                    Effects.launchForKeys(fieldValue!!.text, range, function, composer)
                    val holderChangedAgain = composer.l(holder)
                    val mapping = quaternaryValue as OffsetMapping
                    val changed = holderChangedAgain or composer.l(mapping)
                    // anyChanged ORs the checks for holder, mapping, fieldValue, inputState and
                    // brush. If any is true, or f() yields the EmptyValue instance, a new
                    // CursorDrawLambda is built. currentValue and currentBrush are fresh casts of
                    // the same constructor values as fieldValue and brush.
                    val anyChanged = changed or composer.K(fieldValue) or composer.l(inputState) or composer.K(brush)
                    var rememberedDraw = composer.f()
                    if (anyChanged || rememberedDraw === emptyHolder) {
                        val currentValue = tertiaryValue as InputValue
                        val currentBrush = primaryValue as PaintBrush
                        rememberedDraw = CursorDrawLambda(holder, mapping, currentValue, inputState!!, currentBrush, 0)
                        composer.E(rememberedDraw)
                    }
                    // This is the only path that keeps the incoming modifier; it is extended
                    // through a_2.c with the stored draw lambda.
                    modifier1 = androidx.compose.ui.draw.a_2.c(modifier, rememberedDraw as Function1<*, *>)
                    composer.D()
                } else {
                    composer.L(809534830)
                    composer.D()
                    // The fallback returns modifierCompanion rather than the incoming modifier, so
                    // nothing from p1 carries through when the cursor is not drawn.
                    modifier1 = modifierCompanion
                }
                composer.D()
                return modifier1
            }
            1 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // The body is skipped only when (intValue and 81) equals 16 and composer.s() is
                // true. For example, 16 with s() true calls composer.y(), while 17 gives 17 and 81
                // = 17 and renders.
                if ((intValue and 81) == 16 && composer.s()) {
                    composer.y()
                } else {
                    val asyncScope = secondaryValue as AsyncScope
                    val sheetState = tertiaryValue as androidx.compose.material3.s_2
                    // The header and body lambdas share asyncScope and sheetState. The page comes
                    // from the SheetUiState inside the primary ObservedState and is read again
                    // each time this body runs.
                    val header = SheetHeaderLambda(asyncScope, sheetState, 0)
                    val content = quaternaryValue as SheetContent
                    SheetLayout.render(
                        header,
                        SheetBodyLambda(asyncScope, content, sheetState, 5),
                        (primaryValue as ObservedState).getValue().let { it as SheetUiState }.page,
                        composer,
                        512
                    )
                }
                return unit
            }
            2 -> {
                val function = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                // When none of the bits in 14 are set, 4 or 2 is ORed in depending on
                // composer.l(function). Skipping then needs (intValue and 91) equal to 18.
                // Starting from 0, intValue becomes 4 or 2, neither of which matches, so the first
                // call renders.
                if ((intValue and 14) == 0) {
                    intValue = intValue or (if (composer.l(function)) 4 else 2)
                }
                if ((intValue and 91) == 18 && composer.s()) {
                    composer.y()
                } else {
                    val data = secondaryValue as SnackbarData
                    val data1 = primaryValue as SnackbarData

                    // Equality uses ==, so equals decides which entry is current. For the current
                    // entry with a filtered list of size 2, the duration is 150 and the delay 75.
                    // For the current entry with size 1, the delay is 0. A non-current entry gets
                    // 75 and 0.
                    val isCurrent = data1 == data
                    val duration = if (isCurrent) 150 else 75
                    val delay = if (isCurrent && (UiHelpers.withoutNulls(tertiaryValue as ArrayList<*>).size != 1)) 75 else 0

                    val opacityEasing = Easings.opacityEasing
                    val opacitySpec = TimedTween(duration, delay, opacityEasing)
                    val entry = quaternaryValue as SnackbarQueueEntry
                    // This ActionLambda is built anew on every call rather than stored through
                    // f()/E, and it is handed only to the fade effect.
                    val onFinished = ActionLambda(13, data1, entry)

                    composer.e(1016418159)
                    composer.e(-492369756)
                    var rememberedOpacity = composer.f()
                    if (rememberedOpacity === emptyHolder) {
                        // A non-current entry starts at opacity 1.0 and the current one at 0.0;
                        // the scale below starts at 1.0 or 0.8 the same way. Both are created only
                        // while f() yields the EmptyValue instance, so a later change of isCurrent
                        // does not reset them. Instead, the effects receive isCurrent as their
                        // key.
                        rememberedOpacity = FloatAnimations.create(if (!isCurrent) 1.0f else 0.0f)
                        composer.E(rememberedOpacity)
                    }
                    composer.I()
                    val opacity = rememberedOpacity as AnimatedFloat
                    Effects.launchForKey(composer, isCurrent, SnackbarFadeEffect(opacity, isCurrent, opacitySpec, onFinished, null))
                    val opacityValue = opacity.holder
                    composer.I()

                    val scaleEasing = Easings.scaleEasing
                    val scaleSpec = TimedTween(duration, delay, scaleEasing)
                    composer.e(2003504988)
                    composer.e(-492369756)
                    var rememberedScale = composer.f()
                    if (rememberedScale === emptyHolder) {
                        rememberedScale = FloatAnimations.create(if (!isCurrent) 1.0f else 0.8f)
                        composer.E(rememberedScale)
                    }
                    composer.I()
                    val scale = rememberedScale as AnimatedFloat
                    Effects.launchForKey(composer, isCurrent, SnackbarScaleEffect(scale, isCurrent, scaleSpec, null))
                    val scaleValue = scale.holder
                    composer.I()

                    // The scale value feeds both of the first two arguments and opacity the third;
                    // the remaining arguments are fixed. The result is wrapped by
                    // SemanticsSupport.apply with a SnackbarSemanticsLambda for data1.
                    val modifier = SemanticsSupport.apply(
                        androidx.compose.ui.graphics.a_2.b(
                            modifierCompanion,
                            (scaleValue.state.getValue() as Number).toFloat(),
                            (scaleValue.state.getValue() as Number).toFloat(),
                            (opacityValue.state.getValue() as Number).toFloat(),
                            0f, 0f, null, false, 131064
                        ),
                        false,
                        SnackbarSemanticsLambda(data1, 0)
                    )

                    composer.e(733328855)
                    // The box policy, keyHash and map are all obtained before the applier check,
                    // because the node setters below need them.
                    val boxPolicy = androidx.compose.foundation.layout.p.f(modifierUnit, false, composer, 0)
                    composer.e(-1323940314)
                    val keyHash = composer.F()
                    val map = composer.A()
                    ComposeUiNode.L.javaClass
                    val factory = NodeSetters.factory
                    val materializer = LayoutSupport.materializerOf(modifier)
                    if (composer.v() is Applier<*>) {
                        composer.r()
                        // composer.m() chooses between composer.w(factory) and composer.B(). The
                        // setters then run in a fixed order: measure policy, local map, and the
                        // key hash only when m() is true or f() differs from keyHash.
                        if (composer.m()) composer.w(factory) else composer.B()
                        NodeUpdater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                        NodeUpdater.set(composer, map, NodeSetters.setLocalMap)
                        val keyHashSetter = NodeSetters.setCompositeKeyHash
                        if (composer.m() || composer.f() != keyHash) {
                            com.google.i18n.phonenumbers.f.D(keyHash, composer, keyHash, keyHashSetter)
                        }
                        materializer.invoke(UpdaterScope(composer), composer, 0)
                        composer.e(2058660585)
                        // Only the bits in 14 are passed on. For example, intValue 22 becomes 22
                        // and 14 = 6 for the inner function.
                        function.invoke(composer, intValue and 14)
                        composer.I()
                        composer.J()
                        composer.I()
                        composer.I()
                    } else {
                        // When the applier check fails, invalidApplier is called and an exception
                        // is thrown, so nothing after this point runs.
                        NodeUpdater.invalidApplier()
                        throw NullPointerException()
                    }
                }
                return unit
            }
            3 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Same skip test as case 1. When it does not skip, the body emits in order: a
                // spacing, the title, an image, a spacing, the subtitle, a spacing, the input
                // field, a spacing and the hint. Each b_2.d call takes a spacing value from
                // Dimensions or AppStyle.
                if ((intValue and 81) == 16 && composer.s()) {
                    composer.y()
                } else {
                    val companion = modifierCompanion
                    val dimensionsLocal = DimensionLocals.LocalDimensions
                    b_2.d(composer, androidx.compose.foundation.layout.W_2.e(companion, (composer.t(dimensionsLocal) as Dimensions).screenPadding))

                    val title = StringResources.text(composer, 2131886575)
                    val modifier = b_2.r(
                        androidx.compose.foundation.layout.W_2.c(companion, 1f),
                        (composer.t(dimensionsLocal) as Dimensions).screenPadding, 0f, 2
                    )
                    val titleAlign = TextAlignment(3)
                    val typographyLocal = TypographyLocals.LocalTypography
                    val headline = (composer.t(typographyLocal) as Typography).headline()
                    val paletteLocal = PaletteLocals.LocalPalette
                    // The title style comes from K_2.a using the headline typography, the
                    // palette's headingColor and the titleFontSize from Dimensions.
                    StyledText.render(
                        title,
                        modifier, 0L, 0L, null, null, null, 0L, null,
                        titleAlign, 0L, 0, false, 0, 0, null,
                        K_2.a(headline, (composer.t(paletteLocal) as Palette).headingColor(), (composer.t(dimensionsLocal) as Dimensions).titleFontSize,
                            null, null, 0L, null, 0, 0, 0L, null, null, 16777212),
                        composer, 0, 0, 65020
                    )

                    // The image gets its painter from ImageResources and its modifier from W_2.i
                    // applied to the companion with 180.
                    UiHelpers.image(
                        ImageResources.painter(composer, 2131231449), null,
                        androidx.compose.foundation.layout.W_2.i(companion, 180),
                        null, null, 0f, null, composer, 440, 120
                    )

                    b_2.d(composer, androidx.compose.foundation.layout.W_2.e(companion, AppStyle.dimensions(composer).sectionSpacing))
                    val subtitle = StringResources.text(composer, 2131886228)
                    val modifier2 = b_2.r(
                        androidx.compose.foundation.layout.W_2.c(companion, 1f),
                        (composer.t(dimensionsLocal) as Dimensions).screenPadding, 0f, 2
                    )
                    val subtitleAlign = TextAlignment(3)
                    // Unlike the title, the subtitle size is fixed at 24 sp with titleWeight, so
                    // it does not follow titleFontSize from Dimensions.
                    val subtitleStyle = K_2.a(
                        (composer.t(typographyLocal) as Typography).headline(),
                        (composer.t(paletteLocal) as Palette).headingColor(),
                        TextUnits.toSp(24),
                        FontWeights.titleWeight,
                        null, 0L, null, 0, 0, 0L, null, null, 16777208
                    )
                    StyledText.render(
                        subtitle, modifier2, 0L, 0L, null, null, null, 0L, null,
                        subtitleAlign, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65020
                    )

                    b_2.d(composer, androidx.compose.foundation.layout.W_2.e(companion, AppStyle.dimensions(composer).itemSpacing))
                    val state = primaryValue as MutableState<*>
                    // The primary MutableState's value is cast to InputValue on every pass; any
                    // other type stored there throws at this cast.
                    val value = (state.value) as InputValue
                    val keyboard = KeyboardSettings.of(3, 0, 123)
                    val modifier3 = b_2.r(
                        androidx.compose.foundation.layout.W_2.c(companion, 1f),
                        AppStyle.dimensions(composer).fieldPadding, 0f, 2
                    )
                    val outlineColor = ColorConstants.outlineColor
                    // The border takes width 1, outlineColor and a 4f rounded shape; the same
                    // outlineColor is also passed to FieldDefaults.colors.
                    val modifier4 = com.google.common.util.concurrent.a_2.s(
                        modifier3, 1, outlineColor, CornerShapes.rounded(4f)
                    )
                    val defaults = FieldDefaults.INSTANCE
                    val textColor = AppStyle.colors(composer).textColor()
                    val accentColor = ColorParser.fromArgb(4279640361L)
                    val fillColor = ColorConstants.fillColor
                    val fieldColors = FieldDefaults.colors(textColor, accentColor, outlineColor, fillColor, fillColor, fillColor, 0L, 0L, composer, 2096914)
                    val fieldTextColor = AppStyle.colors(composer).textColor()
                    val fontSize = TextUnits.toSp(16)
                    val fieldStyle = K_2(fieldTextColor, fontSize, null, null, 0L, 3, 0L, 16744444)
                    val fieldShape = CornerShapes.rounded(4f)
                    val asyncScope = secondaryValue as AsyncScope
                    val model = quaternaryValue as ShareScreenViewModel
                    val state1 = tertiaryValue as MutableState<*>
                    // The field shows value, and edits go to an InputChangeLambda that receives
                    // asyncScope, the same state read above, state1 from the tertiary value and
                    // the view model, tagged 4.
                    SnackbarDismissLambda.render(
                        value,
                        InputChangeLambda(asyncScope, state, state1, model, 4),
                        modifier4, false, false, fieldStyle, null,
                        FieldSlots.placeholder, null, null, false, null, keyboard,
                        null, true, 0, 0, null, fieldShape, fieldColors, composer, 12582912, 24576
                    )

                    b_2.d(composer, androidx.compose.foundation.layout.W_2.e(companion, AppStyle.dimensions(composer).itemSpacing))
                    val hint = StringResources.text(composer, 2131886612)
                    // Two b_2.r calls are nested: the inner one applies itemSpacing to the
                    // full-width modifier, and the outer one receives 0f, 16 and 1.
                    val modifier5 = b_2.r(
                        b_2.r(
                            androidx.compose.foundation.layout.W_2.c(companion, 1f),
                            (composer.t(dimensionsLocal) as Dimensions).itemSpacing, 0f, 2
                        ),
                        0f, 16, 1
                    )
                    val hintAlign = TextAlignment(3)
                    // The hint uses body typography, the AppStyle text color, bodyFontSize and
                    // captionWeight.
                    val hintStyle = K_2.a(
                        (composer.t(typographyLocal) as Typography).body(),
                        AppStyle.colors(composer).textColor(),
                        (composer.t(dimensionsLocal) as Dimensions).bodyFontSize,
                        FontWeights.captionWeight, null, 0L, null, 0, 0, 0L, null, null, 16777208
                    )
                    StyledText.render(
                        hint, modifier5, 0L, 0L, null, null, null, 0L, null,
                        hintAlign, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 65020
                    )
                }
                return unit
            }
            4 -> {
                val function = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                // Case 4 tests the bits in 6 instead of 14, and skipping needs (intValue and 19)
                // equal to 18. Starting from 0, intValue becomes 4 or 2, neither matches, and the
                // body renders.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.l(function)) 4 else 2)
                }
                if ((intValue and 19) == 18 && composer.s()) {
                    composer.y()
                } else {
                    val data = secondaryValue as androidx.compose.material3.SnackbarData
                    // Duration and delay follow the same rules as case 2, shown there with worked
                    // numbers.
                    val data1 = primaryValue as androidx.compose.material3.SnackbarData
                    val isCurrent = data1 == data
                    val duration = if (isCurrent) 150 else 75
                    val delay = if (isCurrent && (UiHelpers.withoutNulls(tertiaryValue as ArrayList<*>).size != 1)) 75 else 0

                    val opacityEasing = Easings.opacityEasing
                    val opacitySpec = TimedTween(duration, delay, opacityEasing)
                    val dataChanged = composer.K(data1)
                    val host = quaternaryValue as androidx.compose.material3.V_2
                    val hostChanged = dataChanged or composer.l(host)
                    var rememberedAction = composer.f()
                    // Unlike case 2, the ActionLambda (tag 29) is rebuilt only when the data1 or
                    // host check is true or f() yields the EmptyValue instance.
                    if (hostChanged || rememberedAction === emptyHolder) {
                        rememberedAction = ActionLambda(29, data1, host)
                        composer.E(rememberedAction)
                    }
                    val onFinished = rememberedAction as Function0<*>
                    var rememberedOpacity = composer.f()
                    if (rememberedOpacity === emptyHolder) {
                        rememberedOpacity = FloatAnimations.create(if (!isCurrent) 1.0f else 0.0f)
                        composer.E(rememberedOpacity)
                    }
                    val opacity = rememberedOpacity as AnimatedFloat
                    val opacityKey = isCurrent
                    val opacityChanged = composer.l(opacity) or composer.c(opacityKey)
                    val specChanged = composer.l(opacitySpec) or composer.K(onFinished)
                    var rememberedFade = composer.f()
                    // The fade lambda is rebuilt when any check on opacity, isCurrent, opacitySpec
                    // or onFinished is true, or when f() yields the EmptyValue instance.
                    if (opacityChanged or specChanged || rememberedFade === emptyHolder) {
                        rememberedFade = A1_2(opacity, isCurrent, opacitySpec, onFinished, null)
                        composer.E(rememberedFade)
                    }
                    Effects.launchForKey(composer, opacityKey, rememberedFade as Function2<*, *, *>)
                    val opacityValue = opacity.holder
                    val scaleEasing = Easings.scaleEasing
                    val scaleSpec = TimedTween(duration, delay, scaleEasing)
                    var rememberedScale = composer.f()
                    if (rememberedScale === emptyHolder) {
                        rememberedScale = FloatAnimations.create(if (!isCurrent) 1.0f else 0.8f)
                        composer.E(rememberedScale)
                    }
                    val scale = rememberedScale as AnimatedFloat
                    val scaleKey = isCurrent
                    // composer.c receives opacityKey here, which holds the same isCurrent value as
                    // scaleKey, so the result matches a check on scaleKey.
                    val scaleChanged = composer.l(scale) or composer.c(opacityKey)
                    var rememberedScaleEffect = composer.f()
                    if (scaleChanged or composer.l(scaleSpec) || rememberedScaleEffect === emptyHolder) {
                        rememberedScaleEffect = B1_2(scale, isCurrent, scaleSpec, null)
                        composer.E(rememberedScaleEffect)
                    }
                    Effects.launchForKey(composer, scaleKey, rememberedScaleEffect as Function2<*, *, *>)
                    val scaleValue = scale.holder
                    // The transform arguments match case 2. The semantics lambda is rebuilt only
                    // when composer.K(data1) is true or f() yields the EmptyValue instance.
                    val modifier = androidx.compose.ui.graphics.a_2.b(
                        modifierCompanion,
                        (scaleValue.state.getValue() as Number).toFloat(),
                        (scaleValue.state.getValue() as Number).toFloat(),
                        (opacityValue.state.getValue() as Number).toFloat(),
                        0f, 0f, null, false, 131064
                    )

                    val semanticsChanged = composer.K(data1)
                    var rememberedSemantics = composer.f()
                    if (semanticsChanged || rememberedSemantics === emptyHolder) {
                        rememberedSemantics = y1_2(data1, 0)
                        composer.E(rememberedSemantics)
                    }
                    val modifier1 = SemanticsSupport.apply(modifier, false, rememberedSemantics as Function1<*, *>)
                    val policy = androidx.compose.foundation.layout.p.e(modifierUnit, false)
                    val keyHash = composer.F()
                    val map = composer.A()
                    // In this case the modifier is materialized through ModifierSupport before the
                    // node is set up, and it is applied as a fourth setter after the key hash.
                    val modifier2 = ModifierSupport.materialize(composer, modifier1)
                    ComposeUiNode.L.javaClass
                    val factory = NodeSetters.factory
                    if (composer.v() is Applier<*>) {
                        composer.r()
                        if (composer.m()) composer.w(factory) else composer.B()
                        NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
                        NodeUpdater.set(composer, map, NodeSetters.setLocalMap)
                        val keyHashSetter = NodeSetters.setCompositeKeyHash
                        if (composer.m() || composer.f() != keyHash) {
                            com.google.i18n.phonenumbers.f.D(keyHash, composer, keyHash, keyHashSetter)
                        }
                        NodeUpdater.set(composer, modifier2, NodeSetters.setModifier)
                        // As in case 2, the inner function receives intValue and 14, even though
                        // this case tested the bits in 6 above.
                        function.invoke(composer, intValue and 14)
                        composer.J()
                    } else {
                        NodeUpdater.invalidApplier()
                        throw NullPointerException()
                    }
                }
                return unit
            }
            else -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // When no bit of 6 is set, bit 8 picks composer.K or composer.l for the scope
                // check, and 4 or 2 is ORed in. For example, with 0, K(scope) is used; if it is
                // true the value becomes 4, and 4 and 19 = 4 is not 18, so the body renders.
                if (((
                            if ((intValue and 6) == 0) {
                                intValue or (if (if ((intValue and 8) == 0) composer.K(scope) else composer.l(scope)) 4 else 2)
                            } else intValue
                            ) and 19) == 18 && composer.s()
                ) {
                    composer.y()
                } else {
                    val target = primaryValue as SharedTarget
                    // The DisposableRegistration is rebuilt when the checks on target,
                    // secondaryValue or transitionState are true. It is then handed to
                    // Effects.disposeForKey together with the scope.
                    val changed = composer.K(target) or composer.l(secondaryValue)
                    val transitionState = tertiaryValue as VisibilityTransitionState
                    val anyChanged = changed or composer.l(transitionState)
                    var rememberedRegistration = composer.f()
                    if (anyChanged || rememberedRegistration === emptyHolder) {
                        rememberedRegistration = DisposableRegistration(target, secondaryValue, transitionState, 4)
                        composer.E(rememberedRegistration)
                    }
                    Effects.disposeForKey(scope, rememberedRegistration as Function1<*, *>, composer)

                    val scopes = transitionState.scopes
                    // This write runs on every call that is not skipped, replacing the entry for
                    // secondaryValue with the scope's transition. The cast throws if the scope is
                    // not a VisibilityScopeImpl.
                    scopes.put(secondaryValue, (scope as VisibilityScopeImpl).transition)
                    var rememberedWrapper = composer.f()
                    // The wrapper is built only while f() yields the EmptyValue instance, so it
                    // keeps the first scope it was given even if a later call passes a different
                    // one.
                    if (rememberedWrapper === emptyHolder) {
                        rememberedWrapper = VisibilityScopeWrapper(scope)
                        composer.E(rememberedWrapper)
                    }
                    (quaternaryValue as ComposableBlock).call(rememberedWrapper as VisibilityScopeWrapper, secondaryValue, composer, 0)
                }
                return unit
            }
        }
    }
}
