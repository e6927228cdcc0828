/*
 * Names a list type of RoomsCategoriesItem, so a JSON array decodes straight into it.
 */
package com.talravia.dalvivio.data.api.entities

class RoomsCategories(


) : ArrayList<RoomsCategoriesItem>()
