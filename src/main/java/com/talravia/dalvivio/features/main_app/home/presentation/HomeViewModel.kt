/*
 * Drives the home screen's state from repository data and user events. A refresh runs the
 * category, continue-watching, section and slider loads one after another in a single cancellable
 * job, then writes every result to state in one update when the job ends. Paging for
 * continue-watching items lives in pageInfo: each load advances it, error broadcasts reset it, and
 * RetryEvent appends further pages behind a flag. Item events become navigation or player side
 * effects, and a category choice replaces the shown sections. Event-bus subscriptions made at
 * construction trigger refreshes until onCleared disposes them.
 */
package com.talravia.dalvivio.features.main_app.home.presentation

import android.annotation.SuppressLint
import app.rx.pages.BusEvent
import com.android.billingclient.api.u_2
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.base.info.PageInfo
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.home.domain.data_interfaces.HomeRepository
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel
import com.talravia.dalvivio.features.main_app.home.domain.models.ContinueWatchingModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SectionModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SliderItemModel
import common.CategoryInterface
import app.rx.pages.ErrorState
import app.rx.pages.EventBus
import app.rx.pages.PageInfoDefaults
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.home.actions.BackEvent
import app.home.actions.ClickItem
import app.home.actions.DismissCategoriesMenu
import app.home.actions.FavoriteItem
import app.home.actions.HomeEvent
import app.home.actions.HomeState
import app.home.actions.PlayItem
import app.home.actions.RefreshEvent
import app.home.actions.RetryEvent
import app.home.actions.ToDetails
import app.home.actions.ToPlayer
import app.home.actions.UnFavoriteItem
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import app.mvi.BaseViewModel
import subscription.SubscriptionImpl

/**
 * The subscription delegate is built on the same preferencesHelper, and its isSubscribed() sets
 * the premium flag on each section.
 */
@SuppressLint
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: HomeRepository,
    private val detailsRepository: u_2,
    private val preferencesHelper: PreferencesHelper,
) : BaseViewModel<HomeState, HomeEvent, ViewSideEffect>(), Subscription by SubscriptionImpl(preferencesHelper) {

    /**
     * Shared by refresh and category loads: each cancels the current job and installs a new Job,
     * so a newer request stops an older one that is still running.
     */
    private var job: CompletableJob? = Job()
    /**
     * Page counters from the last continue-watching response; the next request asks for
     * currentPage + 1, and hasNext decides whether RetryEvent loads more.
     */
    private var pageInfo: PageInfo = PageInfoDefaults.defaultPageInfo()
    /**
     * Set before a next-page load and cleared in its completion handler, so RetryEvents that
     * arrive during a load are ignored; the handler can run on another thread.
     */
    @Volatile
    private var isLoadingNextPage = false

    override fun createInitialState(): HomeState = HomeState()
    /**
     * Only paging is reset; the items already loaded stay in state.
     */
    fun onReset() {
        pageInfo = PageInfoDefaults.defaultPageInfo()
    }
    /**
     * Kotlin runs initializers and init blocks in source order, so job and pageInfo already hold
     * their starting values here, but busSubscriptions does not exist yet.
     */
    init {
        preferencesHelper.authToken
        sendEvent(RefreshEvent.INSTANCE)
    }
    // An error broadcast only resets paging; bus and category events each trigger a full
    // refresh. The subscriptions end when the view model is cleared.
    private val busSubscriptions = CompositeDisposable(
        EventBus.eventsOf(ErrorState::class.java).subscribe { onReset() },
        EventBus.eventsOf(BusEvent::class.java).subscribe { sendEvent(RefreshEvent.INSTANCE) },
        EventBus.eventsOf(CategoryInterface::class.java).subscribe { sendEvent(RefreshEvent.INSTANCE) })

    /**
     * Disposing first stops bus events from reaching this instance once it is cleared.
     */
    override fun onCleared() {
        busSubscriptions.dispose()
        super.onCleared()
    }
    /**
     * Returns null when the repository returns null; otherwise maps entries with the current
     * language and prepends a header category with id "-1".
     */
    private suspend fun loadCategories(): List<CategoryModel>? {
       val homeCategory: MutableList<CategoryModel> = repository.addFavourite()?.map {
            it.toCategoryModel(preferencesHelper.languageCode)
        }?.toMutableList() ?: return null
        // Any language code not listed gets an empty header title.
        val headerTitle = when(preferencesHelper.languageCode){
            "ar" -> "الرئيسية"
            "fr" -> "Toutes Catégories"
            "en" -> "Home"
            else -> ""
        }
       // Index 0 puts the header first, so three repository categories become four.
       homeCategory.add(0,CategoryModel("-1",headerTitle))

        return homeCategory
    }
    // Loading the Continue Watching items
    private  suspend fun loadContinueWatchingItems(): List<ContinueWatchingModel>? {
       // A null response returns null and leaves pageInfo unchanged.
       val response = repository.getArtistById(pageInfo.currentPage + 1) ?: return null
       // pageInfo is replaced before the data check, so a response with null content still
       // advances paging.
       pageInfo = PageInfo(response.currentPages, response.numberOfPages)
       val data = response.specialContentDTOs ?: return null

        return data.map { it.toContinueWatchingModel(preferencesHelper.languageCode) }

    }
    /**
     * Each section's premium flag reflects the subscription state at load time.
     */
    private suspend fun loadSections() = repository.loadHomeSections()?.map {
        it.toSection(language = preferencesHelper.languageCode, isPremium = isSubscribed())
    }

    private suspend fun loadSliders() = repository.loadContinueWatching()?.map {
        it.toSliderItemModel(language = preferencesHelper.languageCode)
    }

    // Helper function to intertwine sections with featured content blocks
    private fun buildSections(
        sectionModels: List<SectionModel>?
    ): List<SectionModel> {
        // Only the first FEATURED_CONTENT section is used, and its data entries are spread out as
        // single-entry blocks. A null input returns an empty list.
        val featuredSection = sectionModels?.find { it.categoryType == "FEATURED_CONTENT" }

        val filteredSections = sectionModels?.filter { it.categoryType != "FEATURED_CONTENT" }
        val resultSections = mutableListOf<SectionModel>()

        // The loop runs once per input section, featured ones included. Example: six regular
        // sections A–F plus one featured section with three entries. Passes 0–5 add A–F, and a
        // block goes in after C and after F. Pass 6 adds no section, but the count is still 6, so
        // the third block follows. Result: A,B,C,F0,D,E,F,F1,F2.
        var featuredBlockIndex = 0
        sectionModels?.forEachIndexed { index, _ ->
            if (index < (filteredSections?.size ?: 0)) {
                // filteredSections is non-null whenever the loop runs, and index stays below its
                // size, so get is in range.
                resultSections.add(filteredSections?.get(index)!!)
            }

            if (featuredSection?.data != null && featuredBlockIndex < (featuredSection?.data?.size
                    ?: 0)
            ) {
                // Check if the current size of `resultSections` without featured sections is a multiple of 3
                val nonFeaturedSections =
                    resultSections.filter { it.categoryType != "FEATURED_CONTENT" }
                // The count leaves out inserted blocks and changes only when a regular section is
                // added, so each pass inserts at most one block.
                if (nonFeaturedSections.size % 3 == 0) {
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

    override fun handleEvent(event: HomeEvent) {
        when (event) {
            // Event of first page
            is RefreshEvent -> {
                // Results go into locals and reach state only in the completion handler, so each
                // refresh makes one state update.
                var homeCategory:  List<CategoryModel>? = null
                var continueWatchingItems:  List<Any?>? = null
                var homeSections: List<SectionModel>? = null
                var sliderItems:List<SliderItemModel>? = null
                job?.cancel()
                job = Job()
                launchWithJob(job) {
                   // The loads run in this order; the continue-watching load also moves pageInfo
                   // forward.
                   homeCategory = loadCategories()?.toMutableList()
                    continueWatchingItems = loadContinueWatchingItems()

                    homeSections = buildSections(loadSections()).toMutableList()
                    sliderItems=loadSliders()

                }.invokeOnCompletion {
                    // Runs whether the job finished, failed or was cancelled, and anything not
                    // loaded by then stays null. fetchState is Failure only when both products and
                    // sections are null or empty.
                    reduceState {
                        copy(
                            sections = homeSections,
                            fetchState = if (continueWatchingItems.isNullOrEmpty() && homeSections.isNullOrEmpty()) FetchState.Failure() else FetchState.Success(),
                            categories=homeCategory,
                            products =continueWatchingItems as List<Any>?,
                            banners=sliderItems
                        )
                    }
                }
            }

            // Load the next page while more pages exist
            is RetryEvent -> {
                // hasNext comes from the last stored page counts, so no page loads before the
                // first response.
                val hasNext = pageInfo.hasNext
                if (hasNext && !isLoadingNextPage) {
                    isLoadingNextPage = true
                    var nextItems: List<Any>? = null
                    // Passing null instead of job keeps this load out of the cancellation that
                    // refresh and category changes perform.
                    launchWithJob(null) {
                        nextItems = loadContinueWatchingItems()
                    }.invokeOnCompletion {
                        // The flag is cleared even when the load fails, so a later RetryEvent can
                        // try again.
                        isLoadingNextPage = false
                        reduceState {
                            // Appends to the existing list: 10 items plus a 10-item page gives 20,
                            // and a failed page adds nothing.
                            copy(products = (products ?: emptyList()) + (nextItems ?: emptyList()))
                        }
                    }
                }
            }

            is PlayItem -> {
                // Destructuring follows the event's component order; the third component is not
                // used.
                val (contentId, contentType, _, episodeId) = event

                // SHORTS items need a URL fetched before the player opens; other types go to the
                // player at once.
                if (contentType == "SHORTS") {
                    val seasonId = episodeId?.toString() ?: ""
                    // BackEvent clears this loading flag.
                    reduceState { copy(isLoading = true) }
                    var redirectUrl: String? = null
                    launchWithJob(null) {
                        val episodeData = detailsRepository.getContent(contentId)
                        redirectUrl = episodeData?.let {
                            // The video URL takes priority; the content URL is used only when it
                            // is missing, and redirectUrl stays null when the content is null.
                            it.videoUrl ?: it.contentUrl
                        }
                    }.invokeOnCompletion {
                        // The side effect is sent even when the fetch fails or is cancelled, and
                        // redirectUrl is then null.
                        sendSideEffect {
                            HomeSideEffects.OpenShortPlayer(
                                redirectUrl = redirectUrl,
                                seasonId = seasonId
                            )
                        }
                    }
                } else {
                    val episodeIdString = episodeId.toString()
                    sendSideEffect {
                        ToPlayer(
                            contentId = contentId,
                            episodeId = episodeIdString
                        )
                    }
                }
            }

            is ClickItem -> {
                sendSideEffect { ToDetails(event.contentId) }

            }

            is FavoriteItem -> launchWithJob(null) {
                repository.favoriteContent(event.contentId)

            }

            // Only clears the loading flag that PlayItem sets for SHORTS.
            BackEvent.INSTANCE -> reduceState { copy(isLoading = false) }

            is UnFavoriteItem -> launchWithJob(null) {
                repository.unFavoriteContent(
                    event.contentId
                )
            }

            is DismissCategoriesMenu -> {
                // Check if the selected category is different from the new one
                val currentCategoryId = state.value.selectedCategory.value?.id ?: "-1"
                // With nothing selected, the current id is "-1", the header's id, so choosing the
                // header again does nothing; any other id, or a null selection, goes on.
                val newCategory = event.selectedCategory

                if (currentCategoryId != newCategory?.id) {
                    // Update the selected category
                    state.value.selectedCategory.value = newCategory

                    // A null id skips the repository call, so the sections become null and the
                    // state becomes Failure.
                    val categoryId = newCategory?.id
                    var itemsForCategory:List<SectionModel>? = null
                    var filteredState: FetchState? = null
                    // Uses the same job as refresh, so a category load and a refresh cancel each
                    // other.
                    job?.cancel()
                    job = Job()
                    launchWithJob(job) {
                        val data = categoryId?.let { repository.callCategoryClick(it) }
                        itemsForCategory = data?.map { category ->
                            category.toSection(preferencesHelper.languageCode, isSubscribed())
                        }
                        filteredState = if (data != null) FetchState.Success() else FetchState.Failure()
                    }.invokeOnCompletion {
                        // When cancelled before filteredState is set, the state falls back to
                        // Failure.
                        reduceState {
                            copy(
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
