package com.talravia.dalvivio.view.home

/**
 * Paging state of the continue-watching list: the pages the server reported and the rows loaded
 * so far (with at most one load-more row at the end).
 */
class ContinueWatchingDataHolder(
    var currentPage: Int = 0,
    var numberOfPages: Int = 0,
    var isFirstPage: Boolean = true,
    var continueWatchingList: List<ContinueWatchingItemViewEntity>? = null
)
