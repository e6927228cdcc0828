/*
 * Wraps Toast.makeText with the long duration, so callers pass only a context and a message.
 */
package com.talravia.dalvivio.payment

import android.content.Context
import android.widget.Toast

/**
 * Shows a message to the user as a long toast.
 */
object ToastMaker {
    fun displayLongToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
