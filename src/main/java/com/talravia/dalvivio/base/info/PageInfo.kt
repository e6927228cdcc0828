/*
 * Holds paging position; hasNext defaults false once currentPage + 1 reaches totalPages, e.g.
 * currentPage 2, totalPages 3.
 */
package com.talravia.dalvivio.base.info

import androidx.annotation.Keep

@Keep
data class PageInfo(
    val currentPage: Int,
    val totalPages: Int,
    val hasNext: Boolean = currentPage + 1 < totalPages
) {
    companion object
}
