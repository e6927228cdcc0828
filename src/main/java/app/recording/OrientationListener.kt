/*
 * Listens for configuration changes and, when the orientation differs from the tracker's last
 * orientation, cancels any pending update on the tracker's handler, stores the new value and runs
 * the updater at once.
 */
package app.recording

import android.content.ComponentCallbacks
import android.content.res.Configuration

class OrientationListener(
    val tracker: OrientationTracker
) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        val newOrientation = when (newConfig.orientation) {
            // Only landscape maps to 2; portrait and undefined both map to 1.
            Configuration.ORIENTATION_LANDSCAPE -> 2
            else -> 1
        }

        if (newOrientation == tracker.lastOrientation) return

        val handler = tracker.mainHandler
        val updater = tracker.orientationUpdater

        handler.removeCallbacks(updater)
        tracker.orientation = newOrientation
        updater.run()
    }

    override fun onLowMemory() {
        // No-op (required but unused)
    }
}
