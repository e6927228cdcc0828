/*
 * Bundles nine orderings into one Comparator, chosen by _id at construction. Every case casts both
 * arguments to the type it sorts, so mixing types in one sort throws. Cases 0, 1 and the default
 * reverse their order by passing or testing the second argument first. Case 3 uses several keys,
 * and the others compare one key ascending.
 */
package app.ui.sorting

import androidx.constraintlayout.core.g
import androidx.core.view.z_2
import androidx.recyclerview.widget.p
import app.validation.BaseValidationRule
import app.wireframe2.TextureProbe
import helpers.EffectHelper
import ordering.OrderedEntry
import sizing.SizedItem
import android.view.View
import app.input.AlphaModifier
import java.util.Comparator

class ViewSortComparator(@JvmField val _id: Int) : Comparator<Any> {
    override fun compare(first: Any?, second: Any?): Int = when (_id) {
        // Because EffectHelper.compareValues is fed second before first, rules sort in the
        // opposite of that helper's order for isRequired.
        0 -> EffectHelper.compareValues((second as BaseValidationRule).isRequired, (first as BaseValidationRule).isRequired)
        1 -> EffectHelper.compareValues(
            AlphaModifier.classDistance(View::class.java, (second as TextureProbe).viewClass!!),
            AlphaModifier.classDistance(View::class.java, (first as TextureProbe).viewClass!!)
        )
        2 -> (first as g).b - (second as g).b
        // entries with a view come first, then flagged ones, then by descending b and ascending c
        3 -> {
            val firstTask = first as p
            val secondTask = second as p
            val view = firstTask.d
            if ((view == null) != (secondTask.d == null)) {
                if (view != null) -1 else 1
            } else if (firstTask.a == secondTask.a) {
                val diff = secondTask.b - firstTask.b
                // Example: two flagged entries with views and b values of 5 and 3 give diff 3 - 5
                // = -2, so the entry with b = 5 sorts first. Equal b values fall back to ascending
                // c.
                if (diff != 0) diff else firstTask.c - secondTask.c
            } else if (firstTask.a) -1 else 1
        }
        4 -> (first as OrderedEntry).order.compareTo((second as OrderedEntry).order)
        5 -> (first as View).top - (second as View).top
        6 -> (first as Comparable<Any>).compareTo(second as Comparable<Any>)
        7 -> EffectHelper.compareValues((first as SizedItem).size, (second as SizedItem).size)
        // higher z value first
        else -> {
            val firstZ = z_2.m(first as View)
            val secondZ = z_2.m(second as View)
            if (firstZ > secondZ) -1 else if (firstZ < secondZ) 1 else 0
        }
    }
}
