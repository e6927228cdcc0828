/*
 * Holds history entries with a page count, current page and first-page flag.
 */
package com.talravia.dalvivio.view.more.history

class DataHolder (
        var historyList : List<HistoryViewEntity>? = null,
        var numberOfPages: Int = 0,
        var currentPage : Int = 0,
        var isFirstPage : Boolean = true


) {
}
