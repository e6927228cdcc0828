/*
 * Sealed, so every subclass sits in this package and module; LoadInitialData carries no data, so
 * one object serves every use.
 */
package app.search

import com.talravia.dalvivio.base.ViewEvent

/**
 * What the search screen asks of its view model: the results shown before typing, a keyword
 * search ([SearchByKeyword]) and a result click ([OnSearchItemClicked]).
 */
sealed class SearchEvent : ViewEvent

object LoadInitialData : SearchEvent()
