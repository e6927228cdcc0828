/*
 * Turns network payment and payout responses into IntentMethods, the grouped lists of wallet
 * balances, express methods, regular payment methods, saved cards and payout methods. The entry
 * points on PaymentIntentData and PaymentMethodResponse hand their data payload to
 * PaymentMethodsData or PaymentInformation and throw when it is missing, while PayoutData builds
 * only the payout list. Each list is mapped item by item from IntentMethodItem. Selection is
 * worked out by comparing each item's method string with a selected method string.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import com.peldalio.shared.datasource.network.model.payment.IntentMethodItem
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentData
import com.peldalio.shared.datasource.network.model.payment.toNativePayData
import com.peldalio.shared.datasource.network.model.payout.PayoutData
import com.peldalio.shared.localization.LocalizationManager

/**
 * Yields one wallet entry only when the amount is non-null and non-zero, so null or 0.0 gives an
 * empty list. For 12.5 it gives one entry, checked only when the selection equals
 * "SELFSERVE_WALLET".
 */
internal fun Double?.toCustomerBalances(selectedPaymentMethod: String?): List<CustomerBalance> {
    return if (this != null && this != 0.0) {
        listOf(
            CustomerBalance(
                amount = this,
                method = SELF_SERV_WALLET_METHOD,
                icon = "https://embed.peldalio.io/assets/selfWalletIcon.767086fb.svg",
                isChecked = selectedPaymentMethod == "SELFSERVE_WALLET"
            )
        )
    } else {
        emptyList()
    }
}


/**
 * An item counts as selected when its method equals the selection, so a null selection matches
 * items whose method is also null.
 */
fun List<IntentMethodItem>.toExpressMethods(selectedPaymentMethod: String?): List<ExpressMethod> {
    return this.map { it.toExpressMethod(selectedPaymentMethod) }
}

/**
 * Billing and shipping fields each receive the item's provider name, API name and extra data.
 * Native pay data is built with the method, and a null method is passed as an empty string.
 */
fun IntentMethodItem.toExpressMethod(selectedPaymentMethod: String? = null): ExpressMethod {
    return ExpressMethod(
        method = this.method,
        methodName = this.methodName,
        isSelected = selectedPaymentMethod == this.method,
        confirmationRequired = this.confirmationRequired,
        checkoutIcons = this.checkoutIcons,
        requiredBillingFields = requiredBillingFields?.map { it.toInputField(this.providerName, this.providerApiName, this.providerExtraData) },
        requiredShippingFields = this.requiredShippingFields?.map { it.toInputField(this.providerName, this.providerApiName, this.providerExtraData) },
        nativePayData = this.nativePaymentData?.toNativePayData(this.method ?: "")
    )
}


/**
 * Works out selection per item with the same null-matching comparison as the express mapping.
 */
fun List<IntentMethodItem>.toPaymentMethods(selectedPaymentMethod: String?): List<PaymentMethod> {
    return this.map { it.toPaymentMethod(selectedPaymentMethod == it.method) }
}

fun IntentMethodItem.toPaymentMethod(isSelected: Boolean): PaymentMethod {
    return PaymentMethod(
        method = this.method,
        methodName = this.methodName,
        isSelected = isSelected,
        confirmationRequired = this.confirmationRequired,
        checkoutIcons = this.checkoutIcons,
        requiredBillingFields = requiredBillingFields?.map { it.toInputField(this.providerName, this.providerApiName, this.providerExtraData) },
        requiredShippingFields = requiredShippingFields?.map { it.toInputField(this.providerName, this.providerApiName, this.providerExtraData) },
    )
}



fun List<IntentMethodItem>.toPayoutMethods(selectedPayoutMethod: String?): List<PayoutMethod> {
    return this.map { it.toPayoutMethod(selectedPayoutMethod == it.method) }
}

/**
 * Unlike payment methods, payout methods carry no billing, shipping or native pay data.
 */
fun IntentMethodItem.toPayoutMethod(isSelected: Boolean): PayoutMethod {
    return PayoutMethod(
        method = this.method,
        methodName = this.methodName,
        isSelected = isSelected,
        confirmationRequired = this.confirmationRequired,
        checkoutIcons = this.checkoutIcons,
    )
}

/**
 * Throws IllegalArgumentException with a localized message when data is null, instead of returning
 * empty lists.
 */
fun PaymentIntentData.toPaymentMethods(): IntentMethods {
    return data?.toPaymentMethods()
        ?: throw IllegalArgumentException(LocalizationManager.strings.payment_intent_data_null)
}

fun PaymentMethodResponse.toPaymentMethods(): IntentMethods {
    return data?.toPaymentMethods()
        ?: throw IllegalArgumentException(LocalizationManager.strings.payment_intent_data_null)
}

/**
 * A null receiver or a missing intent still yields IntentMethods, with an empty payout list.
 */
fun PayoutData?.toPayoutMethods(): IntentMethods {
    val methods = (this?.intent?.payoutMethods ?: emptyList()).toPayoutMethods(this?.selectedMethod)

    return IntentMethods(
        payoutMethods = methods,
    )
}

/**
 * Null lists become empty, and every saved card is copied with isDefault set to true. Null is
 * passed as the selection, so only items with a null method are marked selected.
 */
fun PaymentMethodsData.toPaymentMethods(): IntentMethods {
    return IntentMethods(
        customerBalances = this.customerBalances ?: emptyList(),
        expressMethods = this.expressMethods?.toExpressMethods(null) ?: emptyList(),
        paymentMethods = this.paymentMethods?.toPaymentMethods(null) ?: emptyList(),
        savedCards = this.savedCards?.map { it.copy(isDefault = true) } ?: emptyList()
    )
}

/**
 * Each intent method goes into exactly one list: useForExpressCheckout true goes to express, and
 * false or null goes to regular. customerBalances stays null when wallet is null.
 */
fun PaymentInformation.toPaymentMethods(): IntentMethods {
    val selectedPayMethod = this.selectedMethod
    return IntentMethods(
        customerBalances = this.wallet?.toCustomerBalances(selectedPayMethod),
        paymentMethods = (this.intent?.paymentMethods ?: emptyList())
            .filter { it.useForExpressCheckout != true }
            .toPaymentMethods(selectedPayMethod),
        expressMethods = (this.intent?.paymentMethods ?: emptyList())
            .filter { it.useForExpressCheckout == true }
            .toExpressMethods(selectedPayMethod),
        savedCards = this.savedCards?.map { it.copy(isDefault = true) } ?: emptyList()
    )
}

private const val SELF_SERV_WALLET_METHOD = "SELFSERVE_WALLET"
