/*
 * Turns hover and touch events into recorded touches and gestures. Both entry points share one
 * lazily created TouchTracker, shift each pointer into screen coordinates and report pointer
 * entries, moves and exits through the tracker's sink. Taps, double taps and long presses are
 * queued as delayed handler messages with what 0, 1 and 2 that later events cancel. Moves with
 * several pointers send running RotationInteraction and PinchInteraction records whose totals live
 * in the tracker's pinchState and twoFingerRotation until a finger lifts. Element paths come from
 * ViewHierarchy, and the latest Frame is kept for resolving them.
 */
package app.recording

import android.graphics.PointF
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.billing.BillingCoroutines
import app.bridge.ClassLookup
import app.compose.lambdas.TwoFingerRotation
import app.effects.EffectHelper
import app.frame.SceneJsonMapper
import app.gesture.DoubleTapMessage
import app.gesture.LongPressMessage
import app.gesture.PinchState
import app.gesture.PointerAngle
import app.gesture.PointerDistance
import app.gesture.TapMessage
import app.gesture.TouchTracker
import app.interaction.InteractionSink
import app.snapshot.Frame
import app.util.AppUtils
import app.util.ResultUtils
import com.cisco.android.instrumentation.recording.interactions.model.PinchInteraction
import com.cisco.android.instrumentation.recording.interactions.model.RotationInteraction

class TouchRecorder(dispatcher: InteractionDispatcher) : InteractionRecorder(dispatcher) {

    /**
     * Handed to every TouchTracker this recorder creates.
     */
    val listener = InteractionSink(9, this)

    /**
     * Latest frame from onFrameUpdated, passed with the element path to
     * InteractionSink.resolvePath when rotation and pinch records are built; null until the first
     * update.
     */
    var frame: Frame? = null
    /**
     * Created by whichever entry point runs first and then reused, so pointer state, gesture flags
     * and queued handler messages carry over between hover and touch handling.
     */
    var touchTracker: TouchTracker? = null

    override fun onTouchEvent(view: View, event: MotionEvent) {
        val gestureProcessor = touchTracker ?: run {
            TouchTracker(view.context, listener)
                .also { tracker -> touchTracker = tracker }
        }
        val timestamp = System.currentTimeMillis()

        // The gap between raw and local coordinates is the view's screen offset, added to every
        // pointer's local position. For example, rawX 540 with x 40 gives 500, so a pointer at
        // local x 100 is reported at 600.
        val offsetX = event.rawX - event.x
        val offsetY = event.rawY - event.y

        val action = event.actionMasked and 0xFF
        val pointerState = gestureProcessor.activePointers
        val gestureSink = gestureProcessor.sink

        // Only the three hover actions are handled here; any other action changes nothing beyond
        // creating the tracker.
        when (action) {
            MotionEvent.ACTION_HOVER_MOVE -> {
                // A hover move for a pointer that is not tracked is dropped.
                val gestureInfo = pointerState[ResultUtils.actionPointerId(event)] ?: return

                val currentX = (event.getX(event.actionIndex) + offsetX).toInt()
                val currentY = (event.getY(event.actionIndex) + offsetY).toInt()

                // Positions are truncated to whole pixels, so a move that lands on the same
                // integer position is not reported.
                if (gestureInfo.x == currentX && gestureInfo.y == currentY) return

                gestureInfo.x = currentX
                gestureInfo.y = currentY
                // In this class the sixth argument is true for every hover report and false for
                // every touch report. The last argument is true only when a pointer leaves, on
                // hover exit, up or cancel.
                gestureSink.reportTouch(
                    timestamp,
                    gestureInfo.id,
                    currentX,
                    currentY,
                    gestureInfo.toolType,
                    true,
                    null,
                    false
                )
            }
            MotionEvent.ACTION_HOVER_ENTER -> {
                // trackPointer supplies the id, screen position and tool type for the entry
                // report.
                val gestureInfo = gestureProcessor.trackPointer(event, offsetX, offsetY)
                gestureSink.reportTouch(
                    timestamp,
                    gestureInfo.id,
                    gestureInfo.x,
                    gestureInfo.y,
                    gestureInfo.toolType,
                    true,
                    null,
                    false
                )
            }
            MotionEvent.ACTION_HOVER_EXIT -> {
                // While a button is pressed the exit is ignored and the pointer stays in
                // activePointers.
                if (event.buttonState != 0) return

                // An exit for a pointer that is not tracked reports nothing.
                val gestureInfo = pointerState.remove(ResultUtils.actionPointerId(event)) ?: return

                val currentX = (event.getX(event.actionIndex) + offsetX).toInt()
                val currentY = (event.getY(event.actionIndex) + offsetY).toInt()

                gestureSink.reportTouch(
                    timestamp,
                    gestureInfo.id,
                    currentX,
                    currentY,
                    gestureInfo.toolType,
                    true,
                    null,
                    true
                )
            }
        }
    }

    override fun onTouchTargetChanged(view: View, target: View?, event: MotionEvent) {
        // The path runs root first and is null when there is no target.
        val elementPath = target?.let { ViewHierarchy.getViewPath(it) }?.let { hierarchy ->
            if (target::class.java == composeViewClass) {
                // Compose views keep their touched element in a view tag
                val compose = target.getTag(2131362447) as? TargetElementHolder
                // Only a holder with a non-null hash adds a node, placed after the Compose view
                // itself. For example, hash 12345 at position 3 appends ElementNodeInfo(3,
                // "12345", null). A target whose class merely subclasses composeViewClass skips
                // this.
                if (compose != null) {
                    val elementHash = compose.elementHash
                    if (elementHash != null) {
                        hierarchy += ElementNodeInfo(compose.positionInList, elementHash.toString(), null)
                    }
                }
            }
            hierarchy
        }
        // Only the tap and double-tap messages carry this value.
        val languageMetadata = EffectHelper.resolveTargetInfo(view, target)
        val tracker = touchTracker ?: run {
            TouchTracker(view.context, listener)
                .also { touchTracker = it }
        }

        val timestamp = System.currentTimeMillis()

        val offsetX = event.rawX - event.x
        val offsetY = event.rawY - event.y

        // Masking with 0xFF drops the pointer index bits, so POINTER_DOWN and POINTER_UP match
        // whichever pointer caused them.
        val action = event.action and 0xFF
        val inFlightTaps = tracker.tapPointerIds
        val gestureCallback = tracker.sink
        val viewConfig = tracker.viewConfiguration
        val handler = tracker.handler

        when (action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                val gestureInfo = tracker.trackPointer(event, offsetX, offsetY)

                gestureCallback.reportTouch(
                    timestamp,
                    gestureInfo.id,
                    gestureInfo.x,
                    gestureInfo.y,
                    gestureInfo.toolType,
                    false,
                    elementPath,
                    false
                )

                // Only the first pointer of a gesture starts tap, double-tap and long-press
                // candidates.
                if (event.pointerCount == 1) {
                    // A second tap close to the previous one in time and place may form a double tap
                    val isDoubleTap =
                        if (timestamp - tracker.lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                            // downX and downY still hold the previous down's screen position here,
                            // because they are overwritten only below. With a touch slop of 8 the
                            // limit is 64, so offsets of 5 and 6 (25 + 36 = 61) count as close.
                            val dx = event.x - tracker.downX + offsetX
                            val dy = event.y - tracker.downY + offsetY
                            val touchSlop = viewConfig.scaledTouchSlop
                            dx * dx + dy * dy <= (touchSlop * touchSlop).toFloat()
                        } else false

                    tracker.isDoubleTapCandidate = isDoubleTap
                    tracker.isLongPressCandidate = true
                    tracker.isTapCandidate = true
                    tracker.downTime = timestamp
                    tracker.downX = gestureInfo.x
                    tracker.downY = gestureInfo.y

                    // A down that cannot pair with the previous tap starts a fresh set of
                    // collected tap ids.
                    if (!isDoubleTap) {
                        inFlightTaps.clear()
                    }

                    // The long-press message (what 2) fires after the long-press timeout. A move
                    // outside the slop, an up, a second pointer or a cancel removes it first.
                    val pointerId = ResultUtils.actionPointerId(event)
                    handler.sendMessageDelayed(
                        Message.obtain(handler, 2, LongPressMessage(pointerId, elementPath)),
                        ViewConfiguration.getLongPressTimeout().toLong()
                    )
                } else {
                    // A second pointer ends every single-finger candidate and drops the pending
                    // long press.
                    tracker.isLongPressCandidate = false
                    tracker.isDoubleTapCandidate = false
                    tracker.isTapCandidate = false
                    handler.removeMessages(2)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                val pointerState = tracker.activePointers

                // Built from every tracked pointer before the lifting one is removed, so it still
                // includes that pointer.
                val remaining = BillingCoroutines.mapToIntArray(
                    pointerState.values,
                    SceneJsonMapper.gridValueAlt
                )

                // An up for an untracked pointer returns here, before the candidate flags and the
                // long-press message are reset below.
                val gestureInfo = pointerState.remove(ResultUtils.actionPointerId(event))
                    ?: return

                val currentX = (event.getX(event.actionIndex) + offsetX).toInt()
                val currentY = (event.getY(event.actionIndex) + offsetY).toInt()

                gestureCallback.reportTouch(
                    timestamp,
                    gestureInfo.id,
                    currentX,
                    currentY,
                    gestureInfo.toolType,
                    false,
                    elementPath,
                    true
                )

                // Only POINTER_UP can arrive with two pointers, so this is where a two-finger
                // gesture drops to one. The last totals are sent with the final flag true, and
                // both states are cleared so the next totals restart from zero. With three or more
                // pointers nothing is sent here and the totals carry on.
                if (event.pointerCount == 2) {
                    val prevPinch = tracker.pinchState

                    val gestureSink = gestureCallback.owner as TouchRecorder

                    // pinchState carries the accumulated angle, so it feeds the
                    // RotationInteraction.
                    if (prevPinch != null) {
                        val center = prevPinch.center

                        gestureSink.dispatcher.onInteraction(
                            RotationInteraction(
                                AppUtils.generateId(),
                                timestamp,
                                remaining,
                                InteractionSink.resolvePath(elementPath, gestureSink.frame),
                                center.x.toInt(),
                                center.y.toInt(),
                                prevPinch.angle,
                                true
                            ),
                            null
                        )
                    }

                    val prevRotation = tracker.twoFingerRotation

                    // twoFingerRotation carries the accumulated span, so it feeds the
                    // PinchInteraction.
                    if (prevRotation != null) {
                        val center = prevRotation.center as PointF

                        gestureSink.dispatcher.onInteraction(
                            PinchInteraction(
                                AppUtils.generateId(),
                                timestamp,
                                remaining,
                                InteractionSink.resolvePath(elementPath, gestureSink.frame),
                                center.x.toInt(),
                                center.y.toInt(),
                                prevRotation.span,
                                true
                            ),
                            null
                        )
                    }

                    tracker.pinchState = null
                    tracker.twoFingerRotation = null

                } else if (
                    tracker.isTapCandidate &&
                    timestamp - tracker.downTime <= ViewConfiguration.getTapTimeout()
                ) {
                    // A quick up on a still-valid candidate counts as a tap. Its pointer id joins
                    // the ids collected since the last down that could not pair.
                    inFlightTaps += gestureInfo.id

                    // A double tap removes the queued single tap (what 0) and any earlier double
                    // tap (what 1), then queues one double-tap message with every collected id.
                    // With timeouts of 300 and 100 ms, either kind of message waits 400 ms, long
                    // enough for a following tap to replace it.
                    if (tracker.isDoubleTapCandidate) {
                        handler.removeMessages(0)
                        handler.removeMessages(1)

                        val taps = inFlightTaps.toIntArray()

                        handler.sendMessageDelayed(
                            Message.obtain(
                                handler,
                                1,
                                DoubleTapMessage(
                                    timestamp,
                                    taps,
                                    elementPath,
                                    languageMetadata
                                )
                            ),
                            (ViewConfiguration.getDoubleTapTimeout() +
                                    ViewConfiguration.getTapTimeout()).toLong()
                        )
                    } else {
                        handler.sendMessageDelayed(
                            Message.obtain(
                                handler,
                                0,
                                TapMessage(
                                    timestamp,
                                    gestureInfo.id,
                                    elementPath,
                                    languageMetadata
                                )
                            ),
                            (ViewConfiguration.getDoubleTapTimeout() +
                                    ViewConfiguration.getTapTimeout()).toLong()
                        )
                    }

                    // Only an accepted tap updates lastTapTime, which the next down reads for its
                    // double-tap check.
                    tracker.lastTapTime = timestamp
                }
                // Every tracked up ends the candidates, so a later up in the same gesture cannot
                // form another tap.
                tracker.isDoubleTapCandidate = false
                tracker.isLongPressCandidate = false
                tracker.isTapCandidate = false

                handler.removeMessages(2)

            }

            MotionEvent.ACTION_MOVE -> {
                val pointerState = tracker.activePointers

                // Each tracked pointer's screen position is updated and reported only when its
                // whole-pixel value changed; untracked pointers are skipped.
                val pointerOrder = event.pointerCount
                var index = 0
                while (true) {
                    if (index >= pointerOrder) break

                    val pointerId = event.getPointerId(index)
                    val gestureInfo = pointerState[pointerId]
                    if (gestureInfo != null) {

                        val currentX = (event.getX(index) + offsetX).toInt()
                        val currentY = (event.getY(index) + offsetY).toInt()

                        if (gestureInfo.x != currentX || gestureInfo.y != currentY) {
                            gestureInfo.x = currentX
                            gestureInfo.y = currentY

                            gestureCallback.reportTouch(
                                timestamp,
                                gestureInfo.id,
                                gestureInfo.x,
                                gestureInfo.y,
                                gestureInfo.toolType,
                                false,
                                elementPath,
                                false
                            )
                        }
                    }
                    index++
                }

                // A single pointer loses its tap and long-press candidacy separately. With a 100
                // ms tap timeout and a 500 ms long-press timeout, staying inside the slop for 150
                // ms drops the tap and keeps the long press; leaving the slop drops both.
                if (event.pointerCount == 1) {
                    if (tracker.isTapCandidate || tracker.isLongPressCandidate) {
                        val dx = event.x - tracker.downX + offsetX
                        val dy = event.y - tracker.downY + offsetY
                        val touchSlop = viewConfig.scaledTouchSlop
                        val isWithinSlop = dx * dx + dy * dy <= (touchSlop * touchSlop).toFloat()

                        val duration = timestamp - tracker.downTime

                        val isWithinTapTimeout  = duration <= ViewConfiguration.getTapTimeout()
                        val isWithinLongPressTimeout  = duration <= ViewConfiguration.getLongPressTimeout()

                        if (!isWithinTapTimeout  || !isWithinSlop) {
                            tracker.isTapCandidate = false
                            // This removes every queued what 0 message, including a tap queued by
                            // an earlier gesture that is still waiting.
                            handler.removeMessages(0)
                        }
                        if (!isWithinLongPressTimeout || !isWithinSlop) {
                            tracker.isLongPressCandidate = false
                            handler.removeMessages(2)
                        }
                    }
                } else {
                    // Built from every tracked pointer for the ongoing rotation and pinch records.
                    val remaining = BillingCoroutines.mapToIntArray(
                        pointerState.values,
                        SceneJsonMapper.gridValue
                    )

                    // Angle of each pointer around the centroid, compared with the previous event
                    val prevPinch = tracker.pinchState
                    // No centroid gives a null state, which is stored below, so the next rotation
                    // total starts again from zero.
                    val pinchCenter = TouchTracker.centroid(event, offsetX, offsetY)
                    val pinch = if (pinchCenter == null) {
                        null
                    } else {
                        // When ResultUtils.isPointerUp reports true, the pointer at actionIndex is
                        // left out of both the angles and the average.
                        val skipActionPointer = ResultUtils.isPointerUp(event)
                        val angles = ArrayList<PointerAngle>(event.pointerCount)
                        var angleDelta = 0.0f
                        for (pointerIndex in 0 until event.pointerCount) {
                            if (!skipActionPointer || event.actionIndex != pointerIndex) {
                                val dx = pinchCenter.x - event.getX(pointerIndex)
                                val dy = (pinchCenter.y - event.getY(pointerIndex)).toDouble()
                                val pointerId = event.getPointerId(pointerIndex)
                                var angle = Math.toDegrees(Math.atan2(dy, dx.toDouble())).toFloat()
                                if (dy - pinchCenter.y < 0.0) {
                                    angle += 180.0f
                                }
                                // A pointer with no previous angle, as on the first multi-pointer
                                // move, adds zero change.
                                var previousAngle = if (prevPinch != null) {
                                    prevPinch.pointers.firstOrNull { it.pointerId == pointerId }?.angle ?: angle
                                } else {
                                    angle
                                }
                                // Gaps over 270 degrees are treated as crossing the 0/360 line.
                                // For example, a previous angle of 350 against a new one of 5
                                // becomes -10, giving a change of 15.
                                if (Math.abs(previousAngle - angle) > 270.0f) {
                                    previousAngle += if (previousAngle > angle) -360.0f else 360.0f
                                }
                                angles.add(PointerAngle(pointerId, angle))
                                angleDelta += angle - previousAngle
                            }
                        }
                        // The average change is added to the running total. For example, pointers
                        // turning by 10 and 20 degrees add 15, taking a total of 30 to 45.
                        val averageDelta = angleDelta / angles.size
                        val previousTotal = prevPinch?.angle ?: 0.0f
                        PinchState(previousTotal + averageDelta, pinchCenter, angles)
                    }

                    // Every move that has a centroid sends an ongoing record with the final flag
                    // false.
                    if (pinch != null) {
                        val center = pinch.center
                        val gestureSink = gestureCallback.owner as TouchRecorder

                        gestureSink.dispatcher.onInteraction(
                            RotationInteraction(
                                AppUtils.generateId(),
                                timestamp,
                                remaining,
                                InteractionSink.resolvePath(elementPath, gestureSink.frame),
                                center.x.toInt(),
                                center.y.toInt(),
                                pinch.angle,
                                false
                            ),
                            null
                        )
                    }
                    tracker.pinchState = pinch

                    // Distance of each pointer from the centroid, compared with the previous event
                    val prevRotation = tracker.twoFingerRotation
                    val spanCenter = TouchTracker.centroid(event, offsetX, offsetY)
                    val rotation = if (spanCenter == null) {
                        null
                    } else {
                        val skipActionPointer = ResultUtils.isPointerUp(event)
                        val distances = ArrayList<PointerDistance>(event.pointerCount)
                        var distanceDelta = 0.0f
                        for (pointerIndex in 0 until event.pointerCount) {
                            if (!skipActionPointer || event.actionIndex != pointerIndex) {
                                val dx = spanCenter.x - event.getX(pointerIndex)
                                val dy = spanCenter.y - event.getY(pointerIndex)
                                val pointerId = event.getPointerId(pointerIndex)
                                val distance = Math.sqrt((dy * dy + dx * dx).toDouble()).toFloat()
                                // Distances are matched by pointer id, so a pointer seen for the
                                // first time adds zero change.
                                val previousDistance = if (prevRotation != null) {
                                    ((prevRotation.pointers as ArrayList<*>)
                                        .firstOrNull { (it as PointerDistance).pointerId == pointerId }
                                            as PointerDistance?)?.distance ?: distance
                                } else {
                                    distance
                                }
                                distances.add(PointerDistance(pointerId, distance))
                                distanceDelta = distance - previousDistance + distanceDelta
                            }
                        }
                        // The span is stored as an Int, so each step truncates. A previous span of
                        // 100 with pointers moving out by 10 and 5 averages 7.5 and stores 107.
                        val averageDelta = distanceDelta / distances.size
                        val previousSpan = prevRotation?.span ?: 0
                        TwoFingerRotation((previousSpan + averageDelta).toInt(), spanCenter, distances)
                    }

                    // Sent as a PinchInteraction with the final flag false on every move that has
                    // a centroid.
                    if (rotation != null) {
                        val center = rotation.center as PointF
                        val gestureSink = gestureCallback.owner as TouchRecorder

                        gestureSink.dispatcher.onInteraction(
                            PinchInteraction(
                                AppUtils.generateId(),
                                timestamp,
                                remaining,
                                InteractionSink.resolvePath(elementPath, gestureSink.frame),
                                center.x.toInt(),
                                center.y.toInt(),
                                rotation.span,
                                false
                            ),
                            null
                        )
                    }
                    tracker.twoFingerRotation = rotation
                }
            }

            // A cancel ends every tracked pointer with a null element path and clears all pointer,
            // gesture and candidate state. Only the long-press message is removed; queued tap and
            // double-tap messages stay in the handler.
            MotionEvent.ACTION_CANCEL -> {
                val pointerState = tracker.activePointers

                val timestamp = System.currentTimeMillis()

                for (entry in pointerState) {
                    val gestureInfo = entry.value
                    gestureCallback.reportTouch(
                        timestamp,
                        gestureInfo.id,
                        gestureInfo.x,
                        gestureInfo.y,
                        gestureInfo.toolType,
                        false,
                        null,
                        true
                    )
                }

                handler.removeMessages(2)

                inFlightTaps.clear()
                pointerState.clear()

                tracker.pinchState = null
                tracker.twoFingerRotation = null

                tracker.isDoubleTapCandidate = false
                tracker.isLongPressCandidate = false
                tracker.isTapCandidate = false
            }
        }
    }

    /**
     * Kept for resolvePath in later rotation and pinch records.
     */
    override fun onFrameUpdated(frame: Frame) {
        this.frame = frame
    }

    companion object {

        /**
         * Looked up by name and compared by exact class equality with the touch target.
         */
        val composeViewClass = ClassLookup.findClass("androidx.compose.ui.platform.AndroidComposeView")
    }
}
