/*
 * Implements a single-argument callback whose kind, fixed at construction, selects one of thirty
 * unrelated behaviours applied to the captured target. These include forwarding strings or models
 * to callbacks and view models, shifting captured node bounds by a root origin, and collecting
 * marked bounds into a rectangle. Others check whether a value can be saved, fill graphics-layer
 * properties, record state reads under a lock, flag journal errors, draw through stored blocks,
 * drop input connections, format collection elements and react to focus changes. Each branch casts
 * the argument and the target to the types that kind expects, so a mismatched pairing fails with
 * ClassCastException. Kinds 4, 10, 11, 24, 25 and 26 return values, kind 8 always throws, and
 * every other branch returns Unit.
 */
package comments

import android.graphics.Point
import android.graphics.Rect

import androidx.compose.material3.M0_2
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.p0_2
import androidx.compose.ui.platform.t0_2
import androidx.compose.ui.platform.u0_2
import androidx.compose.ui.platform.x0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.NullableInputConnectionWrapper
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import app.navigation3.ItemIdCallback

import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel
import com.talravia.dalvivio.features.main_app.home.domain.models.ContinueWatchingModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SliderItemModel
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import com.talravia.dalvivio.features.main_app.home.presentation.category_details.CategoriesListViewModel

import java.io.IOException
import java.lang.ref.WeakReference

import app.categorydetails.ToDetailsScreenEvent
import app.snapshot.CapturedNode
import app.capture.CaptureRoot
import app.nodetraits.NodeTrait
import app.saveable.RegistryHolder
import app.constraints.LayerTransform
import app.snapshots.StateObserver
import app.snapshots.ObservedScopeMap
import app.collection.ObjectIntTable
import app.cache.JournalCache
import app.anim.AnimationErrors
import app.anim.FloatAnimation
import app.runtime.EffectScope
import app.effects.IndexedDisposable
import app.channels.SignalChannel
import app.node.DrawBlock
import app.layer.LayerHandle
import app.vectors.ObjectVector
import app.favorites.FavoriteItemEvent
import app.home.actions.HomeActions
import app.graphics.LayerProperties
import app.semantics.SemanticsSetters
import app.semantics.SemanticsValue
import app.focus.FocusStateValue
import app.focus.FocusObserverNode

import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda whose behaviour is selected by [kind]; [target] is the captured value.
 */
class IndexedFunction1(kind: Int, target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke, and any value above 28 falls through to the focus branch.
     */
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val text = o as String
                (target as StringCallback).invoke(text)
                return Unit
            }
            1 -> {
                val itemId = o as String
                (target as ItemIdCallback).invoke(itemId)
                return Unit
            }
            2 -> {
                val node = o as CapturedNode
                // Kind 2 shifts the node's bounds in place by the root origin: with origin (10,
                // 20), bounds (0, 0, 5, 5) become (10, 20, 15, 25). The clip rectangle, when
                // present, gets the same shift.
                val root = target as CaptureRoot
                val origin: Point = root.origin
                node.bounds.offset(origin.x, origin.y)
                val clip: Rect? = node.clipBounds
                if (clip != null) {
                    val offset: Point = root.origin
                    clip.offset(offset.x, offset.y)
                }
                return Unit
            }
            3 -> {
                val node = o as CapturedNode
                val trait = NodeTrait.MARKED
                // Kind 3 grows the target rectangle to cover only the nodes that carry the MARKED
                // trait, and Rect.union leaves the target unchanged when the node's bounds are
                // empty.
                if (node.traits.has(trait)) {
                    (target as Rect).union(node.bounds)
                }
                return Unit
            }
            4 -> {
                val registry: SaveableStateRegistry? = (target as RegistryHolder).parentRegistry
                // Kind 4 defers to the parent registry, and with no parent every value counts as
                // saveable. A null argument fails the non-null assertion.
                return if (registry != null) registry.canBeSaved(o!!) else true
            }
            5 -> {
                val scope = o as GraphicsLayerScope
                val layer = target as LayerTransform
                // Kind 5 treats NaN as unset and applies only the properties that hold a number.
                // One pivot coordinate is enough to set the origin, with the missing one
                // defaulting to 0.5: pivotX 0.2 with a NaN pivotY gives an origin of (0.2, 0.5).
                if (!layer.pivotX.isNaN() || !layer.pivotY.isNaN()) {
                    scope.transformOrigin = TransformOrigin(
                        if (layer.pivotX.isNaN()) 0.5f else layer.pivotX,
                        if (!layer.pivotY.isNaN()) layer.pivotY else 0.5f
                    )
                }
                if (!layer.rotationX.isNaN()) {
                    scope.rotationX = layer.rotationX
                }
                if (!layer.rotationY.isNaN()) {
                    scope.rotationY = layer.rotationY
                }
                if (!layer.rotationZ.isNaN()) {
                    scope.rotationZ = layer.rotationZ
                }
                if (!layer.translationX.isNaN()) {
                    scope.translationX = layer.translationX
                }
                if (!layer.translationY.isNaN()) {
                    scope.translationY = layer.translationY
                }
                // translationZ is mapped onto the shadow elevation.
                if (!layer.translationZ.isNaN()) {
                    scope.shadowElevation = layer.translationZ
                }
                // Scale likewise fills the missing axis with 1, so scaleX 2 with a NaN scaleY
                // gives (2, 1).
                if (!layer.scaleX.isNaN() || !layer.scaleY.isNaN()) {
                    scope.scaleX = if (layer.scaleX.isNaN()) 1.0f else layer.scaleX
                    scope.scaleY = if (!layer.scaleY.isNaN()) layer.scaleY else 1.0f
                }
                if (!layer.alpha.isNaN()) {
                    scope.alpha = layer.alpha
                }
                return Unit
            }
            6 -> {
                val observer = target as StateObserver
                // Kind 6 records a read of the argument against the current scope while holding
                // the observer's lock. Both the current map and the current scope must be set, or
                // the non-null assertions throw.
                synchronized(observer.lock) {
                    val map: ObservedScopeMap = observer.currentMap!!
                    val scope: Any = map.currentScope!!
                    val token = map.currentToken
                    var reads = map.currentScopeReads
                    // The per-scope read table is created on the first read and registered in
                    // scopeToValues, so later reads in the same scope reuse it.
                    if (reads == null) {
                        reads = ObjectIntTable()
                        map.currentScopeReads = reads
                        map.scopeToValues.put(scope, reads)
                    }
                    map.recordRead(o, token, scope, reads)
                }
                return Unit
            }
            7 -> {
                o as IOException
                (target as JournalCache).hasJournalErrors = true
                return Unit
            }
            // Kind 8 turns the argument into a throwable and throws it, so this branch never
            // returns.
            8 -> throw AnimationErrors.toThrowable(o)
            9 -> {
                val scope = o as GraphicsLayerScope
                val fraction = ((target as FloatAnimation).currentValue() as Number).toFloat()
                val numerator = M0_2.d(scope, fraction)
                val denominator = M0_2.e(scope, fraction)
                // Kind 9 sets the vertical scale to a ratio of two values computed for the current
                // animation fraction. A zero denominator would give NaN or infinity, so scale 1 is
                // used instead.
                scope.scaleY = if (denominator == 0.0f) 1.0f else numerator / denominator
                scope.transformOrigin = M0_2.c
                return Unit
            }
            10 -> {
                (o as Number).toFloat()
                // Kind 10 ignores its input and returns 56 dp converted to pixels in the target
                // density; at a density of 2.0 that is 112.
                return with(target as Density) { 56.dp.toPx() }
            }
            11 -> {
                o as EffectScope
                // Kind 11 only casts the effect scope, then returns a kind-8 disposable that wraps
                // the target.
                return IndexedDisposable(8, target as p0_2)
            }
            12 -> {
                // Kind 12 offers a signal only on the call that flips the shared flag from false
                // to true. Later calls find the flag already set and send nothing until it is
                // reset.
                val first = t0_2.b.compareAndSet(false, true)
                if (first) {
                    (target as SignalChannel).offer(Unit)
                }
                return Unit
            }
            13 -> {
                val scope = o as DrawScope
                val canvas = scope.drawContext.canvas
                // Kind 13 draws with the target's stored block onto the scope's canvas and passes
                // the current graphics layer; when no block is stored, nothing is drawn.
                val drawBlock: DrawBlock? = (target as u0_2).d
                if (drawBlock != null) {
                    drawBlock.invoke(canvas, scope.drawContext.graphicsLayer as LayerHandle?)
                }
                return Unit
            }
            14 -> {
                val wrapper = o as NullableInputConnectionWrapper
                // Kind 14 searches the session's connection list in order and stops at the first
                // match. An index of -1 means no match, and then nothing is removed. Once the list
                // is empty, session.b is invoked.
                wrapper.a()
                val session = target as x0_2
                val connections: ObjectVector = session.d
                val count = connections.size
                var index = -1
                if (count > 0) {
                    val content = connections.content
                    var k = 0
                    do {
                        val ref: Any? = content[k] as WeakReference<*>?
                        if (ref == wrapper) {
                            index = k
                            break
                        }
                    } while (++k < count)
                }
                val remaining: ObjectVector = session.d
                if (index >= 0) {
                    remaining.removeAt(index)
                }
                if (remaining.isEmpty()) {
                    session.b.invoke()
                }
                return Unit
            }
            15 -> {
                val canvas = o as Canvas
                (target as DrawBlock).invoke(canvas, null)
                return Unit
            }
            16 -> {
                val model = o as VideoModel
                // Kind 16 turns a video into a favourite event, keyed by the video's id, for the
                // favorites view model.
                val event = FavoriteItemEvent(model.id)
                (target as FavoritesViewModel).onEvent(event)
                return Unit
            }
            17 -> {
                val scope = o as GraphicsLayerScope
                val element = target as ShadowGraphicsLayerElement
                // Kind 17 copies the element's shadow settings, converting its elevation from dp
                // to pixels in the scope's density.
                scope.shadowElevation = with(scope) { element.elevation.toPx() }
                scope.shape = element.shape
                scope.clip = element.clip
                scope.ambientShadowColor = element.ambientColor
                scope.spotShadowColor = element.spotColor
                return Unit
            }
            18 -> {
                val model = o as ContinueWatchingModel
                (target as HomeActions).invoke(model)
                return Unit
            }
            19 -> {
                val model = o as VideoModel
                (target as HomeActions).invoke(model)
                return Unit
            }
            20 -> {
                val model = o as VideoModel
                (target as HomeActions).invoke(model)
                return Unit
            }
            21 -> {
                val model = o as VideoModel
                (target as HomeActions).invoke(model)
                return Unit
            }
            22 -> {
                val model = o as VideoModel
                // Kind 22 sends the video's id to the category list view model as a details event.
                val event = ToDetailsScreenEvent(model.id)
                (target as CategoriesListViewModel).onEvent(event)
                return Unit
            }
            23 -> {
                val scope = o as GraphicsLayerScope
                val layer = target as LayerProperties
                // Kind 23 copies every layer property onto the scope without condition, unlike
                // kind 5, which skips NaN values.
                scope.scaleX = layer.scaleX
                scope.scaleY = layer.scaleY
                scope.alpha = layer.alpha
                scope.translationX = layer.translationX
                scope.translationY = layer.translationY
                scope.shadowElevation = layer.shadowElevation
                scope.rotationX = layer.rotationX
                scope.rotationY = layer.rotationY
                scope.rotationZ = layer.rotationZ
                scope.cameraDistance = layer.cameraDistance
                scope.transformOrigin = layer.transformOrigin
                scope.shape = layer.shape
                scope.clip = layer.clip
                scope.renderEffect = layer.renderEffect
                scope.ambientShadowColor = layer.ambientShadowColor
                scope.spotShadowColor = layer.spotShadowColor
                scope.compositingStrategy = layer.compositingStrategy
                return Unit
            }
            // Kind 24 formats one collection element and prints (this Collection) instead of
            // recursing when the collection contains itself.
            24 -> return if (o === (target as AbstractCollection<*>)) "(this Collection)" else o.toString()
            25 -> {
                val entry = o as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Kind 25 formats a map entry as key=value and replaces a self-reference on either
                // side with (this Map); key a with value 1 gives a=1, and a null key prints as
                // null.
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            26 -> {
                // Kind 26 passes the integer argument to the target's g and returns its result.
                val intValue = (o as Number).toInt()
                return (target as kotlin.text.e_2).g(intValue)
            }
            27 -> {
                val model = o as SliderItemModel
                (target as HomeActions).invoke(model)
                return Unit
            }
            28 -> {
                val receiver = o as SemanticsPropertyReceiver
                // Kind 28 writes the captured semantics value onto the receiver.
                SemanticsSetters.assign(receiver, target as SemanticsValue)
                return Unit
            }
            else -> {
                val state = o as FocusStateValue
                val node = target as FocusObserverNode
                // The default branch stores the new focus state on the node before calling its
                // optional change callback, so the callback sees the node already updated.
                node.updateState(state)
                val callback: Lambda<*>? = node.onChanged
                if (callback != null) {
                    @Suppress("UNCHECKED_CAST")
                    (callback as Function1<Any?, Any?>).invoke(state)
                }
                return Unit
            }
        }
    }
}
