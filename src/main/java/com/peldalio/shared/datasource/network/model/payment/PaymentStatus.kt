package com.peldalio.shared.datasource.network.model.payment

/** An intent's payment status as the gateway sends it (its text, kept as it came). */
typealias PaymentStatus = String
