/*
 * A grab bag of static helpers grouped on the companion of an abstract curve type whose concrete
 * curves are chosen by createCurve. The helpers cover Compose modifiers, Android view and resource
 * lookups, window-view ordering and change dispatch, byte-stream reading with buffer joining,
 * index-argument checks, integer packing and file-tree deletion. Most helpers are independent and
 * share no state. readAllBytes relies on concatBuffers to join the buffers it fills. The index
 * checks pair with their message builders. Two static slots are shared across calls:
 * ReflectionCache.listeners, read by dispatchViewChanges, and TextCache.cached, read and replaced
 * by getOrCreateTextCache.
 */
package app.ui.support

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewParent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputConnection
import android.widget.TextView

import androidx.appcompat.widget.WithHint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.J_2
import androidx.compose.ui.text.K_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import app.animation.AnimationSpecs
import app.billing.BillingCoroutines
import app.bridge.ClassLookup
import app.callbacks.ViewConsumer
import app.compose.lambdas.LazyBeyondBoundsModifier
import app.enums.EnumEntryList
import app.frame.ObservedList
import app.frame.ReflectionCache
import app.geometry.PackedOffset
import app.home.ui.AnimatedVisibilityLambda
import app.motion.keys.ConstantCurve
import app.motion.keys.LinearCurve
import app.motion.keys.SplineCurve
import app.overscroll.NoOverscrollEffect
import app.overscroll.OrientationModifiers
import app.overscroll.OverscrollFactory
import app.overscroll.OverscrollLocal
import app.progression.Progression
import reflect.ViewActivityUtils
import app.scroll.NestedScrollParams
import app.scroll.state.InteractionStateCollector
import app.scroll.state.ScrollStateHolder
import app.shared.dispatch.PolymorphicHelper
import app.shared.dispatch.RangeUtils
import app.strings.StringConcat
import app.ui.input.EditingValue
import app.ui.outline.OutlineApi29
import app.ui.outline.OutlineApi30
import app.ui.text.TextCache
import app.ui.vector.VectorImage
import app.util.CommonUtils
import app.util.pairs.ValuePair

import com.talravia.dalvivio.data.errors.ErrorException
import com.talravia.dalvivio.data.responses.BaseResponse
import com.talravia.dalvivio.features.subscription.data.responses.CheckUserSubscriptionStatusResponse
import com.talravia.dalvivio.features.subscription.data.responses.PaymentUiModel
import com.cisco.android.common.utils.RootViewObserver

import io.buffer.FileEntry
import io.buffer.FileOperations

import kotlinx.coroutines.CoroutineScope

import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Contract for a time-parameterised curve evaluated at a Double time t. createCurve returns a
 * spline, linear or constant implementation of it.
 */
abstract class ListSync {

    abstract fun positionAt(t: Double): Double

    abstract fun fillPosition(t: Double, out: DoubleArray)

    abstract fun fillPositionFloat(t: Double, out: FloatArray)

    abstract fun fillSlope(t: Double, out: DoubleArray)

    /**
     * Exposes the time knots the curve was built from.
     */
    abstract fun timePoints(): DoubleArray

    companion object {
        @JvmField
        var stateHolder: VectorImage? = null

        @JvmStatic
        @Composable
        fun ScrollableWithOverscroll(modifier: Modifier, state: ScrollableState, orientation: Orientation, enabled: Boolean, reverseDirection: Boolean, flingBehavior: FlingBehavior?, interactionSource: ScrollStateHolder?, bringIntoViewSpec: NestedScrollParams? = null): Modifier {
            // Context and overscroll factory are both remember keys, so a new edge-effect object
            // is built only when either one changes.
            val str0: Context = LocalContext.current
            val overscrollFactory: OverscrollFactory? = OverscrollLocal.local.current
            val effect: OverscrollEffect
            if (overscrollFactory != null)
            {
                // With no factory in the composition local, the shared no-op effect is used and no
                // edge effect is created.
                effect = remember(str0, overscrollFactory) { AndroidEdgeEffectOverscrollEffect(str0, overscrollFactory) }
            }
            else
                effect = NoOverscrollEffect.instance

            val defaultDirection0: LayoutDirection = LocalLayoutDirection.current
            // Horizontal scrolling in RTL keeps the given direction; everything else is flipped.
            val reverseScrolling: Boolean =
                if (defaultDirection0 == LayoutDirection.Rtl && orientation != Orientation.Vertical)
                    reverseDirection
                else
                    !reverseDirection

            // The orientation-specific modifier and the effect's own modifier are chained ahead of
            // the scrollable setup. The effect object itself is also passed so that scroll deltas
            // can reach it.
            return androidx.compose.foundation.gestures.a_2.b(
                modifier.then(
                    if (orientation == Orientation.Vertical)
                        OrientationModifiers.vertical
                    else
                        OrientationModifiers.horizontal).then(effect.effectModifier),
                state, orientation, effect, enabled, reverseScrolling, flingBehavior, interactionSource, bringIntoViewSpec)
        }

        @JvmStatic
        fun setOutlineFromPath(outline: Outline, path: Path) {
            // From API 30 any path is handed to the platform. On API 29 a rejected path raises
            // IllegalArgumentException, which is swallowed so the outline keeps its previous
            // shape. Below 29 only convex paths are passed on, and concave paths are silently
            // ignored.
            if (Build.VERSION.SDK_INT >= 30)
                OutlineApi30.setPath(outline, path)
            else if (Build.VERSION.SDK_INT >= 29) {
                try {
                    OutlineApi29.setPath(outline, path)
                } catch (illegalArgumentException0: IllegalArgumentException) {
                }
            }
            else if (path.isConvex())
                OutlineApi29.setPath(outline, path)
        }

        @JvmStatic
        fun orderWindowViews(entries: List<*>): ArrayList<Any?> {
            // Sorting works on a copy, so the caller's list is left untouched. Each element must
            // be a ValuePair whose first value is a View, or the casts throw ClassCastException.
            val mutableEntries: ArrayList<Any?> = ArrayList<Any?>(entries)
            // Bubble sort: views sharing an owner are ordered by ascending window type.
            do {
                var sorted: Boolean = true
                val size: Int = mutableEntries.lastIndex
                var entry0: ValuePair
                var view0: View
                var entry1: ValuePair
                var view1: View
                var index1: Int
                for (index0 in 0 until size) {
                    entry0 = mutableEntries.get(index0) as ValuePair
                    view0 = entry0.first as View
                    index1 = index0 + 1
                    entry1 = mutableEntries.get(index1) as ValuePair
                    view1 = entry1.first as View
                    // Only adjacent views with the same owner are compared, so a view with a
                    // different owner acts as a barrier. For example, owner A types [2, 1] swap to
                    // [1, 2], but in A:2, B:5, A:1 nothing moves.
                    if (ViewActivityUtils.ownerOf(view0) === ViewActivityUtils.ownerOf(view1))
                    {
                        // Views whose layout params are not WindowManager.LayoutParams are never
                        // swapped.
                        val params0: WindowManager.LayoutParams? = view0.getLayoutParams() as? WindowManager.LayoutParams
                        if (params0 != null)
                        {
                            val params1: WindowManager.LayoutParams? = view1.getLayoutParams() as? WindowManager.LayoutParams
                            if (params1 != null && params0.type > params1.type)
                            {
                                mutableEntries.set(index0, entry1)
                                mutableEntries.set(index1, entry0)
                                sorted = false
                            }
                        }
                    }
                }
            } while (!sorted)

            // The result is the flattened second values of the sorted pairs, not the pairs
            // themselves, so its size can differ from entries.size.
            val ordered: ArrayList<Any?> = ArrayList<Any?>(entries.size)
            for (index2 in 0 until mutableEntries.size) {
                val viewI: ValuePair = mutableEntries.get(index2) as ValuePair
                CommonUtils.addAll(ordered, viewI.second)
            }

            return ordered
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: com.google.firebase.messaging.d_2): ByteArray {
            val bufferList: ArrayDeque<ByteArray> = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so the first buffer size is max(128, 0) = 128.
            var bufferSize: Int = minOf(8192, maxOf(128, Integer.highestOneBit(0) * 2))
            var totalRead: Int = 0

            // totalRead is capped at 2147483639, just under Int.MAX_VALUE. Each buffer is clamped
            // to the room left, so the sum never overflows.
            while (totalRead < 2147483639)
            {
                val minCapacity0: Int = minOf(bufferSize, 2147483639 - totalRead)
                val tempBuf: ByteArray = ByteArray(minCapacity0)
                // The buffer is queued before it is filled, so concatBuffers must trim the last
                // one, which may be only partly filled.
                bufferList.add(tempBuf)

                var read0: Int = 0
                while (read0 < minCapacity0)
                {
                    val count0: Int = input.read(tempBuf, read0, minCapacity0 - read0)
                    // A -1 count ends the stream. Only totalRead bytes are joined, so the unfilled
                    // tail of the current buffer is dropped.
                    if (count0 == -1)
                        return concatBuffers(bufferList, totalRead)

                    read0 += count0
                    totalRead += count0
                }

                // Growth is ×4 below 4096 and ×2 after that, giving sizes 128, 512, 2048, 8192,
                // 16384 and so on. Computing in Long lets an overflowing product clamp to
                // Int.MAX_VALUE instead of wrapping negative.
                val newCapacityLong: Long = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                if (newCapacityLong > 2147483647L)
                    bufferSize = Int.MAX_VALUE
                else if (newCapacityLong < -2147483648L)
                    bufferSize = Int.MIN_VALUE
                else
                    bufferSize = newCapacityLong.toInt()
            }

            // Once the cap is reached, one probe byte decides the outcome: end of stream means the
            // data fit exactly, and anything more is reported as too large.
            if (input.read() != -1)
                throw OutOfMemoryError("input is too large to fit in a byte array")

            return concatBuffers(bufferList, 2147483639)
        }

        @JvmStatic
        fun toExtractedText(value: EditingValue): ExtractedText {
            val extractedText0: ExtractedText = ExtractedText()
            // The text starts at offset 0. A partialStartOffset of -1 signals that the whole text
            // is supplied rather than a changed slice.
            extractedText0.text = value.annotatedText.b()
            extractedText0.startOffset = 0
            val annotated: androidx.compose.ui.text.f = value.annotatedText
            extractedText0.partialEndOffset = annotated.b().length
            extractedText0.partialStartOffset = -1

            val selection: Long = value.selection
            extractedText0.selectionStart = J_2.e(selection)
            extractedText0.selectionEnd = J_2.d(selection)
            // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no
            // newline.
            extractedText0.flags = if (!annotated.b().contains('\n')) 1 else 0
            return extractedText0
        }

        @JvmStatic
        fun toPaymentUiModel(response: CheckUserSubscriptionStatusResponse, lang: String): PaymentUiModel {
            val message = response.getMessage()
            // Only "fr", "ar" and "en" select a localized error. Any other language code,
            // including differently cased ones, yields an empty string.
            val localizedError = when (lang)
            {
                "fr" -> response.getErrorMessageFR()
                "ar" -> response.getErrorMessageAR()
                "en" -> response.getErrorMessageEN()
                else -> ""
            }

            return PaymentUiModel(message, localizedError, response.getCode(), response.getResult(), response.getPaymentStatus(), response.getPaymentExpiration(), response.isCompleteProfile(), response.isCreditCard(), response.getUserStatus(), response.getSubscriberId(), response.getHavePassword())
        }

        @JvmStatic
        fun mixHash(value: Int): Int {
            // The value is multiplied, rotated left by 15 bits and multiplied again. Int
            // arithmetic wraps silently, so no input overflows or throws.
            var mixedi: Int = value * -862048943
            mixedi = mixedi.rotateLeft(15)
            return mixedi * 461845907
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indexes lie in [0, size). For example, index 3 with size 3 fails with "index
            // (3) must be less than size (3)".
            if (index >= 0 && index < size)
                return

            val message: String
            // A negative size is reported only when the index is non-negative; a negative index is
            // reported first regardless of size.
            if (index >= 0) {
                if (size < 0) {
                    val sizeMessage: String = StringConcat.append(size, "negative size: ")
                    throw IllegalArgumentException(sizeMessage)
                }
                message = CommonUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else
                message = CommonUtils.lenientFormat("%s (%s) must not be negative", "index", index)

            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkElementIndexCompat(index: Int, size: Int) {
            if (index >= 0 && index < size)
                return

            val message: String
            if (index >= 0) {
                if (size < 0) {
                    val sizeMessage: String = StringConcat.append(size, "negative size: ")
                    throw IllegalArgumentException(sizeMessage)
                }
                message = CommonUtils.lenientFormatCompat("%s (%s) must be less than size (%s)", "index", index, size)
            } else
                message = CommonUtils.lenientFormatCompat("%s (%s) must not be negative", "index", index)

            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Accepts 0 <= start <= end <= size. For example, start 2, end 1, size 5 reports "end
            // index (1) must not be less than start index (2)". Start -1 reports the start index,
            // and end 7 with size 5 reports the end index.
            if (start < 0 || end < start || end > size) {
                val message: String =
                    if (start >= 0 && start <= size)
                        if (end >= 0 && end <= size)
                            CommonUtils.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                        else
                            badPositionIndex("end index", end, size)
                    else
                        badPositionIndex("start index", start, size)
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun badPositionIndex(desc: String, index: Int, size: Int): String {
            if (index < 0)
                return CommonUtils.lenientFormat("%s (%s) must not be negative", desc, index)

            if (size < 0)
                throw IllegalArgumentException(StringConcat.append(size, "negative size: "))

            return CommonUtils.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun checkPositionIndexesCompat(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                val message: String =
                    if (start >= 0 && start <= size)
                        if (end >= 0 && end <= size)
                            CommonUtils.lenientFormatCompat("end index (%s) must not be less than start index (%s)", end, start)
                        else
                            badPositionIndexCompat("end index", end, size)
                    else
                        badPositionIndexCompat("start index", start, size)
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun badPositionIndexCompat(desc: String, index: Int, size: Int): String {
            if (index < 0)
                return CommonUtils.lenientFormatCompat("%s (%s) must not be negative", desc, index)

            if (size < 0)
                throw IllegalArgumentException(StringConcat.append(size, "negative size: "))

            return CommonUtils.lenientFormatCompat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun packIntPair(high: Int, low: Int): Long {
            val mask: Long = 4294967295L
            // The low word is masked to 32 bits so a negative low value cannot sign-fill the high
            // word. For example, high 1 and low -1 give 4294967296 + 4294967295 = 8589934591.
            return (low.toLong() and mask) or (high.toLong() shl 32)
        }

        @JvmStatic
        @Composable
        fun AnimatedContentBox(visible: Boolean, modifier: Modifier = Modifier) {
            // Uses the shared default enter and exit specs, with the same modifier given both to
            // the visibility wrapper and to the content lambda.
            AnimatedVisibility(visible, modifier, AnimationSpecs.defaultEnter(), AnimationSpecs.defaultExit(), null, AnimatedVisibilityLambda(modifier, 0))
        }

        @JvmStatic
        fun dispatchViewChanges(oldCompView: ObservedList, currentWindowViews: ArrayList<*>, consumer: ViewConsumer) {
            // Views present now but absent from the old snapshot go to each listener's a, and
            // views that disappeared go to b. Null entries are skipped in both passes. The old
            // snapshot is not updated here, so callers must replace it afterwards.
            for (windowViewj in currentWindowViews) {
                if (!oldCompView.delegate.contains(windowViewj))
                {
                    val viewJ: View? = windowViewj as View?
                    if (viewJ != null)
                    {
                        // The listener count is read once per view. Iterating the copy-on-write
                        // list by index sees a stable array even if listeners are added
                        // concurrently.
                        val list0: CopyOnWriteArrayList<*> = ReflectionCache.listeners
                        var index1: Int = 0
                        val size0: Int = list0.size
                        while (index1 < size0)
                            (list0.get(index1++) as RootViewObserver.Listener).a(viewJ)
                    }
                }
            }

            var index2: Int = 0
            // The size is re-read on every step, comparing with != rather than <, so the delegate
            // must not shrink during the loop.
            while (index2 != oldCompView.delegate.size) {
                val compViewK: Any? = oldCompView.delegate.get(index2)
                index2++
                if (!currentWindowViews.contains(compViewK))
                {
                    val viewK: View? = compViewK as View?
                    if (viewK != null)
                    {
                        val list1: CopyOnWriteArrayList<*> = ReflectionCache.listeners
                        var index1: Int = 0
                        val size0: Int = list1.size
                        while (index1 < size0)
                            (list1.get(index1++) as RootViewObserver.Listener).b(viewK)
                    }
                }
            }
        }

        @JvmStatic
        fun countWhitespaceRun(array: CharArray, start: Int, length: Int): Int {
            // The range is start until start + length. An empty range, length 0 or less, returns
            // length unchanged.
            val progression: Progression = RangeUtils.progressionOf(RangeUtils.until(start, start + length))
            var index: Int = progression.first
            val last: Int = progression.last
            val step: Int = progression.step
            if (step > 0 && index <= last || step < 0 && last <= index) {
                var count0: Int = 0
                // Counting stops at the first char that fails the test. For example, in "  ab"
                // with start 0 and length 4, the result is 2.
                while (com.google.common.util.concurrent.b_2.G(array[index])) {
                    count0++
                    // Every char in the range is whitespace.
                    if (index == last)
                        return length

                    index += step
                }

                return count0
            }

            return length
        }

        @JvmStatic
        @Composable
        fun rememberInteractionState(interactionSource: InteractionSource): MutableState<Boolean> {
            // The Boolean state survives recomposition. The collector is rebuilt only when
            // interactionSource changes.
            val mutableState0: MutableState<Boolean> = remember { mutableStateOf(false) }
            val collector: InteractionStateCollector = remember(interactionSource) { InteractionStateCollector(interactionSource, mutableState0, null) }
            // Keying the effect on interactionSource cancels the old collection and starts a new
            // one when the source changes.
            LaunchedEffect(interactionSource, collector as suspend CoroutineScope.() -> Unit)
            return mutableState0
        }

        @JvmStatic
        fun concatBuffers(bufferList: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            // An empty queue yields an empty array regardless of totalLength.
            if (bufferList.isEmpty())
                return ByteArray(0)

            val removeFirst: ByteArray = bufferList.remove()
            // When one buffer holds exactly everything, it is returned without copying.
            if (removeFirst.size == totalLength)
                return removeFirst

            var missingLength: Int = totalLength - removeFirst.size
            // The first buffer is copied and padded to the full length, then the gap is filled
            // from later buffers. For example, buffers of 128 and 512 with totalLength 228 copy
            // 100 bytes of the second buffer to offset 128. Any remainder of the last buffer is
            // ignored.
            val result: ByteArray = Arrays.copyOf(removeFirst, totalLength)
            var offset: Int
            while (missingLength > 0) {
                val buffer: ByteArray = bufferList.remove()
                offset = minOf(missingLength, buffer.size)
                System.arraycopy(buffer, 0, result, totalLength - missingLength, offset)
                missingLength -= offset
            }

            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deleteRecursively(fileSystem: FileOperations, dir: FileEntry) {
            val entries: List<FileEntry>
            try {
                // A directory that cannot be listed because it does not exist counts as already
                // deleted.
                entries = fileSystem.list(dir)
            } catch (fileNotFound: FileNotFoundException) {
                return
            }

            var exception0: IOException? = null
            for (file in entries) {
                try {
                    if (fileSystem.metadata(file).isDirectory)
                        // Children are removed depth-first before their parent entry. dir itself
                        // is emptied but not deleted.
                        deleteRecursively(fileSystem, file)

                    fileSystem.delete(file)
                } catch (ex: IOException) {
                    // Deletion keeps going past failures. Only the first IOException is rethrown
                    // after all entries have been tried.
                    if (exception0 == null)
                        exception0 = ex
                }
            }

            if (exception0 != null)
                throw exception0
        }

        @JvmStatic
        fun enumEntries(entries: Array<Enum<*>>): EnumEntryList {
            return EnumEntryList(entries)
        }

        @JvmStatic
        fun getOrCreateTextCache(existing: TextCache?, layoutDirection: LayoutDirection, style: K_2, density: Density, resolver: FontFamily.Resolver): TextCache {
            // A cache is reused when direction, style and density value are equal and the font
            // resolver is the same instance. Other Density fields are not compared.
            if (existing != null && layoutDirection == existing.layoutDirection && style == existing.content && density.density == existing.density.density && resolver === existing.resolver)
                return existing

            // Falls back to one process-wide cached instance, which every new creation overwrites.
            val cached: TextCache? = TextCache.cached
            if (cached != null && layoutDirection == cached.layoutDirection && style == cached.content && density.density == cached.density.density && resolver === cached.resolver)
                return cached

            // The style is resolved against the layout direction before being stored in the new
            // cache.
            val created: TextCache = TextCache(layoutDirection, BillingCoroutines.resolveStyle(style, layoutDirection), density, resolver)
            TextCache.cached = created
            return created
        }

        // Type 0 builds a spline, type 2 (or a single time point) a constant, anything else a linear curve.
        @JvmStatic
        fun createCurve(curveType: Int, timePoints: DoubleArray, y: Array<DoubleArray>): ListSync {
            var type: Int = curveType
            if (timePoints.size == 1)
                type = 2

            if (type != 0) {
                if (type != 2) {
                    val linearCurve: LinearCurve = LinearCurve()
                    // The dimension is taken from the first sample row, and the scratch buffer is
                    // sized to match.
                    val dimension: Int = y.get(0).size
                    linearCurve.buffer = DoubleArray(dimension)
                    linearCurve.times = timePoints
                    linearCurve.values = y
                    if (dimension > 2) {
                        var previousValue: Double = 0.0
                        var pointIndex: Int = 0
                        while (pointIndex < timePoints.size) {
                            val value: Double = y.get(pointIndex).get(0)
                            if (pointIndex > 0)
                                Math.hypot(value - previousValue, value - previousValue)

                            pointIndex++
                            previousValue = value
                        }
                    }

                    return linearCurve
                }

                // A constant curve keeps only the first time point and the first sample row.
                val time: Double = timePoints.get(0)
                val value: DoubleArray = y.get(0)
                val constantCurve: ConstantCurve = ConstantCurve()
                constantCurve.time = time
                constantCurve.value = value
                return constantCurve
            }

            return SplineCurve(timePoints, y)
        }

        @JvmStatic
        fun readColorStateList(context: Context, typedArray: TypedArray, index: Int): ColorStateList? {
            // A resource reference is resolved through the context, which respects the context's
            // theme. Inline values, or a resource lookup that returns null, fall back to the
            // TypedArray.
            if (typedArray.hasValue(index)) {
                val resourceId: Int = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val consumer0: ColorStateList? = androidx.core.content.d_2.c(context, resourceId)
                    if (consumer0 != null) {
                        return consumer0
                    }
                }
            }

            return typedArray.getColorStateList(index)
        }

        @JvmStatic
        fun readColorStateListFromHolder(context: Context, holder: com.android.billingclient.api.u_2, index: Int): ColorStateList? {
            // holder.c must be a TypedArray, or the cast throws ClassCastException.
            val androidTypedArray: TypedArray = holder.c as TypedArray
            if (androidTypedArray.hasValue(index)) {
                val resourceId: Int = androidTypedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val consumer0: ColorStateList? = androidx.core.content.d_2.c(context, resourceId)
                    if (consumer0 != null) {
                        return consumer0
                    }
                }
            }

            return holder.p(index)
        }

        @JvmStatic
        fun extractColorStateList(drawable: Drawable?): ColorStateList? {
            // A plain color becomes a single-state list. ColorStateListDrawable exists only from
            // API 29, hence the version guard. Any other drawable gives null.
            when (drawable) {
                is ColorDrawable -> return ColorStateList.valueOf(drawable.getColor())
                null -> return null
                else -> {
                    if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable)
                        return drawable.colorStateList

                    return null
                }
            }
        }

        @JvmStatic
        fun readDrawable(context: Context, typedArray: TypedArray, index: Int): Drawable? {
            // Same resource-first order as readColorStateList, with the TypedArray's own drawable
            // as the fallback.
            if (typedArray.hasValue(index)) {
                val resourceId: Int = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val loaded: Drawable? = ClassLookup.getDrawable(context, resourceId)
                    if (loaded != null) {
                        return loaded
                    }
                }
            }

            val drawable: Drawable? = typedArray.getDrawable(index)
            return drawable
        }

        @JvmStatic
        fun loadEmojiConsistencySet(): Set<*> {
            try {
                // The method is looked up by reflection, so platforms without the class throw
                // ClassNotFoundException and fall through to the empty set.
                val result: Any? = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null)
                if (result == null) {
                    return Collections.emptySet<Any>()
                }

                val set: Set<*> = result as Set<*>
                val iterator: Iterator<*> = set.iterator()

                // The set is only accepted when every element is an int array.
                while (iterator.hasNext()) {
                    if (iterator.next() !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }

                return set
            } catch (t: Throwable) {
                // Any failure, including reflection errors or an error thrown by the invoked
                // method, yields an empty set rather than propagating.
                return Collections.emptySet<Any>()
            }
        }

        @JvmStatic
        fun throwIfFailure(response: BaseResponse?) {
            // A null response passes silently. Only a result exactly equal to "failure" throws,
            // with an empty message when the response has none.
            if (response != null) {
                if (response.getResult() == "failure") {
                    val message: String? = response.getMessage()
                    throw ErrorException(message ?: "")
                }
            }
        }

        @JvmStatic
        fun hasLargeFontScale(context: Context): Boolean {
            val config: Configuration = context.getResources().getConfiguration()
            val config1: Float = config.fontScale
            // The threshold is inclusive, so a font scale of exactly 1.3 counts as large.
            return config1 >= 1.3f
        }

        @JvmStatic
        @Composable
        fun lazyBeyondBoundsModifier(modifier: Modifier, state: LazyLayoutBeyondBoundsState, beyondBoundsInfo: PolymorphicHelper, reverseLayout: Boolean, layoutDirection: LayoutDirection, orientation: Orientation, enabled: Boolean): Modifier {
            // When disabled, the modifier is returned as is. Otherwise the beyond-bounds modifier
            // is rebuilt only when one of its five keys changes.
            return if (!enabled)
                modifier
            else
                modifier.then(remember(state, beyondBoundsInfo, reverseLayout, layoutDirection, orientation) { LazyBeyondBoundsModifier(state, beyondBoundsInfo, reverseLayout, layoutDirection, orientation) })
        }

        @JvmStatic
        fun applyHintText(inputConnection: InputConnection?, outAttrs: EditorInfo, textView: TextView) {
            // Runs only when there is a live connection and no hint is set yet, so an existing
            // hint is never overwritten.
            if (!(inputConnection == null || outAttrs.hintText != null)) {
                var parent: ViewParent? = textView.getParent()
                do {
                    // The walk climbs the parent chain until it finds a WithHint view. It stops at
                    // the first non-View parent, such as the view root, or at null.
                    if (parent is View) {
                        if (parent is WithHint) {
                            outAttrs.hintText = parent.a()
                            return
                        }
                    } else
                        return

                    parent = parent.getParent()
                } while (true)
            }
        }

        @JvmStatic
        fun roundToIntOffset(packedOffset: Long): Long {
            // Each component is rounded to the nearest integer and packed with x in the high word
            // and y in the low word. For example, (1.6, -2.4) becomes x 2 and y -2.
            val x: Int = Math.round(PackedOffset.x(packedOffset))
            val mask: Long = 4294967295L
            return (Math.round(PackedOffset.y(packedOffset)).toLong() and mask) or (x.toLong() shl 32)
        }

        @JvmStatic
        fun withScale(modifier: Modifier, scale: Float): Modifier {
            // A scale of exactly 1 returns the modifier unchanged, so no graphics layer is added.
            return if (scale != 1.0f || scale != 1.0f)
                modifier.graphicsLayer(scaleX = scale, scaleY = scale)
            else
                modifier
        }
    }
}
