/*
 * Holds one wireframe frame together with its Stats as a value.
 */
package com.cyvazo.sdk.wireframe.model

import com.cyvazo.sdk.wireframe.stats.Stats

internal data class FrameData(
    val frame: Wireframe.Frame,
    val stats: Stats
)
