/*
 * Performs one of three layout jobs, chosen by a private variant that each public constructor
 * fixes along with where its two ints and two objects are stored. Variant 0 writes keys for an
 * index range into a slot store and a prefetch key array. Variant 1 places up to two nodes at x 0.
 * Variant 2 aligns every non-null node inside a width by height box and places it.
 */
package app.compose.lambdas

import alignment.LayoutRange
import collection.ComposeSlotStore
import direction.TextDirection
import layout.LayoutNode2
import layout.Scope
import sizes.IntSizes

public class LayoutFillLambda private constructor(
    val variant: Int,
    val firstValue: Int,
    val secondValue: Int,
    val firstTarget: Any?,
    val secondTarget: Any?,
) : Function1<Any?, Any?> {

    public constructor(firstValue: Int, secondValue: Int, store: ComposeSlotStore, state: PrefetchState) :
            this(0, firstValue, secondValue, store, state)

    public constructor(top: LayoutNode2?, topY: Int, bottom: LayoutNode2?, bottomY: Int) :
            this(1, topY, bottomY, top, bottom)

    public constructor(placeables: Array<LayoutNode2?>, range: LayoutRange, width: Int, height: Int) :
            this(2, width, height, placeables, range)

    override operator fun invoke(p0: Any?): Any {
        if (variant == 0) {
            val interval = p0 as ComposeMeasureHelpers
            val keyFactory = interval.cache.key
            val start = interval.selectionMenuProperties
            // The range is clipped to the interval, from max(firstValue, start) to
            // min(secondValue, start + size - 1). For example, firstValue 3, secondValue 20, start
            // 5 and size 10 give indices 5 to 14. If the clipped start is above the clipped end,
            // nothing is written.
            var index = kotlin.math.max(firstValue, start)
            val last = kotlin.math.min(secondValue, interval.size + start - 1)
            if (index <= last) {
                while (true) {
                    // keyFactory gets the index relative to the interval start. When the factory
                    // is null or returns null, a LayoutFillPlaceable built from the absolute index
                    // is used instead.
                    val key = keyFactory?.invoke(index - start) ?: LayoutFillPlaceable(index)
                    (firstTarget as ComposeSlotStore).set(index, key)
                    // The key array is indexed by index - keysStart, so every index in the range
                    // must fall within the array from keysStart on, or an
                    // ArrayIndexOutOfBoundsException is thrown.
                    val state = secondTarget as PrefetchState
                    (state.keys as Array<Any?>)[index - state.keysStart] = key
                    if (index == last) break
                    index = index + 1
                }
            }
        } else {
            if (variant == 1) {
                val scope = p0 as Scope
                val top = firstTarget as LayoutNode2?
                if (top != null) {
                    // A null node is skipped; a present node gets firstValue or secondValue as its
                    // y.
                    Scope.place(scope, top, 0, firstValue)
                }
                val bottom = secondTarget as LayoutNode2?
                if (bottom != null) {
                    Scope.place(scope, bottom, 0, secondValue)
                }
            } else {
                val scope = p0 as Scope
                for (placeable in firstTarget as Array<LayoutNode2?>) {
                    if (placeable != null) {
                        // Each node is aligned inside a firstValue by secondValue box using the
                        // range's alignment, with the direction always left to right.
                        val offset = (secondTarget as LayoutRange).measurePolicy.alignment.align(
                                IntSizes.pack(placeable.width, placeable.height),
                                IntSizes.pack(firstValue, secondValue), TextDirection.Ltr)
                        // The packed offset holds x in the high 32 bits and y in the low 32 bits.
                        Scope.place(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                    }
                }
            }
        }
        return Unit
    }
}
