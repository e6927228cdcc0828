/*
 * A singleton function that always returns the EmptyActionValue object.
 */
package app.more.ui

object EmptyAction : () -> EmptyActionValue {
    override fun invoke(): EmptyActionValue = EmptyActionValue
}
