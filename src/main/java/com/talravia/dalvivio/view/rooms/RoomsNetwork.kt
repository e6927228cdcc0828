/*
 * Declares the suspending calls that fetch the room category list and the rooms of one genre, each
 * wrapped in NetworkResult.
 */
package com.talravia.dalvivio.view.rooms

import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.data.api.entities.RoomsCategories
import com.talravia.dalvivio.data.api.entities.RoomsDataModel

interface RoomsNetwork {
    suspend fun getRoomsCategories(): NetworkResult<RoomsCategories?>
    suspend fun getRooms(genre: Int): NetworkResult<RoomsDataModel?>
}
