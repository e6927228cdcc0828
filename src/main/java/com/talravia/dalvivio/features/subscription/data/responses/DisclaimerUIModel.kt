/*
 * Carries one nullable disclaimer string, named as in Disclaimer.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep

@Keep
data class DisclaimerUIModel(
    val disclaimr: String?,
)
