/*
 * Adapts a lambda to the lifecycle Observer interface. onChanged hands each emitted value straight
 * to the wrapped function, and getFunctionDelegate, equals and hashCode all answer from that same
 * function, so two adapters around equal lambdas are equal and hash alike. The function is cast
 * again on every call according to variant, so nothing is checked at construction time.
 */
package app.di.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda
import observers.ObserverLambda

/**
 * Wraps a lambda as a LiveData observer; [variant] selects the lambda's class.
 */
class ObserverFunctionAdapter(function: Lambda<*>, variant: Int) : Observer<Any?>, FunctionAdapter {
    /**
     * Values 0 and 1 both expect a NetworkStatusLambda; any other value expects an ObserverLambda,
     * and a mismatch surfaces as a ClassCastException on first use.
     */
    @JvmField
    val variant: Int = variant

    @JvmField
    val function: Lambda<*> = function

    /**
     * True only when other is both an Observer and a FunctionAdapter whose delegate equals this
     * function; a plain Observer or null gives false.
     */
    override fun equals(other: Any?): Boolean {
        when (variant) {
            0 -> {
                val isObserver = other is Observer<*>
                var result = false
                if (isObserver && other is FunctionAdapter) {
                    val functionDelegate = other.getFunctionDelegate()
                    result = (function as NetworkStatusLambda).equals(functionDelegate)
                }
                return result
            }
            1 -> {
                val isObserver = other is Observer<*>
                var result = false
                if (isObserver && other is FunctionAdapter) {
                    val functionDelegate = other.getFunctionDelegate()
                    result = (function as NetworkStatusLambda).equals(functionDelegate)
                }
                return result
            }
            else -> {
                val isObserver = other is Observer<*>
                var result = false
                if (isObserver && other is FunctionAdapter) {
                    val functionDelegate = other.getFunctionDelegate()
                    result = (function as ObserverLambda).equals(functionDelegate)
                }
                return result
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (variant) {
            0 -> function as NetworkStatusLambda
            1 -> function as NetworkStatusLambda
            else -> function as ObserverLambda
        }
    }

    override fun hashCode(): Int {
        return when (variant) {
            0 -> (function as NetworkStatusLambda).hashCode()
            1 -> (function as NetworkStatusLambda).hashCode()
            else -> (function as ObserverLambda).hashCode()
        }
    }

    /**
     * Null values are forwarded unchanged; the lambda decides how to treat them.
     */
    override fun onChanged(value: Any?) {
        when (variant) {
            0 -> {
                (function as NetworkStatusLambda).invoke(value)
                return
            }
            1 -> {
                (function as NetworkStatusLambda).invoke(value)
                return
            }
            else -> {
                (function as ObserverLambda).invoke(value)
                return
            }
        }
    }
}
