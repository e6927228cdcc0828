/*
 * Runs one subtitle load as a resumable state machine. invoke builds a fresh copy through create
 * and starts it, and invokeSuspend returns either the loaded list or the suspended marker, after
 * which a later resume re-enters invokeSuspend with the result. label records which loadSubtitles
 * call is pending, so the resume returns that call's result.
 */
package app.di.activity

import com.talravia.dalvivio.features.main_app.player.presentation.PlayerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PlayerListCoroutine(
    model: PlayerViewModel?,
    subtitleUrl: String?,
    subtitleKey: String?,
    continuation: Continuation<*>?,
) : r8.g(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run, 1 while the URL load is pending, 2 while the key load is pending;
     * any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val subtitleUrl: String? = subtitleUrl

    @JvmField
    val model: PlayerViewModel? = model

    @JvmField
    val subtitleKey: String? = subtitleKey

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val model = this.model
        val subtitleKey = this.subtitleKey
        return PlayerListCoroutine(model, subtitleUrl, subtitleKey, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as PlayerListCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = q8.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label == 1) {
                Y8.l_2.P(outcome)
                return outcome as List<*>?
            }
            if (label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Y8.l_2.P(outcome)
        } else {
            Y8.l_2.P(outcome)
            val model = this.model
            val subtitleUrl = this.subtitleUrl
            // The URL is preferred; the key is only used when no URL is given.
            if (subtitleUrl != null) {
                // label is set before the call so a resumed run returns through the label 1
                // branch. Example: subtitleUrl null and subtitleKey set gives label 2 and a load
                // by key.
                this.label = 1
                outcome = PlayerViewModel.loadSubtitles(model, subtitleUrl, this)
                if (outcome === suspended) {
                    return suspended
                }
                return outcome as List<*>?
            }
            this.label = 2
            outcome = PlayerViewModel.loadSubtitles(model, subtitleKey, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        return outcome as List<*>?
    }
}
