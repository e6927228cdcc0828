package app.mvi

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * A message side effect given as a string resource; the screen resolves [resId] with its context.
 */
data class StringResourceMessage(val resId: Int) : ViewSideEffect
