package com.cyvazo.sdk.wireframe.stats

internal data class Stats constructor(
    val totalTime: Float,
    val generalDrawablesTime: Float,
    val generalDrawablesCount: Int,
    val textsTime: Float,
    val textsCount: Int,
    val canvasTime: Float,
    val canvasCount: Int,
    val canvasSkeletonsCount: Int,
) {
    val othersTime = totalTime - generalDrawablesTime - textsTime - canvasTime
}
