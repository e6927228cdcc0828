/*
 * Carries a content id and a subscriber id together as one favourite input; @Keep protects it from
 * shrinking.
 */
package com.talravia.dalvivio.features.main_app.home.domain.inputs

import androidx.annotation.Keep

@Keep
data class FavouriteInput(
    val contentId: String,
    val subscriberId: String
)
