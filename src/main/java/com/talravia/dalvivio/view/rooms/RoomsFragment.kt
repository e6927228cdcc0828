/*
 * Lists room categories, loads the rooms of a chosen category, shows them in three time tabs (now,
 * next, later) and opens a player when a room in the "now" tab leads to playable content.
 * onCreateView injects dependencies, asks for categories, registers this fragment as the home view
 * model's navigator, then wires the LiveData observers and the tab listener. Clicking a category
 * fetches rooms; the rooms observer stores them in roomsDataModel and re-selects the current tab,
 * so the tab listener rebuilds the list from that shared field. Content replies go through
 * checkUserPermission, and hasRoomsPermissionSuccess builds the player arguments.
 */
package com.talravia.dalvivio.view.rooms

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.loadingDialog
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.data.api.ContentFile
import com.talravia.dalvivio.data.api.entities.RoomsDataModel
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.FragmentRoomsBinding
import com.talravia.dalvivio.view.home.HomeFragmentNavigator
import com.talravia.dalvivio.view.home.HomeViewModel
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.player.player3gp.Player3gpScreen
import com.talravia.dalvivio.view.player.playerscreen.NormalPlayerScreen
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Of the navigator callbacks overridden here, only hasRoomsPermissionSuccess does any work; the
 * others are empty.
 */
class RoomsFragment : Fragment(), HomeFragmentNavigator {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RoomsViewModelImp>

    /**
     * Set by field injection in onCreateView, so it must not be touched before that call.
     */
    @Inject
    lateinit var viewModel: RoomsViewModelImp

    @Inject
    lateinit var homeViewModel: HomeViewModel

    lateinit var dataBinding: FragmentRoomsBinding

    /**
     * Assigned only when roomsLoaded emits; the tab handlers check isInitialized so tab events
     * before the first load do nothing.
     */
    lateinit var roomsDataModel: RoomsDataModel

    override fun tryAgainOnClick() {
    }

    override fun openBundle() {
    }

    override fun openLogin() {
    }

    override fun onErrorOccoured() {
    }

    override fun onSettingClick() {
    }

    override fun hasPermissionSuccess(
        contentTitle: String,
        contentList: List<ContentItem>,
        position: Int,
        episodeId: String,
        contentType: String,
    ) {
    }

    override fun hasRoomsPermissionSuccess(contentFile: ContentFile) {
        val args = Bundle()
        args.putString(NormalPlayerScreen.CONTENT_ID, contentFile.id.toString())
        args.putString(NormalPlayerScreen.CONTENT_URL, contentFile.contentUrl.toString())
        // The episode id is filled with the same content id as CONTENT_ID.
        args.putString(NormalPlayerScreen.EPISODE_ID, contentFile.id.toString())
        args.putInt(NormalPlayerScreen.CURRENT_POSITION, 0)
        // The resume point is minutes plus seconds in milliseconds, e.g. 2 minutes and 30 seconds
        // gives 120000 + 30000 = 150000.
        val seconds = TimeUnit.SECONDS.toMillis(contentFile.currentTimeInSeconds.toLong())
        val minutes = TimeUnit.MINUTES.toMillis(contentFile.currentTimeInMinutes.toLong())
        val totalTime = (minutes + seconds).toInt()
        args.putInt(NormalPlayerScreen.CURRENT_TIME, totalTime)
        // The "rooms" flag and the "roomItem" parcelable travel in the same bundle as the standard
        // player keys.
        args.putBoolean("rooms",true)
        Log.v("RoomLogging","contentFile" )
        args.putParcelable("roomItem", contentFile)
        Log.v("RoomLogging","contentFile "+contentFile.contentUrl )


        // The comparison is case-sensitive, so a quality of "3GP" goes to the normal player; both
        // branches share the same arguments.
        if (contentFile.quality.equals("3gp")) {
            // Assumes the host activity is MainActivity; any other host would throw a
            // ClassCastException here.
            val newFragment = Player3gpScreen(args)
            (activity as MainActivity).addFragment(newFragment)
        } else {
            val newFragment = NormalPlayerScreen(args)
            (activity as MainActivity).addFragment(newFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Injection has to run first because every later line in this method uses injected fields.
        DalvivioApp.appComponent.inject(this)
        dataBinding = FragmentRoomsBinding.inflate(inflater, container, false)
        // The request starts before the observers are attached; LiveData delivers its latest value
        // to an observer when it becomes active, so a quick reply is not lost.
        viewModel.getRoomsCategories()
        // Registering here lets the home view model call back into hasRoomsPermissionSuccess.
        homeViewModel.setNavigator(this)
        observe()
        clicks()
        return dataBinding.root
    }

    private fun clicks() {
        // Both the selected and the reselected handlers replace the whole adapter, so the list
        // always reflects the current roomsDataModel.
        dataBinding.timeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (this@RoomsFragment::roomsDataModel.isInitialized) {
                    when (tab?.position) {
                        0 -> {
                            // Tab 0 shows the "now" rooms; it is the only tab built with the true
                            // flag and a click handler that does anything.
                            requireView().findViewById<RecyclerView>(R.id.roomsRecycler).adapter =
                                RoomsRecyclerAdapter(
                                    roomsDataModel.payload.now,
                                    AppPreferencesHelper(activity!!).getUserLanguage(),
                                    true
                                ) {
                                    // A non-blank subscriberId selects the logged-in content
                                    // request; null or blank falls back to the non-logged-in one.
                                    if (!homeViewModel.getUserData().subscriberId.isNullOrBlank()) {
                                        homeViewModel.getContentForLoggedInUser(
                                            it.id.toString()
                                        )
                                    } else {
                                        homeViewModel.getContentForNonLoggedInUser(
                                            it.id.toString()
                                        )
                                    }
                                }
                        }
                        // Rooms in the "next" and "later" tabs get empty click handlers, so
                        // tapping them has no effect.
                        1 -> {
                            requireView().findViewById<RecyclerView>(R.id.roomsRecycler).adapter =
                                RoomsRecyclerAdapter(
                                    roomsDataModel.payload.next,
                                    AppPreferencesHelper(activity!!).getUserLanguage(),
                                    false
                                ) {

                                }
                        }
                        2 -> {
                            requireView().findViewById<RecyclerView>(R.id.roomsRecycler).adapter =
                                RoomsRecyclerAdapter(
                                    roomsDataModel.payload.later,
                                    AppPreferencesHelper(activity!!).getUserLanguage(),
                                    false
                                ) {

                                }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Fired when the rooms observer selects the tab that is already selected. Here a "now"
            // room click calls joinRoom rather than a content request, so the click behaviour
            // depends on which handler built the current adapter.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (this@RoomsFragment::roomsDataModel.isInitialized) {
                    when (tab?.position) {
                        0 -> {
                            requireView().findViewById<RecyclerView>(R.id.roomsRecycler).adapter =
                                RoomsRecyclerAdapter(
                                    roomsDataModel.payload.now,
                                    AppPreferencesHelper(activity!!).getUserLanguage(),
                                    true
                                ) {
                                    Log.v("RoomLogging","triggered" )
                                    Log.v("RoomLogging","id "+it.id)
                                    homeViewModel.joinRoom(it.id.toString())
                                }
                        }
                        1 -> {
                            requireView().findViewById<RecyclerView>(R.id.roomsRecycler).adapter =
                                RoomsRecyclerAdapter(
                                    roomsDataModel.payload.next,
                                    AppPreferencesHelper(activity!!).getUserLanguage(),
                                    false
                                ) {

                                }
                        }
                        2 -> {
                            requireView().findViewById<RecyclerView>(R.id.roomsRecycler).adapter =
                                RoomsRecyclerAdapter(
                                    roomsDataModel.payload.later,
                                    AppPreferencesHelper(activity!!).getUserLanguage(),
                                    false
                                ) {

                                }
                        }
                    }
                }
            }
        })
    }

    private fun observe() {
        // Each progress value is passed to the activity's loading dialog; nothing happens if the
        // fragment is detached.
        viewModel.progressStatus.observe(viewLifecycleOwner) {
            activity?.loadingDialog(it)
        }
        viewModel.showAlert.observe(viewLifecycleOwner) {
            activity?.myToast(it)
        }
        viewModel.roomsCategoriesLoaded.observe(viewLifecycleOwner) {
            // A new categories adapter is created on every emission.
            dataBinding.categoriesRecycler.adapter = CategoriesRecyclerAdapter(
                it,
                AppPreferencesHelper(activity!!).getUserLanguage()
            ) {
                // The clicked category must be non-null, otherwise the non-null assertion throws.
                viewModel.getRooms(it!!.id)
            }
        }
        // A new rooms payload replaces the stored one before the list is rebuilt.
        viewModel.roomsLoaded.observe(viewLifecycleOwner) {
            roomsDataModel = it
            // Re-select the current tab after a short delay so the rooms list is rebuilt
            dataBinding.timeTabLayout?.postDelayed({
                activity?.runOnUiThread {
                    // The view is looked up again because the fragment may have lost its view
                    // during the delay; in that case the block returns.
                    val tabs = view?.findViewById<TabLayout>(R.id.timeTabLayout) ?: return@runOnUiThread
                    // Selecting the already selected tab triggers onTabReselected; if no tab is
                    // selected the position is -1, getTabAt returns null and nothing is rebuilt.
                    tabs.getTabAt(tabs.selectedTabPosition)?.select()
                }
            }, 1000)
        }
        homeViewModel.roomJoined.observe(viewLifecycleOwner){ payload ->
            val file = payload.contentFiles.firstOrNull { it.id == payload.currentContentFileId }
        }
        // Null items are ignored; an item with a contentUrl is checked directly, one without a URL
        // only through its episodes.
        homeViewModel.contentData.observe(viewLifecycleOwner) { contentItem ->
            if (contentItem?.contentUrl != null) {
                // Only an exact "en" takes the English branch; any other value, including null,
                // uses the else branch.
                if (homeViewModel.userLanguage == "en") {
                    val id = if (contentItem.episode_id != "-1" && contentItem.episode_id?.isEmpty() != true) {
                        contentItem.episode_id
                    } else {
                        contentItem.id
                    }
                    // When episodes exist, the permission check uses the first episode's free
                    // flag, ids and name instead of the item's own.
                    if (contentItem.contentFilesEpisodesDTOs.isNotEmpty()) {
                        homeViewModel.checkUserPermission(
                            contentItem.contentFilesEpisodesDTOs[0].free,
                            contentItem.contentFilesEpisodesDTOs[0].id ?: "",
                            contentItem.contentFilesEpisodesDTOs[0].episode_id ?: "",
                            contentItem.contentFilesEpisodesDTOs[0].name_en ?: "",
                            listOf(contentItem),
                            0
                        )
                    } else {
                        // With no episodes, the content id is sent as both the id and the episode
                        // id, and missing values become empty strings.
                        homeViewModel.checkUserPermission(
                            contentItem.free,
                            contentItem.id ?: "",
                            contentItem.id ?: "",
                            contentItem.name_en ?: "",
                            listOf(contentItem),
                            0
                        )
                    }
                } else {
                    if (contentItem.contentFilesEpisodesDTOs.isNotEmpty()) {
                        homeViewModel.checkUserPermission(
                            contentItem.contentFilesEpisodesDTOs[0].free,
                            contentItem.contentFilesEpisodesDTOs[0].id ?: "",
                            contentItem.contentFilesEpisodesDTOs[0].episode_id ?: "",
                            contentItem.contentFilesEpisodesDTOs[0].name_ar ?: "",
                            listOf(contentItem),
                            0
                        )
                    } else {
                        homeViewModel.checkUserPermission(
                            contentItem.free,
                            contentItem.id ?: "",
                            contentItem.id ?: "",
                            contentItem.name_en ?: "",
                            listOf(contentItem),
                            0
                        )
                    }
                }
            } else if (contentItem != null) {
                // Without a contentUrl, the item is only checked when it has at least one episode;
                // otherwise this emission does nothing.
                val episodes = contentItem.contentFilesEpisodesDTOs
                if (!episodes.isNullOrEmpty()) {
                    Log.v(
                        "testHHH",
                        "here null " + episodes[0].id + "   " + episodes[0].name_ar + "   " + episodes[0].contentUrl
                    )
                    // Both language branches pass the first episode's ids and wrap the item in a
                    // one-element list at position 0.
                    if (homeViewModel.userLanguage == "en") {
                        homeViewModel.checkUserPermission(
                            episodes[0].free,
                            episodes[0].id ?: "",
                            episodes[0].episode_id ?: "",
                            episodes[0].name_en ?: "",
                            listOf(contentItem),
                            0
                        )
                    } else {
                        homeViewModel.checkUserPermission(
                            contentItem.free,
                            episodes[0].id ?: "",
                            episodes[0].episode_id ?: "",
                            episodes[0].name_ar ?: "",
                            listOf(contentItem),
                            0
                        )
                    }
                }
            }
        }
    }
}
