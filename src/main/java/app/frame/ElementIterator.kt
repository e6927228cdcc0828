/*
 * Walks one of four sources chosen by kind: a FrameList's backing list (0), a FrameList held as a
 * CallbackHub's target (1), a WeakReferenceList's references (2), or any other kind as a
 * ViewGroup's children. One index cursor is shared by hasNext, next and remove. next reads and
 * then advances it, and remove steps it back first, so remove must follow a next. For kind 2,
 * hasNext prunes cleared references in place before answering.
 */
package app.frame

import android.view.ViewGroup
import app.adapters.CallbackHub
import app.reference.WeakReferenceList
import java.lang.ref.WeakReference

class ElementIterator(
    val kind: Int,
    val source: Any?
) : MutableIterator<Any> {

    var index = 0


    override fun hasNext(): Boolean {
        when (kind) {
            0 -> return index != (source as FrameList).list.size
            1 -> return index <= ((source as CallbackHub).target as FrameList)
                .lastIndex
            2 -> {
                val strongList = source as WeakReferenceList

                if (index <= strongList.references.lastIndex) {
                    val strong = (strongList.references[index] as WeakReference<*>).get()
                    if (strong != null) {
                        return true
                    }
                    // Drop the cleared reference and keep looking
                    strongList.references.removeAt(index)
                    // The removal shifts later entries left, so the retry checks the same index
                    // again; each cleared entry in a row adds one stack frame.
                    return hasNext()
                }

                return false
            }
            else -> return index < (source as ViewGroup).childCount
        }

    }

    override fun next(): Any {
        when (kind) {
            0 -> return (source as FrameList).list[index++]
            1 -> return ((source as CallbackHub).target as FrameList).list[index++]
                ?: throw IllegalStateException(":(")
            2 -> {
                return ((source as WeakReferenceList).references[index++] as WeakReference<*>).get()
                    ?: throw IllegalStateException(":(")
            }
            else -> return (source as ViewGroup).getChildAt(index++)
                ?: throw IndexOutOfBoundsException()
        }

    }

    override fun remove() {
        when (kind) {
            // The pre-decrement targets the element just returned by next; kinds 0 and 1 go
            // through FrameList.removeAt, so the observer hears of the removal.
            0 -> (source as FrameList).removeAt(--index)
            1 -> (((source as CallbackHub).target
                    as FrameList).removeAt(--index))
            2 -> ((source as WeakReferenceList).references
                .removeAt(--index))
            else -> (source as ViewGroup).removeViewAt(--index)
        }

    }
}
