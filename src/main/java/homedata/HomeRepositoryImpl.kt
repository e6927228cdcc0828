/*
 * Implements HomeRepository by sending each call to one HomeApiService endpoint, adding the stored
 * user's identifiers. The three private getters read the user again on every access. Each call
 * therefore sees the currently stored user, and a single call may read it up to three times. Four
 * overrides throw instead of calling the service.
 */
package homedata

import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.data.responses.CategoryDetailsResponse
import com.talravia.dalvivio.features.main_app.data.responses.CategoryResponse
import com.talravia.dalvivio.features.main_app.data.responses.ContentItem
import com.talravia.dalvivio.features.main_app.data.responses.ContinueWatchingResponse
import com.talravia.dalvivio.features.main_app.data.responses.MenuCategoryResponse
import com.talravia.dalvivio.features.main_app.data.responses.SliderItemResponse
import com.talravia.dalvivio.features.main_app.home.data.HomeApiService
import com.talravia.dalvivio.features.main_app.home.domain.data_interfaces.HomeRepository
import com.talravia.dalvivio.features.main_app.home.domain.inputs.FavouriteInput

/**
 * The home and category calls, sent with the stored user's country, subscriber id and operator
 * code. Without a stored user the id is sent as 0 and the country and operator as empty strings.
 */
class HomeRepositoryImpl(
    private val apiService: HomeApiService,
    private val preferencesHelper: PreferencesHelper,
) : HomeRepository {

    /**
     * Without a stored user this is 0. For example, loadHomeSections then sends "0" after
     * toString().
     */
    private val subscriberId: Int get() = preferencesHelper.getUser()?.id ?: 0
    private val geoName: String get() = preferencesHelper.getUser()?.geoLocation ?: ""
    /**
     * Of the calls here, only the slider call sends the operator code.
     */
    private val opCode: String get() = preferencesHelper.getUser()?.operatorCode ?: ""

    /**
     * Passes geoName first and the id as a string. The service's result, null included, is
     * returned unchanged.
     */
    override suspend fun loadHomeSections(): List<CategoryResponse>? =
        apiService.getHomeCategories(geoName, subscriberId.toString())

    /**
     * Same endpoint and arguments as getCategoryVideos, so both give the same response for an id.
     */
    override suspend fun loadCategoryItems(categoryId: String): CategoryResponse? =
        apiService.getCategoryById(categoryId, geoName, subscriberId.toString())

    // The home sliders.
    override suspend fun loadContinueWatching(): List<SliderItemResponse>? =
        apiService.getSlider(geoName, subscriberId.toString(), opCode)

    // The menu categories shown above the home sections.
    override suspend fun addFavourite(): List<MenuCategoryResponse>? = apiService.getMenuCategories()

    // One page of the user's continue-watching list.
    override suspend fun getArtistById(page: Int): ContinueWatchingResponse? =
        apiService.getContinueWatching(subscriberId, page)

    /**
     * The add and remove calls each build a FavouriteInput from the content id and the subscriber
     * id as a string. Their untyped results are passed back as they come.
     */
    override suspend fun favoriteContent(contentId: String): Any? =
        apiService.addToFavourite(FavouriteInput(contentId, subscriberId.toString()))

    override suspend fun unFavoriteContent(contentId: String): Any? =
        apiService.removeFromFavourite(FavouriteInput(contentId, subscriberId.toString()))

    // The sections of a category picked on the home screen.
    override suspend fun callCategoryClick(categoryId: String): List<CategoryResponse>? =
        apiService.getCategoryById(categoryId, geoName, subscriberId.toString())?.categoryDTOs

    /**
     * This call and the continue-watching page send the id as an Int. The other calls send its
     * string form.
     */
    override suspend fun getCategoryDetails(categoryId: String): CategoryDetailsResponse? =
        apiService.getCategoryDetailsById(categoryId, subscriberId)

    override suspend fun getCategoryVideos(categoryId: String): CategoryResponse? =
        apiService.getCategoryById(categoryId, geoName, subscriberId.toString())

    override suspend fun getArtistContentById(artistId: String): List<ContentItem>? =
        apiService.getArtistContent(artistId)

    // HomeApiService has no endpoint for the calls below.
    override suspend fun loadBanners(language: String): Any? =
        throw UnsupportedOperationException("HomeApiService has no banners endpoint")

    override suspend fun fetchFavourites(subscriberId: String): Any? =
        throw UnsupportedOperationException("HomeApiService has no favourites list endpoint")

    /**
     * Callers get UnsupportedOperationException from these overrides, never a null result.
     */
    override suspend fun updateWatchProgress(videoId: String, position: Int): Any? =
        throw UnsupportedOperationException("HomeApiService has no watch progress endpoint")

    override suspend fun searchContent(contentId: String): Any? =
        throw UnsupportedOperationException("HomeApiService has no search endpoint")
}
