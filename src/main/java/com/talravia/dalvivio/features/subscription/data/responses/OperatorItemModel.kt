/*
 * Holds one operator's fields reduced to a single name and description, with every value nullable.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep

@Keep
data class OperatorItemModel(
    val operatorName: String?,
    val operatorId: Int?,
    val operatorCode: String?,
    val operatorImage: String?,
    val description: String?
)
