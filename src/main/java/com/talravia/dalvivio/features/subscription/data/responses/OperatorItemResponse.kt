/*
 * Mutable holder for an operator's fields in all three languages, where id is a String and the
 * property names match the snake_case keys themselves.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep

@Keep
class OperatorItemResponse(
    var id: String? = null,
    var name_ar: String? = null,
    var name_en: String? = null,
    var name_fr: String? = null,
    var img_url: String? = null,
    var code: String? = null,
    var discEn: String? = null,
    var discFr: String? = null,
    var discAr: String? = null
)
