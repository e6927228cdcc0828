/*
 * One page of history items with page counts; the item list may be null rather than empty.
 */
package com.talravia.dalvivio.data.api.entities.user

class HistoryResponse(
        val id: String,
        val name: String,
        val name_ar: String,
        val numberOfPages: Int,
        val currentPages: Int,
        val specialContentDTOs: List<HistoryItem>?,
        val free: Boolean)
