/*
 * Callback for launcher outcomes; every method has an empty default, so implementers override only
 * what they need.
 */
package com.peldalio.sdk.android.googlePay

import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.model.receipt.NativePayReceipt

interface GooglePayResultCallback {
    fun onResult(result: NativePayReceipt) {}

    fun onResult(result: IntentDetails) {}

    fun onCancel() {}

    fun onError(throwable: Throwable) {}
}
