/*
 * Pairs an embedded Android view with the draw modifier that found it, stored as a canvas root.
 */
package session.replay.wireframe

import android.view.View

import com.cisco.android.instrumentation.recording.wireframe.canvas.compose.ComposeCanvas.Element

class ViewElement(
    val view: View,
    val modifier: SessionReplayDrawModifier
    ) : Element
