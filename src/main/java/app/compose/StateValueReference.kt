/*
 * Acts as a bound property reference whose get reads the value of the State receiver for modes 0
 * to 2 and returns the receiver's simple class name for any other mode.
 */
package app.compose

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

/**
 * flags comes first in this constructor but is passed last to PropertyReference0Impl.
 */
class StateValueReference(
    flags: Int,
    @JvmField val mode: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return when (mode) {
            0 -> (receiver as State<*>).value
            1 -> (receiver as State<*>).value
            2 -> (receiver as State<*>).value
            else -> receiver.javaClass.simpleName
        }
    }
}
