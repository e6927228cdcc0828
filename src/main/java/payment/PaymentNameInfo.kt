package payment

/**
 * The subscribed package's name in the app language.
 */
data class PaymentNameInfo(val name: String)
