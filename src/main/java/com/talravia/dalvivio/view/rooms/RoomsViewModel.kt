/*
 * Declares the two screen actions that load room categories and rooms.
 */
package com.talravia.dalvivio.view.rooms

interface RoomsViewModel {
    fun getRoomsCategories()
    fun getRooms(genre: Int)
}
