/*
 * Behaves as an empty MutableList<Any?>: queries and mutators that return a value answer false or
 * -1, add(index, element) and clear do nothing, and set, removeAt, get, sub-lists and every
 * iterator throw IllegalStateException.
 */
package app.semantics2

/**
 * A MutableList that is always empty: mutations are ignored or report no change,
 * and element access and iteration throw.
 */
class DummyMutableList : MutableList<Any?> {
    override val size: Int
        get() = 0

    override fun isEmpty(): Boolean = true

    override fun get(index: Int): Any? = throw IllegalStateException("DummyMutableList does not support get()")
    /**
     * Unlike add(index, element) and clear, which silently do nothing, set and removeAt throw even
     * though they are mutations.
     */
    override fun set(index: Int, element: Any?): Any? = throw IllegalStateException("DummyMutableList does not support set(Int, E)")
    override fun add(index: Int, element: Any?) { /* no-op */ }
    override fun removeAt(index: Int): Any? = throw IllegalStateException("DummyMutableList does not support removeAt(Int)")
    override fun clear() { /* no-op */ }
    override fun iterator(): MutableIterator<Any?> = throw IllegalStateException("DummyMutableList does not support iterator()")
    override fun listIterator(): MutableListIterator<Any?> = throw IllegalStateException("DummyMutableList does not support listIterator()")
    override fun listIterator(index: Int): MutableListIterator<Any?> = throw IllegalStateException("DummyMutableList does not support listIterator(Int)")
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> = throw IllegalStateException("DummyMutableList does not support subList(Int, Int)")
    /**
     * false is the MutableList answer for "collection unchanged", so callers of add, remove and
     * the bulk operations are told that nothing happened.
     */
    override fun add(element: Any?): Boolean = false
    override fun remove(element: Any?): Boolean = false
    override fun addAll(elements: Collection<Any?>): Boolean = false
    override fun addAll(index: Int, elements: Collection<Any?>): Boolean = false
    override fun removeAll(elements: Collection<Any?>): Boolean = false
    override fun retainAll(elements: Collection<Any?>): Boolean = false
    /**
     * Lookups answer as for a list of size 0: contains and containsAll return false, and indexOf
     * and lastIndexOf return -1.
     */
    override fun contains(element: Any?): Boolean = false
    override fun containsAll(elements: Collection<Any?>): Boolean = false
    override fun indexOf(element: Any?): Int = -1
    override fun lastIndexOf(element: Any?): Int = -1
}
