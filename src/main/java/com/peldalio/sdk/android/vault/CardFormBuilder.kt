package com.peldalio.sdk.android.vault

import com.peldalio.sdk.android.di.PeldaLioKoinApp
import com.peldalio.shared.datasource.network.model.vault.CardBrand
import com.peldalio.shared.di.PeldaLioStore
import com.peldalio.shared.securevault.collectors.CardCollector
import com.peldalio.shared.securevault.fields.FieldType
import com.peldalio.shared.securevault.fields.SecureTextFieldConfiguration
import com.peldalio.shared.securevault.models.CardFormConfiguration
import com.peldalio.shared.util.DefaultLogManager

/**
 * A builder class for constructing a `CardFormCollector` with customizable input fields.
 * This class provides methods to configure card fields such as the card number,
 * expiration month, expiration year, CVV, and card holder's name. Each field can have
 * a listener to handle state changes.
 *
 * Example:
 * ```
 * val cardForm = CardFormBuilder()
 *     .setCardNumberField { state -> println("CardNumber: $state") }
 *     .setCVVField { state -> println("CVV: $state") }
 *     .build()
 * ```
 *
 * Use this builder to create a fully configured instance of `CardFormCollector`.
 */

class CardFormBuilder {
    private var cardNumberFieldStateChangeListener: ((CardInputFieldState) -> Unit)? = null
    private var cvvFieldStateChangeListener: ((CardInputFieldState) -> Unit)? = null
    private var cardHolderNameFieldStateChangeListener: ((CardInputFieldState) -> Unit)? = null
    private var expireMonthFieldStateChangeListener: ((CardInputFieldState) -> Unit)? = null
    private var expireYearFieldStateChangeListener: ((CardInputFieldState) -> Unit)? = null
    /**
     * Unlike the field listeners, this brand listener is given to the form itself in build().
     */
    private var cardBrandChangeListener: ((CardBrand) -> Unit)? = null
    /**
     * Every builder and every form it builds share this one collector, so all five field view
     * models report into the same collector instance rather than a per-form one.
     */
    private val sharedCardCollector: CardCollector = PeldaLioKoinApp.sharedCardCollector

    /**
     * Configures the expiration month input field with a listener to observe its state changes.
     *
     * @param expireMonthFieldStateChangeListener An optional callback invoked when the expiration month field state changes.
     * @return The updated `CardFormBuilder` instance for method chaining.
     */
    fun setExpireMonthField(
        expireMonthFieldStateChangeListener: ((CardInputFieldState) -> Unit)? = null
    ): CardFormBuilder {
        DefaultLogManager.info("CardFormBuilder: Setting expiration month field listener")
        // Calling this again replaces the earlier listener; only the last one set is used by
        // build().
        this.expireMonthFieldStateChangeListener = expireMonthFieldStateChangeListener
        return this
    }

    /**
     * Configures the expiration year input field with a listener to observe its state changes.
     *
     * @param expireYearFieldStateChangeListener An optional callback invoked when the expiration year field state changes.
     * @return The updated `CardFormBuilder` instance for method chaining.
     */
    fun setExpireYearField(
        expireYearFieldStateChangeListener: ((CardInputFieldState) -> Unit)? = null
    ): CardFormBuilder {
        DefaultLogManager.info("CardFormBuilder: Setting expiration year field listener")
        // Calling this again replaces the earlier listener; only the last one set is used by
        // build().
        this.expireYearFieldStateChangeListener = expireYearFieldStateChangeListener
        return this
    }

    /**
     * Configures the CVV input field with a listener to observe its state changes.
     *
     * @param cvvFieldStateChangeListener An optional callback invoked when the CVV field state changes.
     * @return The updated `CardFormBuilder` instance for method chaining.
     */
    fun setCVVField(
        cvvFieldStateChangeListener: ((CardInputFieldState) -> Unit)? = null
    ): CardFormBuilder {
        DefaultLogManager.info("CardFormBuilder: Setting CVV field listener")
        // Calling this again replaces the earlier listener; only the last one set is used by
        // build().
        this.cvvFieldStateChangeListener = cvvFieldStateChangeListener
        return this
    }

    /**
     * Configures the card number input field with a listener to observe its state changes.
     *
     * @param cardNumberFieldStateChangeListener An optional callback invoked when the card number field state changes.
     * @return The updated `CardFormBuilder` instance for method chaining.
     */
    fun setCardNumberField(
        cardNumberFieldStateChangeListener: ((CardInputFieldState) -> Unit)? = null
    ): CardFormBuilder {
        DefaultLogManager.info("CardFormBuilder: Setting card number field listener")
        // Calling this again replaces the earlier listener; only the last one set is used by
        // build().
        this.cardNumberFieldStateChangeListener = cardNumberFieldStateChangeListener
        return this
    }

    /**
     * Configures the card holder name input field with a listener to observe its state changes.
     *
     * @param cardHolderNameFieldStateChangeListener An optional callback invoked when the card holder name field state changes.
     * @return The updated `CardFormBuilder` instance for method chaining.
     */
    fun setCardHolderNameField(
        cardHolderNameFieldStateChangeListener: ((CardInputFieldState) -> Unit)? = null
    ): CardFormBuilder {
        DefaultLogManager.info("CardFormBuilder: Setting card holder name field listener")
        // Calling this again replaces the earlier listener; only the last one set is used by
        // build().
        this.cardHolderNameFieldStateChangeListener = cardHolderNameFieldStateChangeListener
        return this
    }

    /**
     * Sets a listener to observe changes in the card brand.
     *
     * @param listener A listener for card brand changes.
     * @return The updated `CardFormBuilder` instance for method chaining.
     */
    fun setCardBrandChangeListener(listener: ((CardBrand) -> Unit)): CardFormBuilder {
        DefaultLogManager.info("CardFormBuilder: Setting card brand change listener")
        this.cardBrandChangeListener = listener
        return this
    }

    /**
     * Builds and configures a `CardFormCollector` instance with the specified input fields and their listeners.
     *
     * @return A `CardFormCollector` containing the configured input fields.
     */
    fun build(): CardForm {
        DefaultLogManager.info("CardFormBuilder: Building CardFormCollector")

        DefaultLogManager.info("CardFormBuilder: Card embed is set")

        // The form wraps the same shared collector that each field configuration is given below,
        // so the form and its fields read and write one collector.
        val cardFormCollector = CardForm(
            sharedCardCollector
        )
        cardBrandChangeListener?.let { cardFormCollector.setCardBrandChangesListener(it) }

        // Listeners are read here at build time, not when the setters run, so a setter called
        // after build() has no effect on the form already returned.
        cardFormCollector.setViewModel(FieldType.CARD_NUMBER,
            SecureTextFieldViewModel(
                config = SecureTextFieldConfiguration(
                    type = FieldType.CARD_NUMBER,
                    collector = sharedCardCollector
                ),
                onStateChanged = cardNumberFieldStateChangeListener
            )
        )
        DefaultLogManager.info("CardFormBuilder: Configured card number field")

        // The five fields are always registered, whether or not their setters were called, so
        // every built form has card number, CVV, holder name, expiry month and expiry year.
        cardFormCollector.setViewModel(FieldType.CVV,
            SecureTextFieldViewModel(
                config = SecureTextFieldConfiguration(
                    type = FieldType.CVV,
                    collector = sharedCardCollector
                ),
                onStateChanged = cvvFieldStateChangeListener
            )
        )
        DefaultLogManager.info("CardFormBuilder: Configured CVV field")

        cardFormCollector.setViewModel(FieldType.CARD_HOLDER_NAME,
            SecureTextFieldViewModel(
                config = SecureTextFieldConfiguration(
                    type = FieldType.CARD_HOLDER_NAME,
                    collector = sharedCardCollector
                ),
                onStateChanged = cardHolderNameFieldStateChangeListener
            )
        )
        DefaultLogManager.info("CardFormBuilder: Configured card holder name field")

        cardFormCollector.setViewModel(FieldType.EXPIRE_MONTH,
            SecureTextFieldViewModel(
                config = SecureTextFieldConfiguration(
                    type = FieldType.EXPIRE_MONTH,
                    collector = sharedCardCollector
                ),
                onStateChanged = expireMonthFieldStateChangeListener
            )
        )
        DefaultLogManager.info("CardFormBuilder: Configured expiration month field")

        cardFormCollector.setViewModel(FieldType.EXPIRE_YEAR,
            SecureTextFieldViewModel(
                config = SecureTextFieldConfiguration(
                    type = FieldType.EXPIRE_YEAR,
                    collector = sharedCardCollector
                ),
                onStateChanged = expireYearFieldStateChangeListener
            )
        )
        DefaultLogManager.info("CardFormBuilder: Configured expiration year field")

        DefaultLogManager.info("CardFormBuilder: CardFormCollector built successfully")
        // Each call to build() creates a new form and new view models, but they all share the same
        // collector, so two forms from one builder are not independent.
        return cardFormCollector
    }

    /**
     * Sets the configuration for the card form.
     *
     * @param configuration The configuration to be used for the card form.
     * @return The updated `CardFormBuilder` instance for method chaining.
     */
    fun setConfiguration(configuration: CardFormConfiguration): CardFormBuilder {
        DefaultLogManager.info("CardFormBuilder: Setting configuration")
        // This writes to a global store, not to this builder, so the configuration outlives the
        // builder and applies to any form that reads PeldaLioStore, including forms already built
        // or built by another builder.
        PeldaLioStore.setCardFormConfiguration(configuration)
        return this
    }
}
