/*
 * One process-wide slot for the dialog on screen, held weakly so it doesn't keep its activity
 * alive.
 */
package ui

import android.app.Dialog
import java.lang.ref.WeakReference

/**
 * Holds the loading dialog that is showing, so that only one is shown at a time.
 */
object DialogHolder {
    var current: WeakReference<Dialog>? = null
}
