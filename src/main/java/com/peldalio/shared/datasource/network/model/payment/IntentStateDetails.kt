/*
 * Models the possible states of a payment intent as one sealed hierarchy that
 * kotlinx.serialization can decode polymorphically and that Android can pass through a Parcel.
 * Data objects stand for states with no payload. Data classes carry what the next step needs:
 * methods to choose from, installment plans, form fields, a URL with its render strategy, a
 * saved-card CVV prompt, or native pay data.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.payment.billingfields.InputField
import com.peldalio.shared.datasource.network.model.payment.billingfields.InputFieldType
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlan
import com.peldalio.shared.datasource.network.model.payment.methods.IntentMethods
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, a `when` over this type can be exhaustive, so adding a subclass forces every such
 * `when` to handle it.
 */
@Serializable
@Parcelize
sealed class IntentStateDetails : Parcelable {

    @Serializable
    @Parcelize
    data object Expired : IntentStateDetails()

    @Serializable
    @Parcelize
    data object Closed : IntentStateDetails()

    @Serializable
    @Parcelize
    data object IntentForm : IntentStateDetails()

    @Serializable
    @SerialName("method_selection")
    @Parcelize
    data class MethodSelection(val methods: IntentMethods) : IntentStateDetails()

    @Serializable
    @SerialName("installment_plans")
    @Parcelize
    data class InstallmentPlans(
        val installmentPlans: List<InstallmentPlan>?,
    ) : IntentStateDetails()

    /**
     * Every field defaults to null, so a payload that omits any of them still decodes.
     */
    @Serializable
    @SerialName("form_fields")
    @Parcelize
    data class FormFields(
        val tokenizeCardInfo: TokenizeCardInfo? = null,
        val billingFields: List<InputField>? = null,
        val shippingFields: List<InputField>? = null,
    ) : IntentStateDetails()

    @Serializable
    @SerialName("url_to_render")
    @Parcelize
    data class UrlToRender(
        val url: String?,
        val renderStrategy: RenderStrategy?,
    ) : IntentStateDetails()

    @Serializable
    @SerialName("transaction_failed")
    @Parcelize
    data class TransactionFailed(
        val recommendedMethods: IntentMethods?,
    ) : IntentStateDetails()

    /**
     * Unlike the card token, the CVV field is non-nullable, so any decoded instance always has an
     * input to show.
     */
    @Serializable
    @SerialName("saved_card_cvv")
    @Parcelize
    data class SavedCardCVV(
        val cvvField: InputField,
        val cardTokenData: CardTokenData?,
    ) : IntentStateDetails(){
        companion object{
            /**
             * Builds a text-type field keyed "cvv" from fixed positional arguments and pairs it
             * with the given card token, for when no server-sent field is available.
             */
            fun getDefaultCVVField(cardTokenDate: CardTokenData): SavedCardCVV {
                return SavedCardCVV(
                    InputField(
                        InputFieldType.Text,
                        "cvv",
                        null,
                        "CVV",
                        4,
                        true,
                        null,
                        null,
                        null,
                        3,
                        false,
                        null,
                    ),
                    cardTokenDate
                )
            }
        }
    }

    @Serializable
    @SerialName("native_pay")
    @Parcelize
    data class NativePay(
        val nativePayData: NativePayData?,
    ) : IntentStateDetails()

    @Serializable
    @Parcelize
    data object CardIntentSuccessful : IntentStateDetails()

    @Serializable
    @Parcelize
    data object CardIntentFailed : IntentStateDetails()

    @Serializable
    @Parcelize
    data object TransactionWaitingUserAction : IntentStateDetails()

    @Serializable
    @Parcelize
    data object IntentProcessed : IntentStateDetails()

}
