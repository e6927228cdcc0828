/*
 * A composable lambda that draws its stored label with ChangePasswordLabel when route is 0, and
 * with CryptoHelper.renderLabel for any other route.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import crypto.CryptoHelper
import password.ChangePasswordLabel

internal class ComposeCallAdapter(
    private val tabLabel: String,
    private val tabIconRes: Int,
    private val route: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (route) {
            0 -> ChangePasswordLabel(tabLabel = tabLabel)
            else -> CryptoHelper.renderLabel(tabLabel = tabLabel)
        }
    }
}
