package com.peldalio.shared.securevault.fields

import com.peldalio.shared.datasource.network.model.vault.CardFieldState
import com.peldalio.shared.securevault.Weak
import com.peldalio.shared.securevault.collectors.CardCollector
import com.peldalio.shared.util.DefaultLogManager

/**
 * The ViewModel for a secure text field. This class manages the state of the field
 * and interacts with the collector to update the field's value.
 *
 * @property configuration The configuration for the secure text field.
 */
class SecureTextFieldVM(
    private val configuration: SecureTextFieldConfiguration,
) {
    // A weak reference to the collector.
    private var collector: Weak<CardCollector>? = null

    // The current state of the field, which can be updated internally.
    private var currentStateInternal: CardFieldState? = null

    // The current state of the field, accessible externally.
    val currentState: CardFieldState? get() = currentStateInternal

    /**
     * Registration uses the collector from the configuration, while set() goes through the weak
     * reference from setCollector(); the two are stored separately.
     */
    init {
        // Log the initialization of the ViewModel with the field type.
        DefaultLogManager.info("Initializing SecureTextFieldVM with configuration type: ${configuration.type}")
        // Register this field with the collector.
        configuration.collector.registerField(configuration.type, this)
    }

    /**
     * Updates the value of the field and notifies the collector of the change.
     *
     * @param value The new value to set for the field.
     */
    fun set(value: String) {
        // Log that a value is being set, without the sensitive value itself.
        DefaultLogManager.debug("Setting value for field: ${configuration.type}")
        // Update the field value through the collector and update the internal state.
        currentStateInternal = collector?.get()?.updateField(configuration.type, value)
    }

    /**
     * Sets the collector for this field.
     *
     * @param collector The weak reference to the CardCollector.
     */
    fun setCollector(collector: Weak<CardCollector>) {
        // The value itself is never logged here, only the field type, because field values are
        // card data.
        DefaultLogManager.info("Setting collector for SecureTextFieldVM")
        this.collector = collector
    }
}
