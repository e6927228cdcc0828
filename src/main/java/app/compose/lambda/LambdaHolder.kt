/*
 * Wraps a Function0; the cast throws ClassCastException unless the function is a Lambda.
 */
package app.compose.lambda

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LambdaHolder(function: Function0<*>) {
    @JvmField
    val lambda: Lambda<*> = function as Lambda<*>
}
