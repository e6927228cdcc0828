/*
 * Builds the home screen. It injects its dependencies, inflates the data-bound layout, asks
 * HomeViewModel for the ad, slider, menu, categories, bundle and continue-watching data, and
 * observes the results to fill views. The header ViewPager is driven by SliderImagesAdapter, and
 * oldPos tells it which page's player to release and restart when pages change, when the page
 * scrolls past the header, or when onPause1 runs before navigation. Category rows come from
 * setCategoriesItems, which places single featured rows between ordinary categories, and each row
 * builds its own horizontal MultiItemAdapter. Clicks lead to MainActivity or to the login and
 * subscription activities, and onActivityResult chains their results through request codes.
 */
package com.talravia.dalvivio.view.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.getMainActivity
import com.talravia.dalvivio.base.loadImageWithCorners
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.commons.StateHolder
import com.talravia.dalvivio.commons.base.AnimationType
import com.talravia.dalvivio.commons.masteradapter.MasterAdapter
import com.talravia.dalvivio.commons.masteradapter.RecyclerExtensions.setUp
import com.talravia.dalvivio.data.api.ContentFile
import com.talravia.dalvivio.data.api.entities.OfferDataModel
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.data.api.entities.categories.CategoryItem
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.api.entities.slider.MenuItem
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.databinding.FragmentHomeBinding
import com.talravia.dalvivio.databinding.OfferDialogBinding
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.details.DetailsFragment
import com.talravia.dalvivio.view.home.adapter.SliderImagesAdapter
import com.talravia.dalvivio.view.home.categories.CategoryItemViewEntity
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import com.talravia.dalvivio.view.home.delegateadater.MultiItemAdapter
import com.talravia.dalvivio.view.listdialog.MenuListDialog
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.player.player3gp.Player3gpScreen
import com.talravia.dalvivio.view.player.playerscreen.NormalPlayerScreen
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.mmin18.widget.RealtimeBlurView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.simmorsal.library.ConcealerNestedScrollView
import java.util.Timer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.concurrent.schedule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements HomeFragmentNavigator so HomeViewModel can call back into it once setBindingVariable
 * has registered it. The permission, login and bundle overrides below are those entry points.
 */
class HomeFragment : Fragment(), HomeFragmentNavigator {
    private lateinit var binding: FragmentHomeBinding
    /**
     * Guards continue-watching paging. loadMoreListener sets it to true when it asks for more
     * rows. Every continueWatchingLiveData emission sets it back to false, whether the list is
     * empty or not.
     */
    var isLoading = false
    /**
     * Rebuilt in setupCategoriesRecyclerView on each non-null categoriesData emission, replacing
     * the previous adapter. setCategoriesItems pushes the merged row list into it.
     */
    private lateinit var categoriesAdapter: MasterAdapter<CategoryItemViewEntity>
    /**
     * Created once in initUI with an empty list. setupContinueWatching later replaces its rows
     * through update, so initUI must run before the continue-watching observer fires.
     */
    private lateinit var continueWatchingAdapter: MasterAdapter<ContinueWatchingItemViewEntity>
    /**
     * Holds the latest offerData emission so that, after a successful subscription,
     * onActivityResult can open the offer as an item. It stays uninitialized until the first
     * emission, which is why onActivityResult checks isInitialized.
     */
    lateinit var offerDataModel: OfferDataModel
    /**
     * Index of the slider page whose video is current. onPageSelected updates it, and every
     * release or play call reads it, including onPause1, onResume1, the scroll handling and
     * onDestroy. It starts at 0 and is not changed when a new slider adapter is built.
     */
    var oldPos = 0
    /**
     * Backing list handed to each SliderImagesAdapter. Every sliderData emission clears and
     * refills it in place, and it is reversed for Arabic.
     */
    private val sliderItemArrayList: ArrayList<ContentItem> = arrayListOf()
    /**
     * Filled from menuData and read when the movies label or a more-menu entry is clicked, so
     * those handlers see the latest list rather than the one present when they were set.
     */
    private val menuItems = arrayListOf<MenuItem>()
    /**
     * True only while the header video is stopped because the page scrolled past the slider. The
     * scroll listener uses it to restart the video once, on scrolling back up, instead of on every
     * scroll event.
     */
    var scrollStopHeaderVideo: Boolean = false
    /**
     * The page listener attached for the current slider adapter. It is kept so the next sliderData
     * emission can remove it before adding a new one; otherwise listeners would pile up and each
     * page change would release and play several times.
     */
    private var sliderPageListener: ViewPager.OnPageChangeListener? = null

    @Inject
    lateinit var homeViewModel: HomeViewModel

    @Inject
    lateinit var pref: AppPreferencesHelper

    /**
     * Stays uninitialized until the first sliderData emission that finds an attached activity.
     * Each use outside the slider observer checks ::adapter.isInitialized first.
     */
    lateinit var adapter: SliderImagesAdapter

    /**
     * Order matters here. Injection must come before setBindingVariable, which needs
     * homeViewModel. initUI must create continueWatchingAdapter before observe registers the
     * continue-watching observer that calls update on it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DalvivioApp.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        val rootView: View = binding.root

        setBindingVariable()

        initUI(rootView)

        getHomeScreenData()
        getContinueWatching()
        homeViewModel.stateHolderLiveData.observe(viewLifecycleOwner) {
            // The spinner shows only for a LOADING state while no slider adapter exists yet. After
            // the first slider load, later refreshes show only the swipe indicator.
            if (it.state == StateHolder.STATE.LOADING && !::adapter.isInitialized) {
                binding.loading.visibility = View.VISIBLE
            } else {
                binding.loading.visibility = View.GONE
            }
        }
        observe(rootView)

        return rootView
    }

    /**
     * Sends all home requests at once and is called from onCreateView and from pull-to-refresh.
     * Results return only through the LiveData registered in observe.
     */
    private fun getHomeScreenData() {
        Log.v("testMain", "main")
        homeViewModel.getHomeAd()
        homeViewModel.getSliderData()
        homeViewModel.getMenuData()
        homeViewModel.getHomeCategories()
        homeViewModel.refreshBundle()
    }

    private fun getContinueWatching() {
        // Continue watching is fetched only when the logged-in mode is not the logged-out type.
        // Logged-out users have the section hidden and no request is sent.
        if (homeViewModel.getLoggedInMode() != LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.type) {
            homeViewModel.getContinueWatchingList()
        } else {
            binding.continueWatchinLayout.visibility = View.GONE
        }
    }

    /**
     * Stops the current slider video. It is called before each navigation away (category, item,
     * player, menu) so the header video does not keep playing under the new screen. It does
     * nothing before the slider adapter exists.
     */
    fun onPause1() {
        if (::adapter.isInitialized) {
            adapter.releasePlayer(oldPos)
        }
    }

    /**
     * Restarts the video at oldPos. It is reached through the EventBus Play event in
     * onMessageEvent.
     */
    fun onResume1() {
        if (::adapter.isInitialized) {
            adapter.playVideo(oldPos)
        }
    }

    /**
     * Registers the observers with viewLifecycleOwner, so they detach together with the fragment's
     * view. The slider observer builds a new adapter for each emission. The other observers update
     * views, show toasts or navigate.
     */
    private fun observe(rootView: View) {
        // HomeFragmentPopupObserver receives the root view, and its invoke method handles each
        // homeAd value.
        homeViewModel.homeAd.observe(viewLifecycleOwner, HomeFragmentPopupObserver(rootView)::invoke)
        // Each emission ends the pull-to-refresh spinner and rebuilds the slider from scratch. A
        // null value leaves the list empty, but an adapter is still built over it while an
        // activity is attached.
        homeViewModel.sliderData.observe(viewLifecycleOwner) {
            sliderItemArrayList.clear()
            rootView.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false

            if (it != null) {
                sliderItemArrayList.addAll(it)
            }

            // When activity is null no adapter is built, and adapter keeps its previous value, if
            // any.
            activity?.let {
                // For Arabic the list is reversed and the pager opens at the last index, so the
                // first server item still shows first while swiping runs right to left. Example:
                // items A, B, C become C, B, A, and the pager opens at index 2, showing A.
                if (homeViewModel.getUserLanguage() == "ar") {
                    sliderItemArrayList.reverse()
                    adapter = SliderImagesAdapter(it, sliderItemArrayList, homeViewModel.getUserLanguage())
                    rootView.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
                    rootView.findViewById<ViewPager>(R.id.viewPager).currentItem = sliderItemArrayList.size - 1
                    // Item clicks map the ContentItem to a view entity and pass it to
                    // MainActivity. The cast requires the host activity to be MainActivity.
                    adapter.setOnItemClicked {
                        (activity as MainActivity).onItemClicked(ContentMapper.toViewEntity(it))
                    }
                    // The play Runnable most recently posted by this listener. Keeping it lets a
                    // quick series of page selections cancel earlier pending plays, so only the
                    // last selected page starts.
                    var pendingPlayRunnable: Runnable? = null

                    // The listener from an earlier sliderData emission is removed before a new one
                    // is added. It releases and plays on whichever adapter is current when it fires.
                    sliderPageListener?.let { listener -> rootView.findViewById<ViewPager>(R.id.viewPager).removeOnPageChangeListener(listener) }
                    rootView.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {

                        }

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                        }

                        // Releases the previous page's player before recording the new position,
                        // then posts the play to the fragment view's queue instead of calling it
                        // directly. If the fragment has no view, view is null and nothing is
                        // posted.
                        override fun onPageSelected(position: Int) {
                            adapter.releasePlayer(oldPos)
                            oldPos = position
                            pendingPlayRunnable?.let { runnable -> view?.removeCallbacks(runnable) }
                            val playRunnable = Runnable { adapter.playVideo(position) }
                            pendingPlayRunnable = playRunnable
                            view?.post(playRunnable)
                        }

                    }.also { listener -> sliderPageListener = listener })
                    // Favourites need a subscriber. A null or blank subscriberId opens sign-up
                    // instead. An item without an id is sent as an empty string, and the outcome
                    // arrives through the addedToFav observer.
                    adapter.setOnFavClicked { itemId, _, _ ->
                        val subscriberId = homeViewModel.getUserData().subscriberId
                        if (subscriberId.isNullOrBlank()) {
                            openSignUpActivity()
                        } else {
                            homeViewModel.addToFav(itemId.id ?: "")
                        }
                    }
                    // Play fetches the content through the non-logged-in or logged-in path, chosen
                    // by subscriberId. The result arrives in contentData, whose observer pauses
                    // the slider and opens the item.
                    adapter.setOnPlayClicked {

                        val subscriberId = homeViewModel.getUserData().subscriberId
                        if (subscriberId.isNullOrBlank()) {
                            homeViewModel.getContentForNonLoggedInUser(it.id ?: "")
                        } else {
                            homeViewModel.getContentForLoggedInUser(it.id ?: "")
                        }
                    }
                } else {
                    // Other languages keep the server order and leave the pager on its default
                    // page. The listeners below behave like those in the Arabic branch.
                    adapter = SliderImagesAdapter(it, sliderItemArrayList, homeViewModel.getUserLanguage())
                    rootView.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
                    adapter.setOnItemClicked {
                        (activity as MainActivity).onItemClicked(ContentMapper.toViewEntity(it))
                    }
                    // Same pending-play bookkeeping as the Arabic branch, held by this branch's
                    // listener.
                    var pendingPlayRunnable: Runnable? = null

                    sliderPageListener?.let { listener -> rootView.findViewById<ViewPager>(R.id.viewPager).removeOnPageChangeListener(listener) }
                    rootView.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {

                        }

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                        }

                        override fun onPageSelected(position: Int) {
                            adapter.releasePlayer(oldPos)
                            oldPos = position
                            // Example of fast swiping: if pages 1 and 2 are selected before the
                            // queue runs, the play posted for page 1 is removed, so only page 2
                            // starts.
                            pendingPlayRunnable?.let { runnable -> view?.removeCallbacks(runnable) }
                            val playRunnable = Runnable { adapter.playVideo(position) }
                            pendingPlayRunnable = playRunnable
                            view?.post(playRunnable)
                        }

                    }.also { listener -> sliderPageListener = listener })
                    adapter.setOnFavClicked { itemId, _, _ ->
                        val subscriberId = homeViewModel.getUserData().subscriberId
                        if (subscriberId.isNullOrBlank()) {
                            openSignUpActivity()
                        } else {
                            homeViewModel.addToFav(itemId.id ?: "")
                        }
                    }
                    adapter.setOnPlayClicked { itemId ->
                        val subscriberId = homeViewModel.getUserData().subscriberId
                        if (subscriberId.isNullOrBlank()) {
                            homeViewModel.getContentForNonLoggedInUser(itemId.id ?: "")
                        } else {
                            homeViewModel.getContentForLoggedInUser(itemId.id ?: "")
                        }
                    }
                }
            }
        }

        // The menu list is replaced on each emission. A null value only clears it and leaves
        // earlier click handlers in place, and those handlers then find an empty list.
        homeViewModel.menuData.observe(viewLifecycleOwner) {
            menuItems.clear()
            if (it != null) {
                menuItems.addAll(it)

                // This click uses menuItems[0] and does nothing while the list is empty. The list
                // is read at click time, not bind time.
                rootView.findViewById<TextView>(R.id.moviesTextView).setOnClickListener {
                    if (menuItems.isEmpty()) return@setOnClickListener
                    onPause1()
                    (activity as MainActivity).onCategorySelected(getMenuItem(menuItems[0]))
                }

                // The search icon's listener is set only after a non-null menu emission. It
                // navigates only when the main activity and its navController are both present.
                rootView.findViewById<ImageView>(R.id.search).setOnClickListener {
                    activity?.getMainActivity()?.navController?.navigate(R.id.searchDestination)
                }
            }
        }

        // Each non-null categories list rebuilds the categories RecyclerView adapter. Null values
        // are ignored.
        homeViewModel.categoriesData.observe(viewLifecycleOwner) {
            it?.let { it1 -> setupCategoriesRecyclerView(rootView, it1) }
        }

        homeViewModel.offerData.observe(viewLifecycleOwner) { offerData ->
            offerDataModel = offerData
            // DalvivioApp.firstOpen is cleared before the image loads. The offer dialog is tried at
            // most once per process, even if the image fails to load.
            if (offerData.showOffer && DalvivioApp.firstOpen) {
                DalvivioApp.firstOpen = false
                // The dialog layout is inflated before the image request so the listener can set
                // the loaded drawable as the dialog's background.
                val offerBinding = OfferDialogBinding.inflate(LayoutInflater.from(activity))
                // submit() loads the image without a target view, so the listener is the only
                // thing that uses it. Both callbacks return false, which leaves Glide's normal
                // handling in place.
                Glide.with(rootView).load(offerData.offerDTO.imageUrl)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Building the dialog is posted to the root view's message queue so it
                            // runs on the UI thread.
                            rootView.post {
                                val dialog = Dialog(rootView.context)
                                dialog.setContentView(offerBinding.root)
                                offerBinding.root.background = resource
                                // Tapping the dialog closes it. It then starts login with code 224
                                // for logged-out users, or subscription with code 223 otherwise,
                                // and onActivityResult continues from either result.
                                offerBinding.root.setOnClickListener {
                                    dialog.dismiss()
                                    if (homeViewModel.getLoggedInMode() == LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.type) {
                                        startActivityForResult(Intent(activity, LoginNewPhoneActivity::class.java), 224)
                                    } else {
                                        startActivityForResult(Intent(activity, SubscriptionActivity::class.java), 223)
                                    }
                                    activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
                                }
                                dialog.show()
                            }
                            return false
                        }
                    }).submit()
            }
        }

        homeViewModel.continueWatchingLiveData.observe(viewLifecycleOwner) {
            // Every emission clears isLoading so paging can resume. An empty or null list hides
            // the whole section.
            isLoading = false
            if (!it.continueWatchingList.isNullOrEmpty()) {
                rootView.findViewById<RelativeLayout>(R.id.continueWatchinLayout).visibility = View.VISIBLE
                setupContinueWatching(rootView, it.continueWatchingList ?: emptyList())
            } else {
                rootView.findViewById<RelativeLayout>(R.id.continueWatchinLayout).visibility = View.GONE
            }
        }

        // true means the item was newly added and false means it was already a favourite. Null is
        // ignored.
        homeViewModel.addedToFav.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    Toast.makeText(activity, rootView.resources.getString(R.string.added_to_favourite), Toast.LENGTH_LONG)
                        .show()
                } else {
                    Toast.makeText(
                        activity,
                        rootView.resources.getString(R.string.already_added_to_favourite),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }

        // Same pattern for removal: true means deleted, false means it could not be deleted, and
        // null is ignored.
        homeViewModel.removedFromFavourite.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    Toast.makeText(
                        activity,
                        rootView.resources.getString(R.string.deleted_from_favourite),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        activity,
                        rootView.resources.getString(R.string.unable_to_deleted_from_favourite),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        homeViewModel.contentData.observe(viewLifecycleOwner) {
            Log.v("testHHH", "here ${it.id}   ${it.name_ar}   ${it.contentUrl}")
            // Content fetched by a play click is mapped and opened like an item click, with the
            // slider paused first.
            val item = ContentMapper.toViewEntity(it)
            onPause1()
            (activity as MainActivity).onItemClicked(item)
        }
    }

    /**
     * Replaces the continue-watching rows through the adapter built in initUI.
     */
    private fun setupContinueWatching(rootView: View, recentList: List<ContinueWatchingItemViewEntity>) {
        continueWatchingAdapter.update(recentList)
    }

    /**
     * Attached once from initUI. Example: with 10 items, the request fires when position 9 becomes
     * visible during a rightward scroll. Scrolling left, or more scroll events while a request is
     * pending, send nothing.
     */
    private fun loadMoreListener(rootView: View) {
        rootView.findViewById<RecyclerView>(R.id.continueWatchingRecyclerView).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = rootView.findViewById<RecyclerView>(R.id.continueWatchingRecyclerView)
                        .layoutManager as LinearLayoutManager
                    // More rows are requested only when scrolling right (dx > 0) and the last item
                    // is visible. isLoading blocks repeat requests. It is set back to false when
                    // continue-watching data arrives.
                    if (dx > 0 && !isLoading && layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                        isLoading = true
                        homeViewModel.getContinueWatchingList()
                    }
                }
            }
        )
    }

    /**
     * Copies only the id and the two names into the entity MainActivity expects for category
     * navigation.
     */
    private fun getMenuItem(menuItem: MenuItem): BlurredDialogViewEntity {
        return BlurredDialogViewEntity(
            menuItem.id,
            menuItem.name,
            menuItem.name_ar
        )
    }

    /**
     * Binds the view model into the layout, runs pending bindings at once, and then registers this
     * fragment as the navigator so callbacks such as hasPermissionSuccess and openLogin reach it.
     */
    private fun setBindingVariable() {
        // binding variable id of the view model
        binding.setVariable(2, homeViewModel)
        binding.executePendingBindings()
        homeViewModel.setNavigator(this)
    }


    /**
     * Sets the fixed listeners and the continue-watching list once per view creation. It must run
     * before observe, because the continue-watching observer uses continueWatchingAdapter.
     */
    private fun initUI(rootView: View) {

        // A refresh releases the current video, sends every request again, and fetches continue
        // watching again after 500 ms. Timer runs that task on a background thread, so the call is
        // posted back to the root view.
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            if (::adapter.isInitialized) {
                adapter.releasePlayer(oldPos)
            }
            getHomeScreenData()
            Timer().schedule(500) {
                rootView.post { getContinueWatching() }
            }
        }
        // The more menu passes the current menuItems and the language to a MenuListDialog, then
        // opens it through MainActivity with a vertical animation.
        rootView.findViewById<LinearLayout>(R.id.moreLayout).setOnClickListener {
            if (activity != null) {
                val bottomSheet = MenuListDialog()
                bottomSheet.setList(menuItems, homeViewModel.getUserLanguage())
                bottomSheet.setOnItemClicked {
                    // The first menu item's id goes to menuItems[0]. Any other id goes to the
                    // menu item with that id, or menuItems[1] if none matches.
                    if (menuItems.isNotEmpty()) {
                        if (it.id == menuItems[0].id) {
                            onPause1()
                            (activity as MainActivity).onCategorySelected(getMenuItem(menuItems[0]))
                        } else {
                            // Example: with menu ids a, b and c, a click on c opens c, and a click
                            // on an id missing from the list opens b.
                            onPause1()
                            (activity as MainActivity).onCategorySelected(getMenuItem(menuItems.find { item -> item.id == it.id } ?: menuItems[1]))
                        }
                    }
                }
                (activity as MainActivity?)?.startScreen(bottomSheet, AnimationType.Vertical)
            }
        }

        // Jumps the scroll view to the top. The scroll listener then hides the button and the
        // blur.
        rootView.findViewById<FloatingActionButton>(R.id.scrollUpButton).setOnClickListener {
            rootView.findViewById<ConcealerNestedScrollView>(R.id.scrollView).scrollTo(0, 0)
        }

        // Posted so the header is registered with the auto-hiding scroll view after the toolbar
        // frame has been laid out.
        rootView.findViewById<FrameLayout>(R.id.collapsing_toolbar).post {
            rootView.findViewById<ConcealerNestedScrollView>(R.id.scrollView)
                .setHeaderView(rootView.findViewById<FrameLayout>(R.id.collapsing_toolbar), 0)
        }

        rootView.findViewById<ConcealerNestedScrollView>(R.id.scrollView).setHeaderAutoHideSpeed(1000)
        rootView.findViewById<ConcealerNestedScrollView>(R.id.scrollView).setHeaderAutoHide(true)

        // Runs on every scroll change in the window. At scrollY 0 the blur and the scroll-up
        // button are hidden, and otherwise they show. Example: with a 600 px slider, scrollY 650
        // releases the video and sets scrollStopHeaderVideo, and a later scrollY of 300 plays it
        // again and clears the flag.
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            if (rootView.findViewById<ConcealerNestedScrollView>(R.id.scrollView) != null) {
                rootView.findViewById<FrameLayout>(R.id.collapsing_toolbar).background =
                    ContextCompat.getDrawable(rootView.context, R.drawable.transparent_bg)
                if (rootView.findViewById<ConcealerNestedScrollView>(R.id.scrollView).scrollY == 0) {
                    rootView.findViewById<RealtimeBlurView>(R.id.toolbarBlurView).visibility = View.GONE
                    rootView.findViewById<FloatingActionButton>(R.id.scrollUpButton).visibility = View.GONE
                } else {
                    rootView.findViewById<RealtimeBlurView>(R.id.toolbarBlurView).visibility = View.VISIBLE
                    rootView.findViewById<FloatingActionButton>(R.id.scrollUpButton).visibility = View.VISIBLE
                }
                // Posted so scrollY and the pager height are read after layout. A pager height of
                // 0 never counts as scrolled past, so that case falls through to the restart
                // check.
                rootView.findViewById<ViewPager>(R.id.viewPager).post {
                    if (rootView.findViewById<ConcealerNestedScrollView>(R.id.scrollView).scrollY != 0 &&
                        rootView.findViewById<ViewPager>(R.id.viewPager).height != 0 &&
                        rootView.findViewById<ConcealerNestedScrollView>(R.id.scrollView).scrollY >=
                        rootView.findViewById<ViewPager>(R.id.viewPager).height
                    ) {
                        if (::adapter.isInitialized) {
                            adapter.releasePlayer(oldPos)
                            scrollStopHeaderVideo = true
                        }
                    } else if (scrollStopHeaderVideo) {
                        scrollStopHeaderVideo = false
                        if (::adapter.isInitialized) {
                            adapter.playVideo(oldPos)
                        }
                    }
                }
            }
        }
        // The listener is held by the window's ViewTreeObserver, so it is added on attach and
        // removed on detach. This stops it from outliving the fragment's views in the window.
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }
        })

        // The first lambda binds each row and the second handles its clicks. Rows with loadMore
        // set get no image, no title, no progress and no click handling.
        continueWatchingAdapter = rootView.findViewById<RecyclerView>(R.id.continueWatchingRecyclerView).setUp(
            arrayListOf<ContinueWatchingItemViewEntity>(),
            {
                if (!it.loadMore) {
                    findViewById<ImageView>(R.id.item_image_view).loadImageWithCorners(it.imageUrl, 14)
                    if (homeViewModel.getUserLanguage() == "en") {
                        findViewById<TextView>(R.id.item_title_text).text = it.titleEn
                    } else {
                        findViewById<TextView>(R.id.item_title_text).text = it.titleAr
                    }
                    // progressPercentage goes through Double and is truncated to Int, so a value
                    // of 42.9 shows as 42.
                    findViewById<ProgressBar>(R.id.progress).progress = it.progressPercentage.toDouble().toInt()
                }
            },
            {
                // Clicks ask the view model to check permission with a one-item list and position
                // 0. hasPermissionSuccess indexes contentList by position, and position 0 points
                // at that single mapped entry.
                if (!this.loadMore) {
                    if (homeViewModel.getUserLanguage() == "en") {
                        homeViewModel.checkUserPermission(
                            this.free,
                            this.id,
                            this.episodeId,
                            this.titleEn,
                            listOf(ContentMapper.fromContinueWatchingEntity(this)),
                            0,
                        )
                    } else {
                        homeViewModel.checkUserPermission(
                            this.free,
                            this.id,
                            this.episodeId,
                            this.titleAr,
                            listOf(ContentMapper.fromContinueWatchingEntity(this)),
                            0,
                        )
                    }
                }
            },
            manager = LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
        )

        loadMoreListener(rootView)
    }

    /**
     * Layout resource inflated in onCreateView.
     */
    val layout: Int
        get() = R.layout.fragment_home

    /**
     * Called by the view model on failure. The connectivity toast shows only while an activity is
     * attached.
     */
    override fun onErrorOccoured() {
        activity?.let { it.myToast(getString(R.string.check_your_internet)) }
    }

    /**
     * Releases the slider video when the fragment is destroyed, even if no pause happened before.
     */
    override fun onDestroy() {
        if (::adapter.isInitialized) {
            adapter.releasePlayer(oldPos)
        }
        super.onDestroy()
    }

    /**
     * Runtime permission requests exist only from API 23 (M). On older versions this requests
     * nothing.
     */
    fun requestPermissionsSafely(permissions: Array<String>, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode)
        }
    }

    /**
     * Sets up a new adapter each time categories arrive. It starts empty and is filled by
     * setCategoriesItems. Each bound row writes its title, makes the title clickable unless the
     * row is a featured row, and builds its own child list through setContentItems.
     */
    private fun setupCategoriesRecyclerView(rootView: View, categoriesList: List<CategoryItem>) {
        categoriesAdapter = rootView.findViewById<RecyclerView>(R.id.categoriesRv).setUp(
            arrayListOf<CategoryItemViewEntity>(),
            { item ->
                if (homeViewModel.getUserLanguage() == "en") {
                    findViewById<TextView>(R.id.category_title).text = item.name
                } else {
                    findViewById<TextView>(R.id.category_title).text = item.name_ar
                }

                findViewById<TextView>(R.id.category_title).setOnClickListener {
                    if (item.id != "166") {
                        onCategoryClicked(item)
                    }
                }
                // contentDTOs is passed as it is, because setCategoriesItems already replaced a
                // null list with an empty one.
                setContentItems(
                    this,
                    item.contentDTOs,
                )
            },
            { },
        )
        setCategoriesItems(categoriesList)
    }

    private fun setCategoriesItems(listOfStrings: List<CategoryItem>) {
        // category "166" holds the featured videos; it is not shown as a row of its own
        val categoryViewItems = listOfStrings.filter { it.id != "166" }.map { it: CategoryItem ->
            CategoryItemViewEntity(
                it.id,
                it.name,
                it.name_ar,
                it.contentDTOs ?: listOf(),
            )
        }

        val featuredCategory: CategoryItem? = listOfStrings.find { it.id == "166" }

        val categoriesAndContentList = mutableListOf<CategoryItemViewEntity>()
        // isFeaturedAdded turns true once a plain category follows the last featured row, which
        // keeps two featured rows from landing side by side.
        var isFeaturedAdded = false
        // If no category with id "166" exists, or its contentDTOs is null, the list stays empty
        // here, and the ordinary categories are then shown on their own.
        if (featuredCategory != null) {
            val featuredCategoryItems = featuredCategory.contentDTOs

            if (featuredCategoryItems != null) {
                // loopNum is the number of category rows plus one slot for each featured row that
                // fits after every third category. Example: 7 categories and 5 featured videos
                // give 7 + min(5, 7 / 3) = 9 iterations.
                val loopNum = categoryViewItems.size + minOf(featuredCategoryItems.size, categoryViewItems.size / 3)
                var featuredVideoIndex = 0
                var otherCategoryIndex = 0

                // after every third category a single featured video row is inserted
                for (row in 1..loopNum) {
                    // Trace for 7 categories C0 to C6 and 5 featured videos F0 to F4: the rows
                    // come out as C0 C1 C2 F0 C3 C4 C5 F1 C6, filling exactly the 9 iterations.
                    if (featuredVideoIndex < featuredCategoryItems.size) {
                        if (otherCategoryIndex % 3 == 0 && otherCategoryIndex != 0 && isFeaturedAdded) {
                            val item: ContentItem = featuredCategoryItems[featuredVideoIndex++]
                            // The flag is set on the ContentItem object itself, and
                            // setContentItems later reads it to build the view entity.
                            item.isFeaturedVideo = true
                            val newItem = CategoryItemViewEntity(
                                "166",
                                "Featured",
                                "الفيديوهات المختاره",
                                listOf(item),
                            )
                            categoriesAndContentList.add(newItem)
                            isFeaturedAdded = false
                        } else {
                            if (otherCategoryIndex < categoryViewItems.size) {
                                categoriesAndContentList.add(categoryViewItems[otherCategoryIndex++])
                                isFeaturedAdded = true
                            }
                        }
                    } else if (otherCategoryIndex < categoryViewItems.size) {
                        categoriesAndContentList.add(categoryViewItems[otherCategoryIndex++])
                    }
                }
            }
        }
        // With no plain categories, loopNum is 0 and the merged list stays empty, so no featured
        // row shows without a category before it.
        if (categoriesAndContentList.isEmpty()) {
            categoriesAndContentList.addAll(categoryViewItems)
        }
        categoriesAdapter.update(categoriesAndContentList)
    }

    /**
     * Opens the category screen using only the id and names, after pausing the slider.
     */
    private fun onCategoryClicked(item: CategoryItemViewEntity) {
        onPause1()
        (activity as MainActivity).onCategorySelected(
            BlurredDialogViewEntity(
                item.id,
                item.name,
                item.name_ar,
            ),
        )
    }

    /**
     * Builds a new adapter for one child row on every bind. rootView here is the bound row view,
     * not the fragment's root.
     */
    private fun setContentItems(rootView: View, listOfStrings: List<ContentItem>) {
        val items = listOfStrings.map { it: ContentItem ->
            ContentItemViewEntity(
                it.id,
                it.imageUrl,
                it.name_en,
                it.name_ar,
                it.contentType,
                it.genre_en,
                it.category_en,
                it.genre_ar,
                it.category_ar,
                isFeaturedVideo = it.isFeaturedVideo,
                isFree = it.free,
                videoUrl = it.videoUrl,
            )
        }
        val adapter = rootView.context?.let { MultiItemAdapter(it, items, pref) }
        adapter?.setOnFavouriteClicked {
            onFavouriteClicked(it)
        }
        adapter?.setOnDefaultItemClicked {
            Log.v("adapter_clicks", "setOnDefaultItemClicked")
            setOnCategoryItemClickListener(it)
        }
        adapter?.setOnPlayClicked {
            Log.v("adapter_clicks", "onPlayClicked")
            onPlayClicked(it)
        }
        adapter?.initializeAdapter()
        val mLayoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
        rootView.findViewById<RecyclerView>(R.id.rv_child).layoutManager = mLayoutManager
        rootView.findViewById<RecyclerView>(R.id.rv_child).adapter = adapter
    }

    /**
     * Same routing as the slider's play button: the view model fetches the content, and the
     * contentData observer opens it.
     */
    private fun onPlayClicked(it: ContentItemViewEntity) {
        val subscriberId = homeViewModel.getUserData().subscriberId
        if (subscriberId.isNullOrBlank()) {
            homeViewModel.getContentForNonLoggedInUser(it.id ?: "")
        } else {
            homeViewModel.getContentForLoggedInUser(it.id ?: "")
        }
    }

    private fun onFavouriteClicked(it: ContentItemViewEntity) {
        val subscriberId = homeViewModel.getUserData().subscriberId
        // Here only a non-null blank subscriberId opens sign-up. A null subscriberId goes straight
        // to addToFav.
        if (subscriberId != null && subscriberId.isBlank()) {
            openSignUpActivity()
        } else {
            homeViewModel.addToFav(it.id ?: "")
        }
    }

    /**
     * A contentType of "3gp" selects Player3gpScreen, and any other type uses NormalPlayerScreen.
     * Both get the same bundle of content id, episode id, position and resume time, and the slider
     * is paused first.
     */
    override fun hasPermissionSuccess(
        contentTitle: String,
        contentList: List<ContentItem>,
        position: Int,
        episodeId: String,
        contentType: String,
    ) {
        val bundle = Bundle()
        bundle.putString(NormalPlayerScreen.CONTENT_ID, contentList[position].id)
        bundle.putString(NormalPlayerScreen.EPISODE_ID, contentList[position].episode_id)
        bundle.putInt(NormalPlayerScreen.CURRENT_POSITION, position)
        // The resume time is the saved minutes plus seconds in milliseconds, with missing values
        // counted as 0. Example: 3 minutes and 15 seconds give 180000 + 15000 = 195000, stored as
        // an Int.
        val currentPosition =
            TimeUnit.MINUTES.toMillis(contentList[position].current_time_in_minutes?.toLong() ?: 0) +
                TimeUnit.SECONDS.toMillis(contentList[position].current_time_in_seconds?.toLong() ?: 0)
        bundle.putInt(NormalPlayerScreen.CURRENT_TIME, currentPosition.toInt())

        if (contentType == "3gp") {
            val screen = Player3gpScreen(bundle)
            onPause1()
            (activity as MainActivity).addFragment(screen)
        } else {
            val screen = NormalPlayerScreen(bundle)
            onPause1()
            (activity as MainActivity).addFragment(screen)
        }
    }

    private fun setOnCategoryItemClickListener(item: ContentItemViewEntity) {
        onPause1()
        (activity as MainActivity).onItemClicked(item)
    }

    override fun tryAgainOnClick() {
    }

    override fun onSettingClick() {
    }

    /**
     * Receives DetailsFragment's Play event on the main thread, and only while the fragment is
     * registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DetailsFragment.Play) {
        onResume1()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopPlayer(player_view: PlayerView) {
        view!!.findViewById<ConcealerNestedScrollView>(R.id.scrollView).viewTreeObserver.addOnScrollChangedListener {
            if (player_view.visibility == View.VISIBLE || player_view.player!!.playWhenReady) {
                player_view.visibility = View.GONE
                player_view.player?.stop()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sign-up starts with request code 225. onActivityResult has no branch for 225, so that result
     * changes nothing here.
     */
    fun openSignUpActivity() {
        if (activity != null) {
            startActivityForResult(Intent(activity, LoginNewPhoneActivity::class.java), 225)
            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
    }

    override fun openLogin() {
        openSignUpActivity()
    }

    override fun hasRoomsPermissionSuccess(contentFile: ContentFile) {
    }

    /**
     * Chains the offer flow. A successful login (224) launches subscription (223), and a
     * successful subscription opens the stored offer as an item if offerDataModel was set. Results
     * that are not RESULT_OK, and other codes, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 223) {
            if (::offerDataModel.isInitialized) {
                val entity = ContentMapper.fromOfferToItemViewEntity(offerDataModel)
                onPause1()
                (activity as MainActivity).onItemClicked(entity)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 224) {
            startActivityForResult(Intent(activity, SubscriptionActivity::class.java), 223)
            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
    }

    /**
     * Starts subscription without a request code, so its result never reaches onActivityResult.
     */
    override fun openBundle() {
        startActivity(Intent(activity, SubscriptionActivity::class.java))
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
    }

    companion object {
        var homeAdVisibility = true
    }
}
