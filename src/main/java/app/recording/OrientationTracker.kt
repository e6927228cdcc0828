/*
 * Tracks screen orientation for the recorder. Each root-view attach retries reading the
 * orientation until one is found. The first attach also creates the detector, records whether the
 * display's rotation-0 shape is landscape and registers OrientationListener. That listener later
 * shares this class's handler and updater.
 */
package app.recording

import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.View
import app.frame.OrientationUpdater
import app.system.CryptoHelper
import app.view.ViewActivityUtils

class OrientationTracker(dispatcher: InteractionDispatcher) : InteractionRecorder(dispatcher) {
    var orientationDetector: EditScreenState? = null
    /**
     * 0 until a configuration is read, then 1 for any non-landscape value or 2 for landscape.
     */
    var orientation = 0
    var isLandscape = false
    var lastOrientation = 0

    val mainHandler = Handler(Looper.getMainLooper())
    val orientationUpdater = OrientationUpdater(6, this, dispatcher)
    val configCallbacks = OrientationListener(this)

    override fun onRootViewAttached(view: View) {
        // An attach that finds no activity configuration leaves this at 0, so the next attach
        // tries again.
        if (orientation == 0) {
            val activity = ViewActivityUtils.findContext(view)
            val rotation = activity?.resources?.configuration?.orientation
            // Anything other than landscape counts as portrait; 0 means no configuration was found
            val detectedOrientation = when (rotation) {
                null -> 0
                Configuration.ORIENTATION_LANDSCAPE -> 2
                else -> 1
            }

            if (detectedOrientation != 0) {
                orientation = detectedOrientation
                orientationUpdater.run()
            }
        }

        // The stored detector makes the rest run only on the first attach, so callbacks are never
        // registered twice.
        if (orientationDetector != null) {
            return
        }

        val appContext = view.context.applicationContext
        val detector = EditScreenState(this, appContext)

        if (detector.canDetectOrientation()) {
            val displayContext = view.context
            val displayInterface =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    displayContext.display
                else null
            // API 30 and later use the view context's own display; earlier versions use the window
            // manager's default display.
            val display =
                displayInterface ?: CryptoHelper.getWindowManager(displayContext).defaultDisplay

            val point = Point()
            display.getRealSize(point)

            // At 90 or 270 degrees the real size is swapped, so 1080 wide by 2400 tall at
            // ROTATION_90 gives true.
            isLandscape = when (display.rotation) {
                Surface.ROTATION_90, Surface.ROTATION_270 -> point.y > point.x
                Surface.ROTATION_0, Surface.ROTATION_180 -> point.x > point.y
                else -> false
            }

            detector.enable()
        }

        // Registered even when the detector cannot be enabled.
        appContext.registerComponentCallbacks(configCallbacks)

        orientationDetector = detector
    }
}
