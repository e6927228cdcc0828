/*
 * Callbacks that the favourites view model uses to reach its screen.
 */
package com.talravia.dalvivio.view.favourite

interface FavouriteNavigator {

    fun noFavouriteListFound()

    fun onErrorOccoured()

}
