package com.talravia.dalvivio.commons.base

/**
 * Chooses the transition BaseConductorActivity.startScreen uses for push and pop.
 */
enum class AnimationType{Horizontal,Vertical,FADE}
