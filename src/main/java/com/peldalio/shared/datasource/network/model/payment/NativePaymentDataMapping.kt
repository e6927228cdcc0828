/*
 * Converts the shared payment data into the NativePayData variant for the given method string.
 * JvmName keeps the Java facade class named NativePaymentDataKt.
 */
@file:JvmName("NativePaymentDataKt")

package com.peldalio.shared.datasource.network.model.payment

fun NativePaymentData.toNativePayData(method: String): NativePayData? {
    // The match is exact and case-sensitive, so "apple_pay" falls through to null.
    return if (method == "APPLE_PAY") {
        NativePayData.ApplePayData(
            countryCode = countryCode,
            merchantId = merchantId,
            currencyCode = currencyCode,
            amount = amount,
            supportedNetworks = supportedNetworks,
            supportedRegions = supportedRegions,
            methodID = methodID
        )
    } else if (method == "GOOGLE_PAY") {
        NativePayData.GooglePay(
            countryCode = countryCode,
            gateway = gateway,
            currencyCode = currencyCode,
            amount = amount,
            gatewayMerchantID = gatewayMerchantID,
            merchantId = merchantId,
            merchantName = merchantName
        )
    } else {
        // Unrecognised methods return null rather than throwing.
        null
    }
}
