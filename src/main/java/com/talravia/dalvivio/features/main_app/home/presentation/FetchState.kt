/*
 * Neither case carries data or overrides equals, so test with is rather than comparing instances.
 */
package com.talravia.dalvivio.features.main_app.home.presentation

/**
 * Outcome of a home load: Success when something was loaded, Failure otherwise.
 */
sealed class FetchState {
    class Success : FetchState()
    class Failure : FetchState()
}
