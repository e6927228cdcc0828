/*
 * Holds one mutable, process-wide Google Pay configuration, which starts from its default value.
 */
package com.peldalio.sdk.android.utils

import com.peldalio.sdk.android.googlePay.NativeGooglePayConfig

object PeldaLioSDKConfiguration {
    var googlePayConfig: NativeGooglePayConfig = NativeGooglePayConfig.default()
}
