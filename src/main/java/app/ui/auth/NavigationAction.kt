/*
 * One class serves as two navigation option blocks, chosen by mode. Mode 0 marks a pop-up-to as
 * inclusive. Any other mode pops up to the CreditCardVerifiyPhoneScreen route and applies the mode
 * 0 block, so that screen is removed as well.
 */
package app.ui.auth

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

internal class NavigationAction(private val mode: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (mode) {
            // The receiver is cast without a check, so each instance works only with the builder
            // type that its mode expects.
            0 -> (receiver as PopUpToBuilder).apply { inclusive = true }
            else -> (receiver as NavOptionsBuilder).popUpTo("CreditCardVerifiyPhoneScreen", popUpToInstance)
        }
    }

    companion object {
        val popUpToInstance = NavigationAction(0)
        val navigateInstance = NavigationAction(1)
    }
}
