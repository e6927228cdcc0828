/*
 * Lazily creates one main-looper Handler shared within this package.
 */
package ui.drawable

import android.os.Handler
import android.os.Looper

internal val mainHandler by lazy { Handler(Looper.getMainLooper()) }
