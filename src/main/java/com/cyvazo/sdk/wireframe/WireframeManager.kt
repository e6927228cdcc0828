/*
 * Keeps an in-memory history of extracted wireframe frames in one shared object, skips a frame
 * identical to the previous one, and tells listeners about each frame it stores. extract and
 * extractEmpty trim the history by the current limit before appending, and setting a new limit
 * trims at once. The peakWireframe overloads build wireframes from the history without altering
 * it, while popWireframe also drops frames at or before the given time mark.
 */
package com.cyvazo.sdk.wireframe

import android.content.Context
import com.cyvazo.sdk.wireframe.extension.create
import com.cyvazo.sdk.wireframe.extension.createEmpty
import com.cyvazo.sdk.wireframe.extension.isSame
import com.cyvazo.sdk.wireframe.model.FrameData
import com.cyvazo.sdk.wireframe.model.Wireframe
import com.cyvazo.sdk.wireframe.model.WireframeHistoryLimit
import java.util.HashSet
import java.util.LinkedList

internal object WireframeManager {

    /**
     * Oldest frame first; trimming always removes from the head.
     */
    private val frames = LinkedList<FrameData>()
    val listeners: MutableSet<Listener> = HashSet<Listener>()

    /**
     * The default keeps 180000 ms of frames.
     */
    var historyLimit: WireframeHistoryLimit = WireframeHistoryLimit.Duration(180000L)
        set(value) {
            field = value
            // Applies a tighter limit immediately instead of waiting for the next frame.
            trimHistory()
        }

    fun extract(context: Context): FrameData {
        val frameData = WireframeExtractor.extract(context)

        frames.lastOrNull()?.let {
            if (it.frame.isSame(frameData.frame)) {
                // A duplicate is still returned to the caller but is neither stored nor announced.
                return frameData
            }
        }

        // Trimming runs before the append, so Count(3) with 3 stored frames removes none and then
        // holds 4.
        trimHistory()
        frames += frameData
        listeners.forEach { it.onNewFrame(frameData) }
        return frameData
    }

    private fun trimHistory() {
        when (val historyLimit = historyLimit) {
            is WireframeHistoryLimit.Count -> {
                val limit = frames.size - historyLimit.count
                // When size does not exceed count, the range is empty and nothing is removed.
                for (i in 0 until limit) {
                    frames.removeFirst()
                }
            }
            is WireframeHistoryLimit.Duration -> {
                val recordingTimeMark = System.currentTimeMillis()
                while (true) {
                    // A frame's age comes from its first scene, and an empty history ends the
                    // loop.
                    val firstScene = frames.firstOrNull()?.frame?.scenes?.first() ?: return
                    // A frame exactly at the limit is kept: now 200000 and scene time 20000 give
                    // 180000, which is not over 180000.
                    if (recordingTimeMark - firstScene.time <= historyLimit.duration) return
                    frames.removeFirst()
                }
            }
        }
    }

    fun extractEmpty(width: Int, height: Int) {
        val wireframe = Wireframe.createEmpty(width, height, System.currentTimeMillis())
        val frameData = FrameData(
            frame = wireframe.frames.first(),
            stats = createEmptyStats()
        )

        // Same dedupe rule as extract.
        frames.lastOrNull()?.let {
            if (it.frame.isSame(frameData.frame)) {
                return
            }
        }

        trimHistory()
        frames += frameData
        listeners.forEach { it.onNewFrame(frameData) }
    }

    fun peakWireframe(recordingTimeMark: Long): Wireframe {
        // Passes every stored frame and leaves the history untouched.
        return Wireframe.create(frames.map { it.frame }, recordingTimeMark)
    }

    // Frames shifted to the segment start, plus the frame preceding the segment at time 0
    // and the last frame repeated at the segment end
    fun peakWireframe(segmentRecordingTimeFrom: Long, segmentRecordingTimeTo: Long): Wireframe {
        val list = frames.toList()
        val frames = list
            .mapNotNull {
                val firstScene = it.frame.scenes.first()
                // With from = 1000, a scene at 1500 becomes 500, and a scene at 1000 becomes 0 and
                // is dropped by the next check.
                val normalizedTimestamp = firstScene.time - segmentRecordingTimeFrom
                when {
                    normalizedTimestamp > 0 -> {
                        val modifiedScene = firstScene.copy(time = normalizedTimestamp)
                        Wireframe.Frame(listOf(modifiedScene))
                    }
                    else -> null
                }
            }
            .toMutableList()

        val previousFrame = list
            .sortedWith(FrameDataComparator())
            .run {
                firstOrNull { it.frame.scenes.first().time <= segmentRecordingTimeFrom }
                    ?.let {
                        val modifiedScene = it.frame.scenes.first()
                            .copy(time = 0)
                        Wireframe.Frame(listOf(modifiedScene))
                    }
                    ?: firstOrNull()?.let {
                        val modifiedScene = it.frame.scenes.first()
                            .copy(time = 0)
                        Wireframe.Frame(listOf(modifiedScene))
                    }
            }

        previousFrame?.apply {
            frames += this
        }

        list
            .lastOrNull()
            ?.apply {
                // The newest frame is stamped with the segment length, for example 5000 for 1000
                // to 6000.
                val modifiedScene = frame.scenes.first()
                    .copy(time = segmentRecordingTimeTo - segmentRecordingTimeFrom)
                frames += Wireframe.Frame(listOf(modifiedScene))
            }

        return Wireframe(frames.sortedBy { it.scenes.first().time })
    }

    fun popWireframe(recordingTimeMark: Long): Wireframe {
        val wireframe = peakWireframe(recordingTimeMark)
        // Removes every frame whose time is at or before the mark, even if it was not part of the
        // returned wireframe.
        frames.removeAll { it.frame.scenes.first().time - recordingTimeMark <= 0 }
        return wireframe
    }

    fun peakFrames(): List<FrameData> {
        // Returns the live list itself, so later extractions and trims change what the caller
        // sees.
        return frames
    }

    fun peakPreviousFrame(): FrameData? {
        // Returns the third-to-last frame; a size of 5 gives index 2, and fewer than 3 frames give
        // null.
        return frames.getOrNull(frames.lastIndex - 2)
    }

    interface Listener {

        fun onNewFrame(frame: FrameData)
    }
}
