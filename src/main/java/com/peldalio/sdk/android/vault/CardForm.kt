/*
 * Wraps a card collector for one card form. It keeps the secure text view model of each card
 * field, passes card brand changes on to a listener, and hands collection, validation,
 * tokenization and payment to the collector. Each field's view model must be registered with
 * setViewModel before getViewModel is called for that type. Brand updates are collected from the
 * moment the form is built, in a background coroutine that holds the form only weakly. pay and
 * createCardToken take a VaultData such as the one collect returns.
 */
package com.peldalio.sdk.android.vault

import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.model.toIntentDetails
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlanData
import com.peldalio.shared.datasource.network.model.vault.CardBrand
import com.peldalio.shared.datasource.network.model.vault.CardFormState
import com.peldalio.shared.datasource.network.model.vault.VaultData
import com.peldalio.shared.errorhandling.ErrorType
import com.peldalio.shared.errorhandling.MHThrowable
import com.peldalio.shared.securevault.collectors.CardCollector
import com.peldalio.shared.securevault.fields.FieldType
import com.peldalio.shared.util.DefaultLogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class CardForm(private val cardCollector: CardCollector) {
    // References to the view models of the card fields
    private var cardViewModel: SecureTextFieldViewModel? = null
    private var cvvViewModel: SecureTextFieldViewModel? = null
    private var holderNameViewModel: SecureTextFieldViewModel? = null
    private var expireMonthViewModel: SecureTextFieldViewModel? = null
    private var expireYearViewModel: SecureTextFieldViewModel? = null

    /**
     * Called from the background brand subscription. While it is null, brand changes are only
     * logged.
     */
    private var onCardBranchChanged: ((cardBrand: CardBrand) -> Unit)? = null

    /**
     * The subscription starts at construction, so a listener set later sees only brands emitted
     * after it is assigned.
     */
    init {
        DefaultLogManager.info("CardFormCollector: Initializing and subscribing to card brand updates")
        subscribeToCardBrandUpdates()
    }

    private fun subscribeToCardBrandUpdates() {
        DefaultLogManager.info("CardFormCollector: Subscribing to card brand changes")
        // Runs in GlobalScope and holds this form only weakly; the collection ends at the first
        // brand emitted after the form has been dropped.
        val formRef = WeakReference(this)
        val brandFlow = cardCollector.brandChangeFlow
        GlobalScope.launch(Dispatchers.IO) {
            brandFlow.takeWhile { formRef.get() != null }.collect { brand ->
                DefaultLogManager.info("CardFormCollector: Card brand changed to $brand")
                // The form is looked up again because it may be collected after takeWhile has
                // passed. The listener runs on a Dispatchers.IO thread, not on the main thread.
                formRef.get()?.onCardBranchChanged?.invoke(brand)
            }
        }
    }

    /**
     * Only one listener is kept; setting a new one replaces the old one.
     */
    fun setCardBrandChangesListener(listener: (cardBrand: CardBrand) -> Unit) {
        DefaultLogManager.info("CardFormCollector: Setting card brand change listener")
        this.onCardBranchChanged = listener
    }

    /**
     * A later call with the same field type replaces the earlier view model. A type that is never
     * registered here makes getViewModel throw.
     */
    internal fun setViewModel(type: FieldType, viewModel: SecureTextFieldViewModel) {
        DefaultLogManager.info("CardFormCollector: Setting ViewModel for field type: $type")
        when (type) {
            FieldType.CARD_NUMBER -> cardViewModel = viewModel
            FieldType.CVV -> cvvViewModel = viewModel
            FieldType.CARD_HOLDER_NAME -> holderNameViewModel = viewModel
            FieldType.EXPIRE_MONTH -> expireMonthViewModel = viewModel
            FieldType.EXPIRE_YEAR -> expireYearViewModel = viewModel
        }
    }

    /**
     * Hands the work to the collector. A null result is logged as a warning and returned
     * unchanged.
     */
    suspend fun collect(): VaultData? {
        DefaultLogManager.info("CardFormCollector: Collecting card data")
        val data = cardCollector.collect()
        if (data != null) {
            DefaultLogManager.info("CardFormCollector: Card data collected successfully")
        } else {
            DefaultLogManager.warning("CardFormCollector: Failed to collect card data")
        }
        return data
    }

    /**
     * Passes the intent id and the collected data straight to the collector and returns whatever
     * the collector yields.
     */
    suspend fun createCardToken(intentId: String, data: VaultData) =
        cardCollector.createCardToken(intentId, data)

    fun validate(): CardFormState {
        DefaultLogManager.info("CardFormCollector: Validating card data")
        val cardFormState = cardCollector.validate()
        DefaultLogManager.info("CardFormCollector: Card data validation result: $cardFormState")
        return cardFormState
    }

    /**
     * Forwards every argument unchanged to the collector's pay and maps the response's data to
     * IntentDetails. Returns null when the response carries no data.
     */
    suspend fun pay(
        intentId: String,
        data: VaultData,
        saveCard: Boolean,
        metadata: Map<String, String>?,
        additionalData: Map<String, String>?,
        installmentPlanData: InstallmentPlanData? = null
    ): IntentDetails? {
        return cardCollector.pay(
            intentId,
            data,
            saveCard,
            metadata,
            additionalData,
            installmentPlanData
        )
            .data?.toIntentDetails()

    }

    // Getter to access the view models from outside
    internal fun getViewModel(type: FieldType): SecureTextFieldViewModel {
        DefaultLogManager.info("CardFormCollector: Getting ViewModel for field type: $type")
        // Each field type must have been registered through setViewModel first. Otherwise this
        // throws an MHThrowable with the CARD_VALIDATION error type and the same message for every
        // field.
        return when (type) {
            FieldType.CARD_NUMBER -> cardViewModel
                ?: throw MHThrowable(
                    "Please make sure to initialize the card form fields and collector before accessing them",
                    errorType = ErrorType.CARD_VALIDATION
                )

            FieldType.CVV -> cvvViewModel
                ?: throw MHThrowable(
                    "Please make sure to initialize the card form fields and collector before accessing them",
                    errorType = ErrorType.CARD_VALIDATION
                )

            FieldType.CARD_HOLDER_NAME -> holderNameViewModel
                ?: throw MHThrowable(
                    "Please make sure to initialize the card form fields and collector before accessing them",
                    errorType = ErrorType.CARD_VALIDATION
                )

            FieldType.EXPIRE_MONTH -> expireMonthViewModel
                ?: throw MHThrowable(
                    "Please make sure to initialize the card form fields and collector before accessing them",
                    errorType = ErrorType.CARD_VALIDATION
                )

            FieldType.EXPIRE_YEAR -> expireYearViewModel
                ?: throw MHThrowable(
                    "Please make sure to initialize the card form fields and collector before accessing them",
                    errorType = ErrorType.CARD_VALIDATION
                )
        }
    }
}
