/*
 * Shows one category's screen: a header slider whose pages auto-play video, a three-column grid of
 * content, and a vertical list of sub-categories that each hold a horizontal content row. On
 * attach, after a one-second delay, getData reads the category id and name from the arguments and
 * asks the view model for menu categories and category content. The LiveData observers registered
 * in onCreateView then build each section from the results. The fields adapter, oldPos,
 * pageSelectTimer and scrollStopHeaderVideo are shared by page changes, header scrolling and
 * navigation, and each navigation path calls onPause1 first so slider playback stops before
 * leaving.
 */
package com.talravia.dalvivio.view.home.categorycontent

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.AnimationType
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.commons.extensions.loadImg
import com.talravia.dalvivio.commons.masteradapter.MasterAdapter
import com.talravia.dalvivio.commons.masteradapter.RecyclerExtensions.setUp
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.data.api.entities.categories.CategoryItem
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.api.entities.slider.MenuItem
import com.talravia.dalvivio.databinding.FragmentCategoryContentBinding
import com.talravia.dalvivio.view.details.DetailsFragment
import com.talravia.dalvivio.view.details.entities.VideoItemViewEntity
import com.talravia.dalvivio.view.home.categoryscreen.CategoryNavigator
import com.talravia.dalvivio.view.home.ContentMapper
import com.talravia.dalvivio.view.home.adapter.SliderImagesAdapter
import com.talravia.dalvivio.view.home.categories.CategoryItemViewEntity
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import com.talravia.dalvivio.view.listdialog.MenuListDialog
import com.talravia.dalvivio.view.main.MainActivity
import com.github.mmin18.widget.RealtimeBlurView
import com.simmorsal.library.ConcealerNestedScrollView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own CategoryNavigator, registered with the view model in setBindingVariable. The
 * constructor bundle goes to BaseController and is read back as args in getData.
 */
class CategoryContentFragment(bundle: Bundle) : BaseController(bundle), CategoryNavigator {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CategoryContentViewModel>

    /**
     * Filled by DalvivioApp.appComponent.inject(this) at the start of onCreateView;
     * setBindingVariable, observe and getData all depend on it, so injection must come first.
     */
    @Inject
    lateinit var categoryContentViewModel: CategoryContentViewModel
    private lateinit var binding: FragmentCategoryContentBinding
    /**
     * Replaced in full each time menuData emits, and stays empty until then; both "more" dialogs
     * read it at click time.
     */
    private val menuItems = mutableListOf<MenuItem>()

    /**
     * Both are set only in getData, falling back to "" when the argument is missing.
     */
    private lateinit var categoryName: String
    private lateinit var categoryId: String

    /**
     * Cleared and refilled on every setupSlider call, and reversed in place when the user language
     * is "ar".
     */
    private val sliderItemArrayList: MutableList<ContentItem> = ArrayList()

    companion object {
        // Argument keys read back in getData.
        const val CAT_ID = "CatId"
        const val CAT_NAME = "CatName"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        DalvivioApp.appComponent.inject(this)
        // Inflates without attaching to the container, so the caller decides when the root is
        // added.
        binding =
            DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // Stops any slider timer or video before switching to the home screen.
        binding.appLogo.setOnClickListener {
            onPause1()
            (activity as MainActivity).openHomeScreen()
        }
        val myView = binding.root
        // Order matters: the binding needs the view model before initUI wires listeners, and the
        // observers must exist before getData's requests return.
        setBindingVariable()
        initUI(myView)

        observe(myView)
        return myView
    }

    /**
     * Shared cleanup for every navigation away: cancels the pending five-second play timer and
     * releases the player at oldPos. The isInitialized check is needed because adapter exists only
     * after setupSlider has run with slider data.
     */
    fun onPause1(){
        pageSelectTimer?.dispose()
        if(this::adapter.isInitialized){
            adapter.releasePlayer(oldPos)
        }
    }

    /**
     * Runs the same cleanup as onPause1, then posts DetailsFragment.Play(true) on the default
     * EventBus before calling the base implementation.
     */
    override fun onDestroy() {
        pageSelectTimer?.dispose()
        if(this::adapter.isInitialized){
            adapter.releasePlayer(oldPos)
        }
        EventBus.getDefault().post(DetailsFragment.Play(true))

        super.onDestroy()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The no-argument Handler uses the calling thread's looper, so getData runs on that thread
        // 1000 ms after attach.
        Handler().postDelayed({
            getData(view)
        }, 1000)

    }

    private fun getData(myView: View) {
        val args = args
        categoryName = args.getString(CAT_NAME) ?:""
        categoryId = args.getString(CAT_ID) ?:""
        val title = myView.findViewById<TextView>(R.id.pageTitle)
        title.text = categoryName

        // Neither call returns data here; results arrive through menuData and categoriesData,
        // which observe subscribed to.
        categoryContentViewModel.getMenuCategories()
        categoryContentViewModel.getCategoriesContent(categoryId)
    }

    private fun observe(root: View) {
        // Observed with this controller as the lifecycle owner; a null emission leaves the menu
        // empty.
        categoryContentViewModel.menuData.observe(this) { it ->
            menuItems.clear()
            if (it != null)
                menuItems.addAll(it)
        }
        // Each section is built only when its list is non-empty. Null or empty sliderDTOs switch
        // the header to the fixed toolbar and hide the ViewPager and collapsing toolbar, while a
        // non-empty list does the opposite.
        categoryContentViewModel.categoriesData.observe(this) {
            if (it != null) {
                if (!it.categoryDTOs.isNullOrEmpty()) {
                    setupCategoriesRecyclerView(root, it.categoryDTOs)
                }
                if (!it.sliderDTOs.isNullOrEmpty()){
                    setupSlider(root,it.sliderDTOs)
                    root.findViewById<ViewPager>(R.id.viewPager).visibility = View.VISIBLE
                    root.findViewById<ConstraintLayout>(R.id.fixedToolbar).visibility = View.GONE
                    root.findViewById<FrameLayout>(R.id.collapsing_toolbar).visibility = View.VISIBLE
                }
                else{
                    root.findViewById<ViewPager>(R.id.viewPager).visibility = View.GONE
                    root.findViewById<ConstraintLayout>(R.id.fixedToolbar).visibility = View.VISIBLE
                    root.findViewById<FrameLayout>(R.id.collapsing_toolbar).visibility = View.GONE
                }

                // An empty content list leaves the grid with whatever it already held.
                if (!it.contentDTOs.isNullOrEmpty())
                    setUpContentData(root,it.contentDTOs)

            }
        }
    }

    /**
     * setUp attaches a MasterAdapter to an empty list: the bind lambda loads each item's image,
     * and the click lambda maps the lambda's receiver through ContentMapper and opens it. A
     * three-column GridLayoutManager lays out the grid, and setUpContentItems then supplies the
     * data.
     */
    private fun setUpContentData(root: View,contentData: List<ContentItem>) {

        val contentRv = root.findViewById<RecyclerView>(R.id.contentRv)
        val contentDataA= mutableListOf<VideoItemViewEntity>()

        this.contentData =
            contentRv.setUp(contentDataA,
                { item: VideoItemViewEntity ->
                    val imageView = findViewById<ImageView>(R.id.child_imageView)
                    // A null imageUrl is passed on as an empty string.
                    imageView.loadImg(item.imageUrl ?: "")
                }, {
                    onPause1()
                    (activity as MainActivity).onItemClicked(ContentMapper.fromRecommendedToItemViewEntity(this))
                }, manager = GridLayoutManager(root.context, 3))
        setUpContentItems(contentData)
    }

    /**
     * Declared with in-projection so update can take a list of VideoItemViewEntity; assigned in
     * setUpContentData before setUpContentItems uses it.
     */
    private lateinit var contentData: MasterAdapter<in VideoItemViewEntity>

    /**
     * Maps each ContentItem, in order, to a VideoItemViewEntity carrying the id, image, English
     * and Arabic names and free flag, then replaces the grid's data.
     */
    private fun setUpContentItems(episodes: List<ContentItem>) {
        val listToSet = mutableListOf<VideoItemViewEntity>()
        episodes.forEach { episode ->
            listToSet.add(
                VideoItemViewEntity(
                    episode.id,
                    episode.imageUrl,
                    episode.name_en,
                    episode.name_ar,free = episode.free
                )
            )
        }
        contentData.update(listToSet)
    }

    /**
     * Rebuilds the slider adapter and pager listener from sliderData, and makes the same header
     * visibility choice as the observer so it also holds when called directly.
     */
    private fun setupSlider(root: View, sliderData: List<ContentItem>) {
        sliderItemArrayList.clear()
        sliderItemArrayList.addAll(sliderData)
        if (sliderItemArrayList.isEmpty()) {
            root.findViewById<ViewPager>(R.id.viewPager).visibility = View.GONE
            root.findViewById<ConstraintLayout>(R.id.fixedToolbar).visibility = View.VISIBLE
            root.findViewById<FrameLayout>(R.id.collapsing_toolbar).visibility = View.GONE
        }
        else{
            root.findViewById<ViewPager>(R.id.viewPager).visibility = View.VISIBLE
            root.findViewById<ConstraintLayout>(R.id.fixedToolbar).visibility = View.GONE
            root.findViewById<FrameLayout>(R.id.collapsing_toolbar).visibility = View.VISIBLE
        }

        // Nothing is built when the controller has no activity.
        activity?.let { activity ->
            if(categoryContentViewModel.getUserLanguage() == "ar"){
                // Reversed for "ar", with the pager starting on the last index, so the first item
                // of the original order is shown first. For example, with 4 items [A,B,C,D] the
                // list becomes [D,C,B,A] and currentItem 3 shows A.
                sliderItemArrayList.reverse()
                adapter = SliderImagesAdapter(activity, sliderItemArrayList,categoryContentViewModel.getUserLanguage())
                root.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
                root.findViewById<ViewPager>(R.id.viewPager).currentItem = sliderItemArrayList.size-1
                // A tap on a slide stops playback, maps the item with ContentMapper.toViewEntity
                // and opens it.
                adapter.setOnItemClicked { itemValue ->
                    onPause1()
                    (this.activity as MainActivity).onItemClicked(ContentMapper.toViewEntity(itemValue))
                }

                root.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        // Called repeatedly during any swipe, so the playing video at oldPos is
                        // released as soon as the page starts moving.
                        adapter.releasePlayer(oldPos)

                    }
                    override fun onPageSelected(position: Int) {
                        Log.v("pageSelec", "pos $position")

                        // Cancels the previous page's pending start, so only the most recently
                        // selected page plays. Pages passed through within five seconds never
                        // play.
                        pageSelectTimer?.dispose()

                        // Start the selected page's video after it has stayed on screen for five seconds
                        val delaySelect = Observable.timer(5, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())

                        pageSelectTimer = delaySelect
                                .subscribe({
                                    // Runs on the main thread, then records position as oldPos so
                                    // later release and resume calls target this page. Timer
                                    // errors go to an empty handler.
                                    adapter.playVideo(position)
                                    oldPos =position
                                }, {})
                    }

                    override fun onPageScrollStateChanged(state: Int) {}


                })

            }
            else{
                // For other languages, items keep their original order and the pager stays on its
                // default first page; the click and page-change logic is the same as in the "ar"
                // branch.
                adapter = SliderImagesAdapter(activity, sliderItemArrayList,categoryContentViewModel.getUserLanguage())
                root.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
                adapter.setOnItemClicked { itemValue ->
                    onPause1()
                    (this.activity as MainActivity).onItemClicked(ContentMapper.toViewEntity(itemValue))
                }
                root.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                        adapter.releasePlayer(oldPos)
                    }

                    override fun onPageSelected(position: Int) {
                        Log.v("pageSelec", "pos $position")

                        pageSelectTimer?.dispose()

                        // Start the selected page's video after it has stayed on screen for five seconds
                        val delaySelect = Observable.timer(5, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())

                        pageSelectTimer = delaySelect
                                .subscribe({
                                    adapter.playVideo(position)
                                    oldPos =position
                                }, {})

                    }

                    override fun onPageScrollStateChanged(state: Int) {}


                })
            }


        }
    }
    /**
     * Created in setupSlider; other methods guard it with isInitialized because it may never be
     * set.
     */
    lateinit var adapter: SliderImagesAdapter
    /**
     * Position of the last page whose video was started by the selection timer; it starts at 0.
     */
    var oldPos=0
    /**
     * Pending five-second play timer; null until the first page selection.
     */
    private var pageSelectTimer: Disposable? = null

    /**
     * Puts the view model into the binding variable with id 2 and flushes bindings immediately,
     * then registers this controller as the navigator.
     */
    private fun setBindingVariable() {
        binding.setVariable(2, categoryContentViewModel)
        binding.executePendingBindings()
        categoryContentViewModel.setNavigator(this)
    }

    /**
     * categoriesContentAdapter is overwritten on every category row bind; setContentItems runs
     * straight after, so it always fills the row being bound.
     */
    private lateinit var categoriesAdapter: MasterAdapter<in CategoryItemViewEntity>
    private lateinit var categoriesContentAdapter: MasterAdapter<in ContentItemViewEntity>

    private fun initUI(root: View) {
        // Both "more" layouts open the same MenuListDialog built from the current menuItems, using
        // the device locale's language rather than the view model's user language.
        root.findViewById<LinearLayout>(R.id.moreLayout).setOnClickListener {
            val dialog = MenuListDialog()
            val language: String = Locale.getDefault().language
            dialog.setList(menuItems, language)
            // Choosing an entry stops slider playback before switching category.
            dialog.setOnItemClicked {
                onPause1()
                (activity as MainActivity).onCategorySelected(it) }
            (activity as MainActivity).startScreen(dialog, AnimationType.Vertical)
        }

        root.findViewById<LinearLayout>(R.id.moreLayout1).setOnClickListener {
            val dialog = MenuListDialog()
            val language: String = Locale.getDefault().language
            dialog.setList(menuItems, language)
            dialog.setOnItemClicked {
                onPause1()
                (activity as MainActivity).onCategorySelected(it) }
            (activity as MainActivity).startScreen(dialog, AnimationType.Vertical)
        }

        // Posted so the header is handed to the scroll view after layout, when collapsing_toolbar
        // has been measured.
        root.findViewById<FrameLayout>(R.id.collapsing_toolbar).post(Runnable {
            root.findViewById<ConcealerNestedScrollView>(R.id.scrollView)
                    .setHeaderView(root.findViewById<FrameLayout>(R.id.collapsing_toolbar), 0)
        })
        // The header hides and shows automatically as the content scrolls, using a speed value of
        // 1000.
        root.findViewById<ConcealerNestedScrollView>(R.id.scrollView).setHeaderAutoHideSpeed(1000)
        root.findViewById<ConcealerNestedScrollView>(R.id.scrollView).setHeaderAutoHide(true)

        // On every scroll, the blur behind the toolbar is shown only when the view is away from
        // the top. The header video is released once the scroll passes the pager's height. For
        // example, with a pager height of 600, scrollY 650 releases it and sets the flag;
        // scrolling back to 300 plays oldPos again and clears the flag.
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            when {
                // The branch runs only while the scroll view can still be found in root.
                root.findViewById<ConcealerNestedScrollView>(R.id.scrollView) != null -> {


                    root.findViewById<FrameLayout>(R.id.collapsing_toolbar)
                            .setBackground(ContextCompat.getDrawable(root.context, R.drawable.transparent_bg))
                    if (root.findViewById<ConcealerNestedScrollView>(R.id.scrollView).scrollY == 0){
                        root.findViewById<RealtimeBlurView>(R.id.toolbarBlurView).visibility=View.GONE
                    }
                    else {
                        root.findViewById<RealtimeBlurView>(R.id.toolbarBlurView).visibility=View.VISIBLE
                    }
                    // Stop the header video once it is scrolled out of view, resume it when it comes back
                    root.findViewById<ViewPager>(R.id.viewPager).post(Runnable {
                        // The height check skips a pager that is gone or not yet laid out, and
                        // scrollY 0 always counts as in view.
                        if (root.findViewById<ConcealerNestedScrollView>(R.id.scrollView).scrollY !=0 && root.findViewById<ViewPager>(R.id.viewPager).height !=0
                                && root.findViewById<ConcealerNestedScrollView>(R.id.scrollView).scrollY >= root.findViewById<ViewPager>(R.id.viewPager).height)
                        {
                            if(this::adapter.isInitialized){
                                adapter.releasePlayer(oldPos)
                                scrollStopHeaderVideo =true
                            }
                        }
                        else {
                            // Resumes only a video this listener stopped, so a video stopped by
                            // other means is not restarted by scrolling.
                            if(scrollStopHeaderVideo){
                                scrollStopHeaderVideo =false
                                if(this::adapter.isInitialized){
                                    adapter.playVideo(oldPos)
                                }
                            }
                        }

                    })

                }
            }
        }
        // The scroll listener is added when root attaches and removed when it detaches, so it is
        // registered only while the view is in a window.
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }
        })
    }
    /**
     * Set when scrolling released the header video and cleared when it resumes it, so the resume
     * happens once per scroll-away.
     */
    var scrollStopHeaderVideo =false;
    fun requestPermissionsSafely(permissions: Array<String>, requestCode: Int) {
        // Below API 23 the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode)
        }
    }

    /**
     * Each category row shows its name according to the user language ("en" shows name, anything
     * else name_ar), and a tap on the title opens that category. Each row also gets a fresh
     * horizontal adapter for its own content. The row-level click lambda is empty, so only the
     * title and content items react to taps.
     */
    private fun setupCategoriesRecyclerView(root: View, categoriesList: List<CategoryItem>) {
        val categoriesRv = root.findViewById<RecyclerView>(R.id.categoriesRv)
        categoriesAdapter = categoriesRv.setUp(mutableListOf<CategoryItemViewEntity>(),
                { item: CategoryItemViewEntity ->
                    if (categoryContentViewModel.getUserLanguage() == "en") {
                        findViewById<TextView>(R.id.category_title).setText(item.name)
                    } else {
                        findViewById<TextView>(R.id.category_title).setText(item.name_ar)
                    }
                    findViewById<TextView>(R.id.category_title).setOnClickListener {
                        onPause1()
                        (activity as MainActivity).onCategorySelected(
                                BlurredDialogViewEntity(
                                        item.id,
                                        item.name,
                                        item.name_ar
                                ))
                    }
                    // The child RecyclerView is set up again every time the row is bound, so a
                    // recycled row gets a new adapter and new data.
                    val categoriesContentRv = findViewById<RecyclerView>(R.id.rv_child)
                    categoriesContentAdapter =
                            categoriesContentRv.setUp(mutableListOf<ContentItemViewEntity>(),
                                    { contentItem: ContentItemViewEntity ->
                                        val imageView =
                                                findViewById<ImageView>(R.id.child_imageView)
                                        imageView.loadImg(contentItem.imageUrl ?: "")
                                    },
                                    {
                                        // A tapped content item is opened as the lambda's
                                        // receiver.
                                        onPause1()
                                        (activity as MainActivity).onItemClicked(this)
                                    },
                                    manager = LinearLayoutManager(
                                            context,
                                            RecyclerView.HORIZONTAL, false
                                    )
                            )
                    setContentItems(item.contentDTOs, item.id)
                },
                {
                }
        )

        // Fills the adapter after it is attached, since setUp starts it with an empty list.
        setCategoriesItems(categoriesList)

    }

    /**
     * Keeps the input order, leaves out any category whose id equals "166", and turns null
     * contentDTOs into an empty list so each row can bind without a null check.
     */
    private fun setCategoriesItems(listOfStrings: List<CategoryItem>) {
        val listToSet = mutableListOf<CategoryItemViewEntity>()
        listOfStrings.forEach { category ->
            if (category.id != "166") {
                listToSet.add(
                        CategoryItemViewEntity(
                                category.id,
                                category.name,
                                category.name_ar,
                                category.contentDTOs ?: listOf()
                        )
                )
            }
        }
        categoriesAdapter.update(listToSet)
    }

    /**
     * Tags each content item with the id of the category row it belongs to, so an opened item
     * carries that category.
     */
    private fun setContentItems(
            listOfStrings: List<ContentItem>,
            categoryId: String?
    ) {
        val listToSet = mutableListOf<ContentItemViewEntity>()
        listOfStrings.forEach { category ->
            listToSet.add(
                    ContentItemViewEntity(
                            category.id,
                            category.imageUrl,
                            category.name_en,
                            category.name_ar,
                            category.contentType,
                            category.genre_en,
                            category.category_en,
                            category.genre_ar,
                            category.category_ar,
                            categoryId, isFree = category.free
                    )
            )
        }
        categoriesContentAdapter.update(listToSet)
    }

    /**
     * Supplies the layout that onCreateView inflates through DataBindingUtil.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_category_content
    }

    /**
     * These base callbacks take no action on this screen.
     */
    override fun tryAgainOnClick() {

    }

    override fun onErrorOccoured() {

    }

    override fun onSettingClick() {

    }
}
