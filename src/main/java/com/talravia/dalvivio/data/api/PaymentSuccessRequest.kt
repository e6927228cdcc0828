/*
 * Carries a payment outcome in which every value, amount and flags included, is typed as String.
 */
package com.talravia.dalvivio.data.api

data class PaymentSuccessRequest(val order_id:String,val amount_cents:String,val is_success:String,val is_pending:String,val subscriber_id:String)
