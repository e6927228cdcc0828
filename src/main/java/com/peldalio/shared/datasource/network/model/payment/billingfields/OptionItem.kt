/*
 * Pairs a label with a value as one option, serializable by kotlinx.serialization and parcelable.
 */
package com.peldalio.shared.datasource.network.model.payment.billingfields

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OptionItem(val label: String, val value: String) : Parcelable
