package com.talravia.dalvivio.view.player3gp.ui

import android.view.View

/**
 * Custom Gesture Detector
 * Click Listeners : Single Tap Up & Double Tap Up
 *
 * */
class GestureDetector(private val view: View, private val listener: TapListener) :
    android.view.GestureDetector.SimpleOnGestureListener() {
    /**
     * The platform detector reports gestures back to this object, which is its own
     * SimpleOnGestureListener.
     */
    private val detector: android.view.GestureDetector = android.view.GestureDetector(view.context, this)

    init {
        // Replaces any touch listener already set on the view; every touch event is fed to the
        // detector.
        this.view.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    interface TapListener {
        fun onSingleTapUp(): Boolean
        fun onDoubleTapUp(): Boolean
    }
}
