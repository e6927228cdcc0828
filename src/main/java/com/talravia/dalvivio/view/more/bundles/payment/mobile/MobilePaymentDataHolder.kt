package com.talravia.dalvivio.view.more.bundles.payment.mobile

/**
 * What the confirm-payment screens learn about this connection: the number the carrier lookup
 * found, and whether that number already has a bundle.
 */
class MobilePaymentDataHolder(
    var phoneNumber: String? = null,
    var hasPayment: Boolean? = null
)
