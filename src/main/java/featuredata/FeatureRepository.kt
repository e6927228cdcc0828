package featuredata

import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.favorites.data.FavoritesApiService
import com.talravia.dalvivio.features.main_app.favorites.domain.data_interfaces.FavoritesRepository

/**
 * One class shared by several repositories; [kind] says which one an instance is and what
 * [service] holds: 16 favourites (FavoritesApiService). A member of another kind casts [service]
 * and throws ClassCastException.
 */
class FeatureRepository(
    val kind: Int,
    private val service: Any,
    val preferencesHelper: PreferencesHelper
) : FavoritesRepository {

    // -------- Favorites repository --------

    val apiService: FavoritesApiService
        get() = service as FavoritesApiService
}
