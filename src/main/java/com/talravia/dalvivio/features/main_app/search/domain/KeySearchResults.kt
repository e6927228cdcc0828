/*
 * Wraps the list of keyword-search hits; @Keep stops code shrinking removing it.
 */
package com.talravia.dalvivio.features.main_app.search.domain

import androidx.annotation.Keep

@Keep
data class KeySearchResults(
    val data: List<KeySearchResultModel>
) {
    companion object
}
