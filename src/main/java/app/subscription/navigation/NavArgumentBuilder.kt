/*
 * Supplies one shared, reusable block that takes a navigation argument builder and sets that
 * argument's type to the string navigation type, returning Unit.
 */
package app.subscription.navigation

import app.navigation3.NavArgumentBuilder as ArgumentBuilder
import app.navigation3.NavType
import app.navigation3.NavTypes

import kotlin.jvm.internal.Lambda

/**
 * `navArgument` block that sets the argument's type.
 */
class NavArgumentTypeSetter(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // The input is cast without a check, so passing anything other than an argument builder
        // fails with ClassCastException.
        val builder = o as ArgumentBuilder
        val type: NavType = NavTypes.StringType
        builder.argument.type = type
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE: NavArgumentTypeSetter = NavArgumentTypeSetter(1)
    }
}
