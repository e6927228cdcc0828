/*
 * A stateless two-argument lambda that passes a Context and a string to OpenWhatsApp. It is shared
 * through the single INSTANCE declared with arity 2.
 */
package app.navigation2

import android.content.Context
import com.talravia.dalvivio.utils.extensions.OpenWhatsApp
import kotlin.jvm.internal.Lambda

class OpenWhatsAppAction(arity: Int) : Lambda<Unit>(arity), (Context, String) -> Unit {
    override fun invoke(p1: Context, p2: String) {
        OpenWhatsApp(p1, p2)
    }

    companion object {
        val INSTANCE: OpenWhatsAppAction = OpenWhatsAppAction(2)
    }
}
