/*
 * Small lambdas that configure navigation builders. Kind 0 sets popUpToInclusive on a
 * NavOptionsBuilder, and any other kind sets a NavArgumentBuilder's argument type to
 * NavTypes.argType. The companion holds shared instances of these lambdas.
 */
package app.navigation2

import app.navigation.NavArgumentBuilder
import app.navigation.NavOptionsBuilder
import app.navigation.NavTypes
import kotlin.jvm.internal.Lambda

class NavigationConfigurator(arity: Int, val kind: Int) : Lambda<Unit>(arity), (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> (p1 as NavOptionsBuilder).popUpToInclusive = true
            else -> {
                val builder = p1 as NavArgumentBuilder
                builder.navArgument.type = NavTypes.argType
            }
        }
    }

    companion object {
        val POP_UP_TO_INCLUSIVE: NavigationConfigurator = NavigationConfigurator(1, 0)
        val NAV_ARGUMENT_STRING: NavigationConfigurator = NavigationConfigurator(1, 1)
        /**
         * Kind 2 takes the else branch, so this instance behaves exactly like NAV_ARGUMENT_STRING.
         */
        val NAV_ARGUMENT_DEFAULT: NavigationConfigurator = NavigationConfigurator(1, 2)
    }
}
