/*
 * Suspending function object that calls source.k(0, 0) when run, whatever scope it receives.
 */
package app.home.ui

import A.I_2
import kotlinx.coroutines.CoroutineScope

class PlayerStateCoroutine(
    private val source: I_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        this.source.k(0, 0)
    }
}
