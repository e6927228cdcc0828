/*
 * Wraps a function and runs it in the way selected by mode. Modes 0 to 2 catch failures, post an
 * error effect to the main thread tagged 2, 3 or 4, and return Unit. Mode 1 catches only
 * Exception, so Errors escape it.
 */
package reflect

import app.mvi.ErrorEffectFactory
import app.shared.dispatch.BlurMath
import app.frame.ThreadUtils

class SafeRunnable(val function: () -> Any?, val mode: Int) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0 -> {
            try {
                function()
            } catch (e: Throwable) {
                ThreadUtils.runOnMainThread(ErrorEffectFactory(Exception("Exception catch in '${Thread.currentThread().name}' thread", e), 2))
            }
            Unit
        }
        1 -> {
            try {
                function()
            } catch (e: Exception) {
                ThreadUtils.runOnMainThread(ErrorEffectFactory(Exception("Exception catch in '${Thread.currentThread().name}' thread", e), 3))
            }
            Unit
        }
        2 -> {
            try {
                function()
            } catch (e: Throwable) {
                ThreadUtils.runOnMainThread(ErrorEffectFactory(Exception("Exception catch in '${Thread.currentThread().name}' thread", e), 4))
            }
            Unit
        }
        // Modes 18 and 19 return true, and they and every later mode let exceptions escape.
        18, 19 -> {
            function()
            true
        }
        // The result is cast to Number, so a non-numeric result throws ClassCastException. Its
        // float value is then passed to BlurMath.clamp with bounds 0 and 1.
        20 -> BlurMath.clamp((function() as Number).toFloat(), 0f, 1f)
        else -> {
            function()
            Unit
        }
    }
}
