/*
 * With one constant, every tag necessarily names the payment-details check.
 */
package app.subscription.ui

/**
 * Type tag of the subscription events; the status check is always GET_PAYMENT_DETAILS.
 */
enum class PaymentAction {
    GET_PAYMENT_DETAILS
}
