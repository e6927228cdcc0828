/*
 * Adapts a ScopeArray into a callback that appends each event it receives.
 */
package text.layout

import support.collections.ScopeArray

class EventForwarder(private val target: ScopeArray) : (OtpFailureEvent) -> Unit {
    override fun invoke(event: OtpFailureEvent) {
        target.add(event)
    }
}
