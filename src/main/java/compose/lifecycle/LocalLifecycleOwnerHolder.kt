/*
 * Resolves the lifecycle-owner composition local once, by reflection on the Compose UI platform
 * class. It falls back to a local built on LocalLifecycleOwnerMissing when the lookup throws,
 * yields another type, or finds a deprecated accessor.
 */
package compose.lifecycle

import Q.g0_2
import androidx.lifecycle.LifecycleOwner
import app.ui.compose2.CompositionLocalKey

@Suppress("UNCHECKED_CAST")
object LocalLifecycleOwnerHolder {

    @JvmField
    val LocalLifecycleOwner: g0_2<LifecycleOwner> = runCatching {
        val method = LifecycleOwner::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalLifecycleOwner")

        // A deprecated accessor is ignored so that the fallback below is used instead.
        if (method.annotations.any { it is Deprecated }) {
            null
        } else {
            method.invoke(null) as? g0_2<LifecycleOwner>
        }
    }.getOrNull() ?: CompositionLocalKey(LocalLifecycleOwnerMissing)
}
