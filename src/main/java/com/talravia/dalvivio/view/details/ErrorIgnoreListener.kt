package com.talravia.dalvivio.view.details

// Errors are deliberately ignored.
object ErrorIgnoreListener : (Throwable) -> Unit {
    /**
     * Throwables passed here are dropped without logging or rethrow.
     */
    override fun invoke(p1: Throwable) {}
}
