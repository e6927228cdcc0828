package app.mvi

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * The side effect that asks a screen to show its empty state, sent once a network failure is seen.
 */
object EmptyState : ViewSideEffect
