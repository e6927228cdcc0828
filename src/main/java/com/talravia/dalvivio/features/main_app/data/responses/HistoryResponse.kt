/*
 * Wraps one page of history items plus paging counts, which toPageInfo turns into a PageInfo.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import androidx.annotation.Keep
import com.talravia.dalvivio.base.info.PageInfo

@Keep
class HistoryResponse(
    val id: String,
    val name: String,
    val name_ar: String,
    val name_fr: String,
    val numberOfPages: Int,
    val currentPages: Int,
    val specialContentDTOs: List<HistoryItem>?,
    val free: Boolean
) {

    /**
     * hasNext is true only while currentPages is below numberOfPages: page 2 of 3 gives true, page
     * 3 of 3 gives false.
     */
    fun toPageInfo() : PageInfo {
        return PageInfo(
            currentPage = this.currentPages,
            totalPages = this.numberOfPages,
            hasNext = this.currentPages < this.numberOfPages

        )
    }
}
