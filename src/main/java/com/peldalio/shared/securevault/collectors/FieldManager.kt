/*
 * Keeps the latest formatted and unformatted text for each card field type. Registering a field
 * links it to a collector and seeds empty values, updates overwrite those values, and readers can
 * query one value or take a copy of all of them.
 */
package com.peldalio.shared.securevault.collectors

import com.peldalio.shared.securevault.Weak
import com.peldalio.shared.securevault.fields.FieldType
import com.peldalio.shared.securevault.fields.SecureTextFieldVM
import com.peldalio.shared.util.DefaultLogManager

internal class FieldManager {

    /**
     * Insertion order is kept, so getAllFields and registeredFieldTypes list fields in the order
     * they were first stored.
     */
    private val store: LinkedHashMap<FieldType, FieldValue> = linkedMapOf()

    fun getFieldValue(fieldType: FieldType): FieldValue? = store[fieldType]

    fun getAllFields(): Map<FieldType, FieldValue> = store.toMap()

    fun getUnformattedValue(fieldType: FieldType): String? = store[fieldType]?.unformattedValue

    /**
     * Returns the store's live key view rather than a copy, so it reflects later registrations.
     */
    val registeredFieldTypes: Set<FieldType>
        get() = store.keys

    fun registerField(
        fieldType: FieldType,
        collectableField: SecureTextFieldVM,
        collector: CardCollector
    ) {
        DefaultLogManager.info("Registering field: $fieldType")
        collectableField.setCollector(Weak(collector))
        // Registering a type again resets its stored values to empty strings.
        store[fieldType] = FieldValue("", "")
    }

    fun updateFieldValue(
        fieldType: FieldType,
        formattedValue: String,
        unformattedValue: String
    ) {
        // This also inserts a type that was never registered, and containsField then reports that
        // type as present.
        store[fieldType] = FieldValue(formattedValue, unformattedValue)
    }

    fun containsField(fieldType: FieldType): Boolean = store.containsKey(fieldType)

    fun getFormattedValue(fieldType: FieldType): String? {
        return store[fieldType]?.formattedValue
    }
}
