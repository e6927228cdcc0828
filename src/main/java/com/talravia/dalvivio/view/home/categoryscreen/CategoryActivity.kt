/*
 * Shows one content category as three sections built from CategoryViewModel LiveData: an image
 * slider, rows of subcategories that each hold a horizontal strip of items, and a three-column
 * grid. initUI() and observe() run at once in onCreate, while getData() runs one second later and
 * reads the category id and name from the launching intent before requesting the menu and the
 * content. Tapping an item opens DetailsFragment through startScreen. Choosing a category, from a
 * row title or from the menu dialog, starts a new CategoryActivity with the same bundle layout
 * that getData() reads.
 */
package com.talravia.dalvivio.view.home.categoryscreen

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.AnimationType
import com.talravia.dalvivio.commons.base.BaseConductorActivity
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.commons.extensions.loadImg
import com.talravia.dalvivio.commons.masteradapter.MasterAdapter
import com.talravia.dalvivio.commons.masteradapter.RecyclerExtensions.setUp
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.data.api.entities.categories.CategoryItem
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.api.entities.slider.MenuItem
import com.talravia.dalvivio.databinding.ActivityCategoryBinding
import com.talravia.dalvivio.view.details.DetailsFragment
import com.talravia.dalvivio.view.details.entities.VideoItemViewEntity
import com.talravia.dalvivio.view.home.ContentMapper
import com.talravia.dalvivio.view.home.adapter.SliderImagesAdapter
import com.talravia.dalvivio.view.home.categories.CategoryItemViewEntity
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import com.talravia.dalvivio.view.listdialog.MenuListDialog
import com.bluelinelabs.conductor.RouterTransaction
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_category.*

class CategoryActivity : BaseConductorActivity(), CategoryNavigator {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CategoryViewModel>

    // Adapter for the three-column grid, assigned in setUpContentData and filled by
    // setUpContentItems.
    private lateinit var contentData: MasterAdapter<VideoItemViewEntity>
    @Inject
    lateinit var categoryContentViewModel: CategoryViewModel
    // Assigned only in getData(), so any read before the delayed call runs throws
    // UninitializedPropertyAccessException.
    private lateinit var categoryId: String
    private lateinit var categoryName: String
    private var binding: ActivityCategoryBinding? = null
    // Working copy of the slider items; it is refilled on each result and reversed in place for
    // Arabic.
    private val sliderItemArrayList = mutableListOf<ContentItem>()
    // Filled by the menuData observer and read when moreLayout is tapped, so the dialog gets an
    // empty list until data has arrived.
    private val menuItems = mutableListOf<MenuItem>()

    private lateinit var categoriesAdapter: MasterAdapter<CategoryItemViewEntity>
    // Reassigned each time a category row is bound, so it holds the child adapter of the most
    // recently bound row.
    private lateinit var categoriesContentAdapter: MasterAdapter<ContentItemViewEntity>

    override fun getLayoutRes() = R.layout.activity_category

    // Returning null gives this activity no root controller; screens are pushed later with
    // startScreen.
    override fun getRootController(): RouterTransaction? {
        return null
    }

    // These navigator callbacks take no action on this screen.
    override fun tryAgainOnClick() {

    }

    override fun onSettingClick() {
    }

    override fun onErrorOccoured() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DalvivioApp.appComponent.inject(this)

        // Fetching is posted one second after onCreate, so the UI and the observers are set up
        // before any request starts.
        Handler().postDelayed({ getData() }, 1000)
        initUI()
        observe()

    }

    private fun getData() {
        // The "category" key and the CAT_NAME/CAT_ID keys match what onCategorySelected writes; a
        // missing bundle or missing strings fall back to empty strings.
        val bundle = this.intent.getBundleExtra("category")
        categoryName = bundle?.getString(CAT_NAME) ?: ""
        categoryId = bundle?.getString(CAT_ID) ?: ""
        pageTitle.text = categoryName
        categoryContentViewModel.getMenuCategories()
        categoryContentViewModel.getCategoriesContent(categoryId)
    }

    private fun observe() {
        categoryContentViewModel.loadingLiveData.observe(this@CategoryActivity) { isLoading: Boolean ->
            if (isLoading) {
                loading.visibility = View.VISIBLE
            } else {
                loading.visibility = View.GONE
            }
        }

        categoryContentViewModel.menuData.observe(this) { categoryList ->
            menuItems.clear()
            categoryList?.let {
                menuItems.addAll(it)
            }

        }
        categoryContentViewModel.categoriesData.observe(this) { dataItem ->

            dataItem?.let {
                // Each section is set up only when its list is non-empty, so an empty list leaves
                // that section's view untouched.
                val categoriesList = it.categoryDTOs.orEmpty()
                if (categoriesList.isNotEmpty()) {
                    setupCategoriesRecyclerView(categoriesList)
                }
                val sliderList = it.sliderDTOs.orEmpty()
                if (sliderList.isNotEmpty()) {
                    setupSlider(sliderList)
                }

                val recommendedList = it.contentDTOs.orEmpty()
                if (recommendedList.isNotEmpty()) {
                    setUpContentData(recommendedList)
                }
            }
        }
    }

    private fun initUI() {

        moreLayout.setOnClickListener {
            val menuListDialog = MenuListDialog()
            // The dialog gets the device locale's language code, not the view model's user
            // language.
            menuListDialog.setList(menuItems,Locale.getDefault().language)
            menuListDialog.setOnItemClicked { item -> onCategorySelected(item) }
            startScreen(menuListDialog,AnimationType.Vertical)
        }
        // Posting defers the header setup to the UI message queue, so it runs after the current
        // layout pass rather than inside onCreate.
        collapsing_toolbar.post {
            scrollView.setHeaderView(collapsing_toolbar, 0)
        }
        scrollView.setHeaderAutoHideSpeed(1000)
        scrollView.setHeaderAutoHide(true)
        // On every scroll the toolbar background is set to transparent, and the blur view shows
        // only while the content is scrolled away from the top; the null check guards against
        // callbacks after the view is gone.
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            if (scrollView != null) {
                collapsing_toolbar.background =
                    ContextCompat.getDrawable(this, R.drawable.transparent_bg)

                if (scrollView.scrollY == 0) {
                    toolbarBlurView.visibility = View.GONE
                } else {
                    toolbarBlurView.visibility = View.VISIBLE
                }
            }
        }


    }

    private fun setupCategoriesRecyclerView(categoriesList: List<CategoryItem>) {

        // The bind lambda runs with the row's item view as receiver, so findViewById searches only
        // inside that row.
        categoriesAdapter = categoriesRv.setUp(
            arrayListOf<CategoryItemViewEntity>(),
            { item: CategoryItemViewEntity ->
                /*bindings go here*/

                if (categoryContentViewModel.getUserLanguage() == "en") {
                    this.findViewById<TextView>(R.id.category_title).text = item.name
                } else {
                    this.findViewById<TextView>(R.id.category_title).text = item.name_ar
                }

                this.findViewById<TextView>(R.id.category_title).setOnClickListener {
                    onCategorySelected(
                        BlurredDialogViewEntity(
                            item.id,
                            item.name,
                            item.name_ar
                        )
                    )
                }


                // Each bound row builds its own horizontal child adapter; the click lambda passes
                // its receiver on to onItemClicked.
                categoriesContentAdapter = this.findViewById<RecyclerView>(R.id.rv_child).setUp(
                    arrayListOf<ContentItemViewEntity>(),
                    { contentItem ->
                        this.findViewById<ImageView>(R.id.child_imageView).loadImg(contentItem.imageUrl.orEmpty())
                    },
                    { _ ->
                        onItemClicked(this)
                    },
                    manager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                )
                // This must follow the assignment above, because setContentItems updates whatever
                // categoriesContentAdapter currently holds.
                setContentItems(item.contentDTOs, item.id)

            },
            { _ -> }
        )
        // This runs after setUp because setCategoriesItems needs categoriesAdapter to be
        // initialized.
        setCategoriesItems(categoriesList)
    }

    private fun setCategoriesItems(listOfStrings: List<CategoryItem>) {
        val listOfModels = mutableListOf<CategoryItemViewEntity>().apply {
            listOfStrings.forEach { item ->
                if (item.id != "166")
                    add(
                        CategoryItemViewEntity(
                            id = item.id,
                            name_ar = item.name_ar,
                            name = item.name,
                            contentDTOs = item.contentDTOs ?: listOf()
                        )
                    )
            }
        }
        categoriesAdapter.update(listOfModels)
    }

    private fun setupSlider(sliderData: List<ContentItem>) {
        sliderItemArrayList.clear()
        sliderItemArrayList.addAll(sliderData)
        if (sliderItemArrayList.isEmpty()) viewPager.visibility = View.GONE

        // For Arabic the list is reversed and the pager opens on its last page, so the first
        // server item shows first. For example, A, B, C becomes C, B, A, and currentItem 2 shows
        // A.
        if (categoryContentViewModel.getUserLanguage() == "ar") {
            sliderItemArrayList.reverse()
            val sliderImagesAdapter = SliderImagesAdapter(this, sliderItemArrayList,categoryContentViewModel.getUserLanguage())
            viewPager.adapter = sliderImagesAdapter
            viewPager.currentItem =
                sliderItemArrayList.size - 1
            sliderImagesAdapter.setOnItemClicked { item ->
                onItemClicked(ContentMapper.toViewEntity(item))
            }
        } else {

            val sliderImagesAdapter = SliderImagesAdapter(this, sliderItemArrayList,categoryContentViewModel.getUserLanguage())
            viewPager.adapter = sliderImagesAdapter
            sliderImagesAdapter.setOnItemClicked { item ->
                onItemClicked(ContentMapper.toViewEntity(item))
            }
        }
    }

    // The parameter shadows the field, so the adapter is assigned through this.contentData.
    private fun setUpContentData(contentData: List<ContentItem>) {
        this.contentData = contentRv.setUp(
            arrayListOf<VideoItemViewEntity>(),
            { episode: VideoItemViewEntity ->
                this.findViewById<ImageView>(R.id.child_imageView).loadImg(
                    episode.imageUrl.orEmpty()
                )
            },
            { _ ->
                onItemClicked(
                    ContentMapper.fromRecommendedToItemViewEntity(
                        this
                    )
                )
            },
            manager = GridLayoutManager(this, 3)
        )

        setUpContentItems(contentData)
    }

    private fun setUpContentItems(episodes: List<ContentItem>) {

        // Copies only id, names, image and the free flag into grid entities.
        val setOfEpisodes = mutableListOf<VideoItemViewEntity>().apply {
            episodes.forEach { item ->
                add(
                    VideoItemViewEntity(
                        id = item.id,
                        name_ar = item.name_ar,
                        name_en = item.name_en,
                        imageUrl = item.imageUrl,
                        free = item.free
                    )
                )
            }
        }

        contentData.update(setOfEpisodes)
    }

    // The cast throws ClassCastException at runtime if the entity is not Serializable;
    // DetailsFragment receives it under "contentData".
    fun onItemClicked(viewEntity: ContentItemViewEntity) {
        val bundle = Bundle().apply {
            putSerializable("contentData", viewEntity as Serializable)
        }
        addFragment(DetailsFragment(bundle))
    }

    fun addFragment(fragment: BaseController) {
        startScreen(fragment,AnimationType.Vertical)
    }

    // Starts a new CategoryActivity instance on each selection. The name sent follows the user
    // language ("en" picks name_en, anything else picks name_ar), and the id is sent unchanged.
    internal fun onCategorySelected(viewEntity: BlurredDialogViewEntity) {
        val bundle = Bundle()
        if (categoryContentViewModel.getUserLanguage() == "en") {
            bundle.putString(CategoryActivity.CAT_NAME, viewEntity.name_en)
        } else {
            bundle.putString(CategoryActivity.CAT_NAME, viewEntity.name_ar)
        }
        bundle.putString(CategoryActivity.CAT_ID, viewEntity.id)
        val intent = Intent(this, CategoryActivity::class.java)
        intent.putExtra("category", bundle)
        startActivity(intent)
    }

    // Each item is stamped with the id of the row it belongs to, which is not the screen's own
    // categoryId.
    private fun setContentItems(listOfStrings: List<ContentItem>, categoryId: String) {
        val listOfModels = mutableListOf<ContentItemViewEntity>().apply {
            listOfStrings.forEach { item ->
                add(
                    ContentItemViewEntity(
                        id = item.id,
                        name_ar = item.name_ar,
                        name_en = item.name_en,
                        imageUrl = item.imageUrl,
                        contentType = item.contentType,
                        category_en = item.category_en,
                        genre_en = item.genre_en,
                        category_ar = item.category_ar,
                        genre_ar = item.genre_ar,
                        category_id = categoryId,
                        isFree = item.free
                    )

                )
            }
        }
        // Updates the adapter that was just created for the row being bound.
        categoriesContentAdapter.update(listOfModels)
    }

    companion object {
        /**
         * Keys used inside the "category" bundle, both when it is written and when it is read.
         */
        const val CAT_NAME = "CatName"
        const val CAT_ID = "CatId"

    }

}
