/*
 * A Window extension that hides the system bars, for API 30 and later.
 */
package systemui

import android.os.Build
import android.view.Window
import android.view.WindowInsets
import androidx.annotation.RequiresApi

/**
 * Hides the status and navigation bars of this window.
 */
@RequiresApi(Build.VERSION_CODES.R)
fun Window.hideSystemBars() {
    // When the window has no insets controller, nothing happens.
    insetsController?.hide(WindowInsets.Type.systemBars())
}
