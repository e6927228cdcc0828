package support

import android.content.Context
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.domain.ResourceProvider

/**
 * Holds the application context; [mode] picks what it provides.
 */
class ContextHolder(
    @JvmField val context: Context,
    @JvmField val mode: Int
) : ResourceProvider {

    // -------- VerifyCancel resource provider --------
    // Mode 0: the verify-cancel view model's resource provider (ViewModelFactoryProvider, index 26).
}
