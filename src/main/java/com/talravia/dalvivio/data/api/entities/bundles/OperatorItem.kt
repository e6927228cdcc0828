/*
 * Mutable operator record with id, code, image URL, and Arabic/English names and descriptions, all
 * nullable and defaulting to null.
 */
package com.talravia.dalvivio.data.api.entities.bundles

import androidx.annotation.Keep

@Keep
class OperatorItem(
    var id: String? = null,
    var name_ar: String? = null,
    var name_en: String? = null,
    var img_url: String? = null,
    var code: String? = null,
    var discEn: String? = null,
    var discAr: String? = null



)
