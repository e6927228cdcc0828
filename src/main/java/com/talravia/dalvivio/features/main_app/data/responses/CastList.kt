/*
 * Holds an integer id plus Arabic, English and French name strings.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import androidx.annotation.Keep

@Keep
data class CastList(
    val id: Int,
    val nameAr: String,
    val nameEn: String,
    val nameFr: String
)
