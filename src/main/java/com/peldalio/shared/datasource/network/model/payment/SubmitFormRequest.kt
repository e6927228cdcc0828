/*
 * Request body for submitting a native payment form; it is both JSON-serializable and Parcelable
 * so it can also travel between Android components.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * EncodeDefault NEVER leaves installment_id and issuer_code out of the JSON while they hold their
 * null default, so a request without them carries only native_form.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@Parcelize
data class SubmitFormRequest(
    @SerialName("native_form")
    val nativeForm: NativeFormRequest,
    @EncodeDefault(EncodeDefault.Mode.NEVER) @SerialName("installment_id") val installmentPlanID: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) @SerialName("issuer_code") val issuerCode: String? = null
) : Parcelable
