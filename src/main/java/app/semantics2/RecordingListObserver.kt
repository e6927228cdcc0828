/*
 * Collects the elements that an observed list reports as added, but only while recording is on.
 */
package app.semantics2

import com.cisco.android.common.utils.MutableListObserver

class RecordingListObserver : MutableListObserver.Observer {
    val elements = mutableListOf<Any>()

    /**
     * Starts off, so additions made before it is set to true are dropped rather than buffered.
     */
    var recording = false

    override fun onAdded(element: Any) {
        if (recording) {
            elements += element
        }
    }

    override fun onRemoved(element: Any) {
        // Removals are not tracked.
    }

}
