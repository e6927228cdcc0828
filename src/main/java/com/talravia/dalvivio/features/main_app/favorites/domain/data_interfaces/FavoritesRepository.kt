/*
 * Declares an empty repository interface with no members to implement.
 */
package com.talravia.dalvivio.features.main_app.favorites.domain.data_interfaces

interface FavoritesRepository {
}
