/*
 * Declares the navigator type that SearchViewModel is parameterised with, and implementers supply
 * one error callback.
 */
package com.talravia.dalvivio.view.search

interface SearchNavigator {

    fun onErrorOccoured()

}
