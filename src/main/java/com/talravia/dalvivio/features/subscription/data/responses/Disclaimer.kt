/*
 * Holds disclaimer text in three nullable fields, one of them French.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep

@Keep
data class Disclaimer(
    val disclaimerFr: String?, // French disclaimer text
    val disclaimr: String?,
    val disclamiren: String?,
)
