/*
 * Loads the player item for videoUrl and title in a single suspending step. invoke copies the
 * captured fields into a new instance via create and runs invokeSuspend, which calls
 * loadPlayerItem once and returns either its result or the suspended marker.
 */
package app.di.activity

import com.talravia.dalvivio.features.main_app.player.presentation.PlayerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PlayerLoadCoroutine(
    model: PlayerViewModel?,
    videoUrl: String?,
    title: String?,
    continuation: Continuation<*>?,
) : r8.g(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    val model: PlayerViewModel? = model

    @JvmField
    val videoUrl: String? = videoUrl

    @JvmField
    val title: String? = title

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val videoUrl = this.videoUrl
        val title = this.title
        return PlayerLoadCoroutine(model, videoUrl, title, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as PlayerLoadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = q8.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Y8.l_2.P(outcome)
        } else {
            Y8.l_2.P(outcome)
            // Setting label to 1 before the call means a resume after suspension skips the load
            // and returns the delivered result; any other non-zero label throws.
            this.label = 1
            val videoUrl = this.videoUrl
            val title = this.title
            outcome = PlayerViewModel.loadPlayerItem(model, videoUrl, title, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // Unlike the subtitle coroutine, the result is returned uncast.
        return outcome
    }
}
