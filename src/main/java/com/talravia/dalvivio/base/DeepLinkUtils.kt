/*
 * Reads an item code from a VIEW intent whose path contains "content-details"; any other or null
 * intent gives null.
 */
package com.talravia.dalvivio.base

import android.content.Intent
import android.net.Uri

fun Intent?.getContentDetailsDeepLink(): String? {
    val action = this?.action
    val data: Uri? = this?.data
    val itemCode = data?.path
    if (itemCode?.contains("content-details", true) == true &&
        Intent.ACTION_VIEW == action) {
        return itemCode.substringAfter("s/")
    }
    return null
}
