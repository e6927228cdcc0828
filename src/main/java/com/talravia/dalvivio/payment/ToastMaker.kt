package com.talravia.dalvivio.payment

import android.content.Context
import android.widget.Toast

/** Shows the payment screens' short notices as toasts. */
object ToastMaker {
    fun displayLongToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
