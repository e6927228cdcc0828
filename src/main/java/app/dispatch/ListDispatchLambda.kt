/*
 * Implements one Function1 whose behaviour is picked by a fixed variant code, with every branch
 * working on the same captured item list. Most branches cast the argument to a Placer and place
 * each item, cast to LayoutNode2, at offset 0,0. They differ only in which Placer method they
 * call. Variant 0 builds an ItemsState, and variant 3 reads one item by index.
 */
package app.dispatch

import java.util.ArrayList

import layout.LayoutNode2
import layout.Placer

/**
 * Shared lambda over a list of items; [variant] selects what [invoke] does.
 */
class ListDispatchLambda(
    private val variant: Int,
    private val items: ArrayList<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // The cast only checks the argument's type; the result wraps the captured list
                // with the fixed values 12 and false.
                p1 as ItemsState
                return ItemsState(12, items, false)
            }
            1 -> {
                val scope = p1 as Placer
                for (index in 0 until items.size) {
                    // Each item must be a LayoutNode2; any other element throws ClassCastException
                    // partway through, after earlier items were already placed.
                    val itemNode = items[index] as LayoutNode2
                    Placer.place(scope, itemNode, 0, 0)
                }
                return Unit
            }
            2 -> {
                val scope = p1 as Placer
                // On an empty list lastIndex is -1, so this range is empty, the same as 0 until
                // size.
                for (index in 0..items.lastIndex) {
                    val itemNode = items[index] as LayoutNode2
                    Placer.place(scope, itemNode, 0, 0)
                }
                return Unit
            }
            3 -> {
                val index = (p1 as Number).toInt()
                // An index outside 0 until size, such as 3 on a three-item list, throws
                // IndexOutOfBoundsException before null is returned.
                items[index]
                return null
            }
            4 -> {
                val scope = p1 as Placer
                for (index in 0 until items.size) {
                    val itemNode = items[index] as LayoutNode2
                    Placer.placeRelative(scope, itemNode, 0, 0)
                }
                return Unit
            }
            5 -> {
                val scope = p1 as Placer
                for (index in 0 until items.size) {
                    val itemNode = items[index] as LayoutNode2
                    Placer.placeRelative(scope, itemNode, 0, 0)
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 through 5, including negative values, ends up here.
                val scope = p1 as Placer
                for (index in 0 until items.size) {
                    val itemNode = items[index] as LayoutNode2
                    Placer.placeWithLayer(scope, itemNode, 0, 0)
                }
                return Unit
            }
        }
    }
}
