/*
 * Implements a four-argument function whose tag selects one of five bodies, with owner supplying
 * the object each body needs. Tags 0, 2, 3 and the default are composable bodies called with (item
 * or scope, int, Composer, changed bits); tag 1 instead resolves a typeface from font family,
 * weight, style and synthesis. Tag 2 lays out one intro pager page by hand: it animates scale and
 * alpha from the page's distance to the current page, remembers a graphics-layer block, emits a
 * box node and draws that page's intro state inside it. Arguments are untyped, so each branch
 * casts them and throws ClassCastException if given another tag's shapes.
 */
package app.compose

import android.graphics.Typeface
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.font.TypefaceResult
import app.components.ItemCallback
import app.compose.animation.AnimationSpecs
import app.compose.animation.FloatAnimations
import app.compose.fonts.FontFamily
import app.compose.fonts.FontStyle
import app.compose.fonts.FontSynthesis
import app.compose.fonts.FontWeight
import app.compose.fonts.ImmutableTypefaceResult
import app.compose.lambdas.ComposableLambdaImpl
import app.compose.modifier.ModifierMaterializer
import app.compose.node.NodeSetters
import app.compose.paragraph.AndroidParagraphIntrinsics
import app.compose.runtime.ComposeHelpersKt
import app.compose.runtime.ComposerEmpty
import app.home.actions.HomeActions
import app.home.actions.HomeComposables
import app.home.ui.CardStyle
import app.intro.ui.IntroScreenKt
import app.ui.pager.PagerLayerLambda
import app.ui.scale.DpValue
import com.android.billingclient.api.TypefaceTracker
import com.talravia.dalvivio.features.intro.domain.IntroScreenStateView
import com.talravia.dalvivio.features.intro.domain.IntroScreenUiModel
import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel
import com.talravia.dalvivio.features.main_app.home.domain.models.ContinueWatchingModel
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import com.google.accompanist.pager.PagerScope
import com.google.common.util.concurrent.VideoCards
import com.google.i18n.phonenumbers.KeyHashUpdater
import kotlin.jvm.internal.Lambda

class ScreenContentLambda(
    @JvmField val tag: Int,
    @JvmField val owner: Any?
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?
    ): Any? {
        return when (tag) {
            0 -> {
                val scope = first as LazyItemScope
                (second as Number).toInt()
                val composer = third as Composer
                var changed = (fourth as Number).toInt()
                // Bits 1 and 2 belong to the scope; if the caller left both clear, the composer
                // decides, with 4 for changed and 2 for unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Mask 0x83 checks bits 0, 1 and 7, and 130 means an unchanged scope, bit 7 set
                // and bit 0 clear: e.g. changed 128 with an unchanged scope becomes 130 and skips
                // while the composer is skipping.
                if ((changed and 0x83) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (owner as ComposableLambdaImpl).invoke(scope, composer, changed and 0xe)
                }
                Unit
            }
            1 -> {
                // Typeface resolution; non-immutable results are tracked on the paragraph
                val fontFamily = first as FontFamily
                val fontWeight = second as FontWeight
                // FontStyle and FontSynthesis are unwrapped to their value fields before
                // resolution.
                val fontStyle = (third as FontStyle).value
                val fontSynthesis = fourth as FontSynthesis
                val intrinsics = owner as AndroidParagraphIntrinsics
                val result: TypefaceResult = intrinsics.fontFamilyResolver.resolve(
                    fontFamily,
                    fontWeight,
                    fontStyle,
                    fontSynthesis.value
                )
                val typeface: Typeface
                // The tracker is given the previous resolvedTypefaces and replaces it, so repeated
                // resolutions form a chain on the intrinsics; the typeface returned is the
                // tracker's.
                if (result !is ImmutableTypefaceResult) {
                    val tracker = TypefaceTracker(result, intrinsics.resolvedTypefaces)
                    intrinsics.resolvedTypefaces = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    // An immutable result is used directly and nothing is recorded on the
                    // intrinsics.
                    typeface = result.value as Typeface
                }
                typeface
            }
            2 -> {
                val scope = first as PagerScope
                val page = (second as Number).toInt()
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                val dirty: Int
                // The pager scope owns bits 1 to 3 and the page number bits 4 to 6; each is
                // compared only when the caller left its bits clear.
                if ((changed and 0xe) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The page bits are folded in only for this test: 0x2db is 1 + 2 + 8 + 16 + 64 +
                // 128 + 512, and 146 needs bits 1, 4 and 7 set (scope and page unchanged, plus bit
                // 7 from the caller) with bits 0, 3, 6 and 9 clear.
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(page)) 32 else 16) else dirty) and 0x2db) == 146
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val offset = scope.currentPageOffset
                    // distance measures how far the page is from the scroll position, including
                    // the fractional offset: currentPage 2 with offset 0.3 gives 0.7 for page 3
                    // and 1.3 for page 1.
                    val distance = Math.abs(scope.currentPage + offset - page)
                    // Pages shrink towards 0.85 scale and fade towards 0.5 alpha as they leave the current page
                    val scale: State<*> = FloatAnimations.animateFloatAsState(
                        (1.0f - distance.coerceIn(0.0f, 1.0f)) * 0.14999998f + 0.85f,
                        AnimationSpecs.tween(300, 0, null, 6),
                        "",
                        composer,
                        3120,
                        20
                    )
                    // Both targets clamp distance to 0..1: at 0.7 the scale target is 0.3 × 0.15 +
                    // 0.85 = 0.895 and the alpha target 0.3 × 0.5 + 0.5 = 0.65; at 1.3 they bottom
                    // out at 0.85 and 0.5.
                    val alpha: State<*> = FloatAnimations.animateFloatAsState(
                        (1.0f - distance.coerceIn(0.0f, 1.0f)) * 0.5f + 0.5f,
                        AnimationSpecs.tween(300, 0, null, 6),
                        "",
                        composer,
                        3120,
                        20
                    )
                    val base: Modifier = Modifier
                    composer.startReplaceableGroup(486026083)
                    // The layer block is rebuilt only on first composition or when a different
                    // State object arrives for scale or alpha; otherwise the remembered
                    // PagerLayerLambda is reused.
                    val invalid = composer.changed(scale) or composer.changed(alpha)
                    var layerBlock = composer.rememberedValue()
                    if (invalid || layerBlock == ComposerEmpty.INSTANCE) {
                        layerBlock = PagerLayerLambda(1, scale, alpha)
                        composer.updateRememberedValue(layerBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val block = layerBlock as Function1<GraphicsLayerScope, Unit>
                    composer.endReplaceableGroup()
                    val modifier = base.graphicsLayer(block)
                    val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)

                    // Emits the layout node of the page box
                    val keyHash = composer.compoundKeyHash
                    val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // The applier check runs before the node is started; an unexpected applier
                    // calls invalidApplier and the branch throws.
                    if (composer.applier !is Applier<*>) {
                        ComposeHelpersKt.invalidApplier()
                        throw NullPointerException()
                    }
                    // When inserting, a fresh node is created from the factory; on recomposition
                    // the existing node is reused and only its values below are updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpersKt.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpersKt.setNodeValue(composer, localMap, NodeSetters.setCompositionLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written when the node is new or the remembered value differs
                    // from the current compound key hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpersKt.setNodeValue(composer, materialized, NodeSetters.setModifier)

                    // page indexes states directly, so every page the pager shows must be below
                    // states.size.
                    val item = (owner as IntroScreenUiModel).states[page] as IntroScreenStateView
                    IntroScreenKt.IntroStateItem(item, composer, 0)
                    // endNode closes the node opened by startReusableNode and must come after the
                    // child content.
                    composer.endNode()
                }
                Unit
            }
            3 -> {
                // Tag 3 ignores the incoming int and changed bits and passes fixed flags to
                // VideoCard.
                val model = first as VideoModel
                (second as Number).toInt()
                val composer = third as Composer
                (fourth as Number).toInt()
                val cardStyle = CardStyle.STANDARD
                // A new ItemCallback with tag 16 around the FavoritesViewModel is built on every
                // call, unlike the default branch, which remembers its callback; card sizes are
                // fixed at 120 and 160 dp.
                VideoCards.VideoCard(
                    model,
                    null,
                    ItemCallback(16, owner as FavoritesViewModel),
                    cardStyle,
                    DpValue(120.0f),
                    DpValue(160.0f),
                    null,
                    null,
                    false,
                    null,
                    composer,
                    224264,
                    962
                )
                Unit
            }
            else -> {
                // Continue watching item
                val model = first as ContinueWatchingModel
                (second as Number).toInt()
                val composer = third as Composer
                var changed = (fourth as Number).toInt()

                // The model owns bits 1 to 3; undecided bits are resolved by comparing the model,
                // with 4 if changed and 2 if not.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.changed(model)) 4 else 2)
                }
                // 0x28b checks bits 0, 1, 3, 7 and 9; 130 requires an unchanged model and bit 7
                // set, with bits 0, 3 and 9 clear.
                if ((changed and 0x28b) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-251638039)
                    val actions = owner as HomeActions
                    val invalid = composer.changedInstance(actions)
                    var callback = composer.rememberedValue()
                    // The callback is recreated only on first composition or when a different
                    // HomeActions instance arrives, so ContinueWatchingItem otherwise keeps the
                    // same onClick across recompositions.
                    if (invalid || callback == ComposerEmpty.INSTANCE) {
                        callback = ItemCallback(18, actions)
                        composer.updateRememberedValue(callback)
                    }
                    val onClick = callback as Function1<*, *>
                    composer.endReplaceableGroup()
                    // Only the model's bits (changed and 0xe) are forwarded, leaving the onClick
                    // bits at zero for the callee to decide.
                    HomeComposables.ContinueWatchingItem(
                        model,
                        onClick,
                        composer,
                        changed and 0xe
                    )
                }
                Unit
            }
        }
    }
}
