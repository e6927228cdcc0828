/*
 * Converts touches on one view into tap callbacks: a touch listener set at construction feeds each
 * event to the platform detector, which calls back here and forwards taps to the listener.
 */
package com.talravia.dalvivio.view.player3gp.ui

import android.view.MotionEvent
import android.view.View

/**
 * Custom Gesture Detector
 * Click Listeners : Single Tap Up & Double Tap Up
 *
 * */
class GestureDetector(private val view: View, private val listener: TapListener) :
    android.view.GestureDetector.SimpleOnGestureListener() {
    private val detector: android.view.GestureDetector = android.view.GestureDetector(view.context, this)

    init {
        this.view.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    /**
     * Returning true claims the gesture, so later events keep reaching the detector.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean = listener.onSingleTapUp()

    override fun onDoubleTap(e: MotionEvent): Boolean = listener.onDoubleTapUp()

    interface TapListener {
        fun onSingleTapUp(): Boolean
        fun onDoubleTapUp(): Boolean
    }
}
