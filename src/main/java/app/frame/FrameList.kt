/*
 * Wraps a mutable list and reports changes made through it to a MutableListObserver.Observer:
 * insertions call onAdded, removals call onRemoved, and set reports the old value removed and then
 * the new one added. Reads forward straight to the backing list. Bulk operations are built on the
 * single-element add, remove and removeAt, so each element is reported on its own. listIterator
 * and subList hand out the backing list's own views, so edits made through them call no observer
 * method. iterator() returns an ElementIterator whose remove goes through removeAt and is
 * reported.
 */
package app.frame

import com.cisco.android.common.utils.MutableListObserver

open class FrameList constructor(
    val list: MutableList<Any>,
    val observer: MutableListObserver.Observer
) : MutableList<Any> {

    override fun add(element: Any): Boolean = list.add(element).also {
        observer.onAdded(element)
    }

    override fun add(index: Int, element: Any) {
        list.add(index, element)
        observer.onAdded(element)
    }


    /**
     * Snapshots elements with toList so the input is read once, then inserts at rising indexes:
     * [a, b] at index 2 puts a at 2 and b at 3. Returns true for any non-empty input, each element
     * reported as it goes in.
     */
    override fun addAll(index: Int, elements: Collection<Any>): Boolean {
        return elements.toList().let { list ->
            var index = index
            val size = list.size
            var i = 0
            while (i < size) {
                add(index++, list[i])
                i++
            }
            elements.isNotEmpty()
        }
    }

    override fun addAll(elements: Collection<Any>): Boolean {
        elements.forEach {  add(it) }
        return elements.isNotEmpty()
    }


    override fun clear() {
        // The copy keeps every element so each can still be reported through onRemoved after the
        // backing list has been emptied.
        ArrayList(this).also { list ->
            this.list.clear()
            list.forEach { element -> observer.onRemoved(element) }
        }
    }

    override fun listIterator(): MutableListIterator<Any> {
        return list.listIterator()
    }

    override fun listIterator(index: Int): MutableListIterator<Any> {
        return list.listIterator(index)
    }

    override fun remove(element: Any): Boolean {
        return if (list.remove(element)) {
            observer.onRemoved(element)
            true
        } else {
            false
        }
    }

    override val size: Int
        get() = list.size

    override fun contains(element: Any): Boolean = list.contains(element)

    override fun containsAll(elements: Collection<Any>): Boolean = list.containsAll(elements)

    override fun get(index: Int): Any = list.get(index)

    override fun indexOf(element: Any): Int = list.indexOf(element)

    override fun isEmpty(): Boolean = list.isEmpty()

    override fun iterator(): MutableIterator<Any> = ElementIterator(0, this)

    override fun lastIndexOf(element: Any): Int = list.lastIndexOf(element)

    override fun removeAt(index: Int): Any = list.removeAt(index).also { observer.onRemoved(it) }

    /**
     * Removes one matching occurrence per entry of elements, so a value listed twice removes two
     * copies; returns true if any removal happened.
     */
    override fun removeAll(elements: Collection<Any>): Boolean {
        var changed = false
        val elementsIterator = elements.iterator()
        while (elementsIterator.hasNext()) {
            val element = elementsIterator.next()
            if (remove(element)) {
                changed = true
            }
        }
        return changed
    }

    /**
     * Removing through ElementIterator.remove calls removeAt, so every dropped element is reported
     * through onRemoved.
     */
    override fun retainAll(elements: Collection<Any>): Boolean {
        val iterator = iterator()
        var changed = false
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (elements.contains(element)) continue
            iterator.remove()
            changed = true
        }
        return changed
    }

    override operator fun set(index: Int, element: Any): Any = list.set(index, element).let { old ->
        observer.let { observer ->
            observer.onRemoved(old)
            observer.onAdded(element)
        }
        old
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any> {
        return list.subList(fromIndex, toIndex)
    }

    override fun toString(): String {
        return list.toString()
    }
}
