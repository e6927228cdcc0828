/*
 * Terms text returned in two language variants, one English and one Arabic.
 */
package com.talravia.dalvivio.data.api.entities.user

import androidx.annotation.Keep

@Keep
data class TermsResponse(val text_en: String,
                         val text_ar: String
)
