/*
 * Pairs a subscriber id with a PIN code, both kept as strings.
 */
package com.talravia.dalvivio.data.api

data class DeleteAccountVerifyRequest(
    val subscriberId: String,
    val pinCode: String
)
