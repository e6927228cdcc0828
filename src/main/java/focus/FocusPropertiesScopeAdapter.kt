/*
 * A FocusPropertiesScope whose apply hands the properties to the shared disableFocusProperties
 * action, which sets canFocus to false.
 */
package focus

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesScope
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FocusPropertiesScopeAdapter : FocusPropertiesScope, FunctionAdapter {

    override fun apply(focusProperties: FocusProperties) {
        FocusPropertiesAction.disableFocusProperties(focusProperties)
    }

    override val functionDelegate: Function<*>
        get() = FocusPropertiesAction.disableFocusProperties

    /**
     * Equal only to another FocusPropertiesScope that is also a FunctionAdapter delegating to that
     * same action; hashCode uses the action's hash so equal adapters hash alike.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        var z = false
        if (other is FocusPropertiesScope && other is FunctionAdapter) {
            z = FocusPropertiesAction.disableFocusProperties == other.functionDelegate
        }
        return z
    }

    override fun hashCode(): kotlin.Int {
        return FocusPropertiesAction.disableFocusProperties.hashCode()
    }
}
