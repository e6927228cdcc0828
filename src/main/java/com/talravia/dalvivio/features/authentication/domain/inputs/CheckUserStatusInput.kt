package com.talravia.dalvivio.features.authentication.domain.inputs

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The phone property is sent under the "userName" key, as loginByPassword sends it.
 */
@Keep
data class CheckUserStatusInput(
    @SerializedName("userName") val phone: String,
)
