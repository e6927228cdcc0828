package com.talravia.dalvivio.features.main_app.home.presentation

import android.annotation.SuppressLint
import bus.BusEvent
import bus.RxBus
import com.android.billingclient.api.BillingManager
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.base.info.PageInfo
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.home.domain.data_interfaces.HomeRepository
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SectionModel
import common.CategoryInterface
import app.rx.pages.ErrorState
import app.rx.pages.EventBus
import common.pageInfoDefaults
import dagger.hilt.android.lifecycle.HiltViewModel
import app.home.actions.DismissCategoriesMenu
import app.home.actions.HomeEvent
import home.HomeReducers
import app.home.actions.HomeState
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import app.mvi.BaseViewModel
import subscription.PremiumSubscription

@SuppressLint
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: HomeRepository,
    private val billing: BillingManager,
    private val preferencesHelper: PreferencesHelper,
) : BaseViewModel<HomeEvent, HomeState>(), Subscription {

    private val premiumSubscription = PremiumSubscription(preferencesHelper)

    private var job: CompletableJob? = Job()
    private var pageInfo: PageInfo = PageInfo.pageInfoDefaults()

    override fun createInitialState(): ViewState = HomeState()
    override fun onReset() {
        pageInfo = PageInfo.pageInfoDefaults()
    }
    init {
        preferencesHelper.getAuthToken()
        sendEvent(HomeEvent.RefreshEvent)
        // An error broadcast only resets paging; bus and category events each trigger a full
        // refresh.
        EventBus.eventsOf(ErrorState::class.java).subscribe { onReset() }
        RxBus.events.ofType(BusEvent::class.java).subscribe { sendEvent(HomeEvent.RefreshEvent) }
        EventBus.eventsOf(CategoryInterface::class.java).subscribe { sendEvent(HomeEvent.RefreshEvent) }
    }
    private suspend fun loadCategories(): List<CategoryModel>? {
       val homeCategory: MutableList<CategoryModel> = repository.addFavourite()?.map {
            it.toCategoryModel(preferencesHelper.getAuthToken())
        }?.toMutableList() ?: return null
        val headerTitle = when(preferencesHelper.getAuthToken()){
            "ar" -> "الرئيسية"
            "fr" -> "Toutes Catégories"
            "en" -> "Home"
            else -> ""
        }
       // The header entry with id "-1" is always placed first; the same id is the fallback when no
       // category is selected, so choosing the header while nothing is selected triggers no
       // reload.
       homeCategory.add(0,CategoryModel("-1",headerTitle))

        return homeCategory
    }
    // Loading the Continue Watching items
    private  suspend fun loadContinueWatchingItems(): List<SliderItemModel>? {
       // Requests the page after the current one, then replaces pageInfo with the server's paging,
       // so repeated calls step forward one page at a time; onReset restarts from the defaults.
       val response = repository.getArtistById(pageInfo.currentPage + 1) ?: return null
       pageInfo = PageInfo(response.currentPages, response.numberOfPages)
       val data = response.specialContentDTOs ?: return null

        return data.map { it.toContinueWatchingModel(preferencesHelper.getAuthToken()) }

    }
    private suspend fun loadSections() = repository.loadHomeSections()?.map {
        it.toSection(language = preferencesHelper.getAuthToken(), isPremium = premiumSubscription.isPremium())
    }

    private suspend fun loadSliders() = repository.loadContinueWatching()?.map {
        it.toSliderItemModel(language = preferencesHelper.getAuthToken())
    }

    // Helper function to intertwine sections with featured content blocks
    private fun buildSections(
        sectionModels: List<SectionModel>?
    ): List<SectionModel> {
        // Only the first FEATURED_CONTENT section is used as the source of featured blocks; any
        // further ones are dropped along with the rest of that type by the filter below.
        val featuredSection = sectionModels?.find { it.categoryType == "FEATURED_CONTENT" }

        val filteredSections = sectionModels?.filter { it.categoryType != "FEATURED_CONTENT" }
        val resultSections = mutableListOf<SectionModel>()

        var featuredBlockIndex = 0
        // Iterates over the unfiltered list so the loop runs once per input section, giving one
        // extra pass when a featured section exists; that pass adds no regular section but may
        // still place a block.
        sectionModels?.forEachIndexed { index, _ ->
            if (index < (filteredSections?.size ?: 0)) {
                resultSections.add(filteredSections?.get(index)!!)
            }

            if (featuredSection?.data != null && featuredBlockIndex < (featuredSection?.data?.size
                    ?: 0)
            ) {
                // Check if the current size of `resultSections` without featured sections is a multiple of 3
                val nonFeaturedSections =
                    resultSections.filter { it.categoryType != "FEATURED_CONTENT" }
                // A block is inserted before the first regular section (count 0) and then after
                // every third one. With 7 regular sections and 3 blocks the order is block, r1,
                // r2, r3, block, r4, r5, r6, block, r7.
                if (nonFeaturedSections.size % 3 == 0) {
                    // Each inserted section keeps the featured section's id, type and title but
                    // carries a single item, so blocks appear one item at a time in data order;
                    // items beyond the available slots are not shown.
                    resultSections.add(
                        SectionModel(
                            featuredSection.id,
                            featuredSection.categoryType,
                            featuredSection.title,
                            listOf(featuredSection.data!![featuredBlockIndex])
                        )
                    )
                    featuredBlockIndex++
                }
            }
        }

        return resultSections.toList()
    }

    override fun handleEvent(event: ViewEvent) {
        event as HomeEvent
        when (event) {
            // Event of first page
            is HomeEvent.RefreshEvent -> {
                var homeCategory:  List<CategoryModel>? = null
                var continueWatchingItems:  List<Any?>? = null
                var homeSections: List<SectionModel>? = null
                var sliderItems:List<SliderItemModel>? = null
                // Cancelling the previous job before starting a new one keeps an older refresh or
                // category load from writing its results after a newer one.
                job?.cancel()
                job = Job()
                launchWithJob(job) {
                   homeCategory = loadCategories()?.toMutableList()
                    continueWatchingItems = loadContinueWatchingItems()

                    homeSections = buildSections(loadSections()).toMutableList()
                    sliderItems=loadSliders()

                }.invokeOnCompletion {
                    // Runs on completion whether the job finished, failed or was cancelled, so the
                    // state may be written with whatever partial values were loaded before that
                    // point.
                    sendReducer { state ->
                        state.copy(
                            sections = homeSections,
                            fetchState = if (continueWatchingItems.isNullOrEmpty() && homeSections.isNullOrEmpty()) FetchState.Failure() else FetchState.Success(),
                            homeCategory=homeCategory,
                            page =continueWatchingItems as List<Any>?,
                            sliders=sliderItems
                        )
                    }
                }
            }

            // Load the next page while more pages exist
            is HomeEvent.RetryEvent -> {
                // Further pages load only while pageInfo reports more; the launch has no job, so a
                // refresh does not cancel a page load already in flight.
                val hasNext = pageInfo.hasNext
                if (hasNext) {
                    var nextItems: List<Any>? = null
                    launchWithJob(null) {
                        nextItems = loadContinueWatchingItems()
                    }.invokeOnCompletion {
                        sendReducer { state ->
                            state.copy(page = (state.page ?: emptyList()) + (nextItems ?: emptyList()))
                        }
                    }
                }
            }

            is HomeEvent.PlayItem -> {
                val (
                    contentId, contentType, clickSource, episodeId,
                    defaultAudioId, defaultSubtitleId, currentSeek
                ) = event

                if (contentType == "SHORTS") {
                    // A null episodeId gives an empty seasonId rather than the text "null".
                    val seasonId = episodeId?.toString() ?: ""
                    sendReducer(HomeReducers.showLoading)
                    var redirectUrl: String? = null
                    launchWithJob(null) {
                        val episodeData = repository.loadShortsPlayback(contentId)
                        redirectUrl = episodeData?.let {
                            // The shorts source URL takes priority; the general source URL is used
                            // only when it is missing, and redirectUrl stays null when playback
                            // data is null.
                            it.shortsSourceDTO?.url ?: it.sourceModel?.url
                        }
                    }.invokeOnCompletion {
                        sendSideEffect {
                            HomeSideEffects.OpenShortPlayer(
                                redirectUrl = redirectUrl,
                                seasonId = seasonId
                            )
                        }
                    }
                } else {
                    // Unlike the shorts branch, a null episodeId becomes the text "null" here.
                    val episodeIdString = episodeId.toString()
                    sendSideEffect {
                        HomeSideEffects.OpenPlayer(
                            redirectUrl = contentId,
                            contentId = episodeIdString
                        )
                    }
                }
            }

            is HomeEvent.ClickItem -> {
                sendSideEffect { HomeSideEffects.OpenDetails(event.contentId) }

            }

            is HomeEvent.FavoriteItem -> launchWithJob(null) {
                repository.favoriteContent(event.contentId)

            }

            HomeEvent.BackEvent -> sendReducer(HomeReducers.hideLoading)

            is HomeEvent.UnFavoriteItem -> launchWithJob(null) {
                repository.unFavoriteContent(
                    event.contentId
                )
            }

            is DismissCategoriesMenu -> {
                // Check if the selected category is different from the new one
                val currentCategoryId = state.value.selectedCategory.value?.id ?: "-1"
                val newCategory = event.category

                // A selection equal to the current one is ignored, so re-selecting a category does
                // not reload it.
                if (currentCategoryId != newCategory?.id) {
                    // Update the selected category
                    state.value.selectedCategory.value = newCategory

                    val categoryId = newCategory?.id
                    var itemsForCategory:List<SectionModel>? = null
                    var filteredState: FetchState? = null
                    job?.cancel()
                    job = Job()
                    launchWithJob(job) {
                        val data = categoryId?.let { repository.callCategoryClick(it) }
                        itemsForCategory = data?.map { category ->
                            category.toSection(preferencesHelper.getAuthToken(), premiumSubscription.isPremium())
                        }
                        // A null category, or a failed call returning null, ends as Failure;
                        // completion also falls back to Failure when the job stops before this
                        // line runs.
                        filteredState = if (data != null) FetchState.Success() else FetchState.Failure()
                    }.invokeOnCompletion {
                        sendReducer { state ->
                            state.copy(
                                sections = itemsForCategory,
                                filteredState = filteredState ?: FetchState.Failure()
                            )
                        }
                    }
                }
            }
        }
    }

}
