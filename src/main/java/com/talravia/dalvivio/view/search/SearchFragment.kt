/*
 * Runs a search screen. It loads genres and trending content, turns typing, the keyboard search
 * key or a "key" argument into a view model search, and shows the results in a grid, an empty
 * layout or a loading shimmer. onCreateView does its work in a fixed order: inject, bind the view
 * model, start requests and listeners, then register observers. Results come back only through the
 * view model's LiveData, which the observers turn into visibility changes and a freshly built
 * adapter. The two Rx subscriptions are kept in fields so onDestroyView can end them with the
 * view.
 */
package com.talravia.dalvivio.view.search

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.getMainActivity
import com.talravia.dalvivio.base.loadImageWithCorners
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.masteradapter.MasterAdapter
import com.talravia.dalvivio.commons.masteradapter.RecyclerExtensions
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.FragmentSearchBinding
import com.talravia.dalvivio.view.details.entities.VideoItemViewEntity
import com.talravia.dalvivio.view.home.ContentMapper
import com.talravia.dalvivio.view.listdialog.GenresListDialog
import com.talravia.dalvivio.view.main.MainActivity
import com.jakewharton.rxbinding.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.Subscription

/**
 * Implements SearchNavigator so the view model, which receives this fragment in setup, can call
 * back into it.
 */
class SearchFragment : Fragment(), SearchNavigator {

    private lateinit var binding: FragmentSearchBinding

    @Inject
    lateinit var searchViewModel: SearchViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SearchViewModel>

    private lateinit var resultsAdapter: MasterAdapter<VideoItemViewEntity>

    /**
     * Filled by the genresItems observer and handed to GenresListDialog when the filter is tapped;
     * it stays empty until the first emission, so an early tap opens an empty list.
     */
    private var genresItems: MutableList<BlurredDialogViewEntity> = mutableListOf()

    /**
     * Set when a genre is clicked in the dialog, and reset to null by the cancel button that
     * showSelectedItem wires up.
     */
    var selectedGenre: BlurredDialogViewEntity? = null

    /**
     * Holds an RxJava 1 Subscription from RxBinding, while keySearchDisposable below is an RxJava
     * 2 Disposable, so the two need different types and different release calls.
     */
    private var textChangesSubscription: Subscription? = null

    private var keySearchDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Injection must come first, because setup reads the lateinit searchViewModel and would
        // throw UninitializedPropertyAccessException without it.
        DalvivioApp.appComponent.inject(this)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)

        this.setup()
        val root = binding.getRoot()
        // initUI fires the genre and trending requests before observe registers observers;
        // LiveData still delivers the latest value once the view lifecycle reaches STARTED, so
        // results are not lost.
        initUI(root)
        observe(root)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        // Both are released before super, so a pending debounced emission or the one-second key
        // timer cannot call onSearchClicked on the destroyed root view.
        textChangesSubscription?.unsubscribe()
        keySearchDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onErrorOccoured() {

    }


    /**
     * Read lazily and only inside the result click handler, where fromDestination decides the
     * navigation target.
     */
    private val args: SearchFragmentArgs by navArgs()

    fun setup() {
        // binds the search view model to the layout variable
        binding.setVariable(2, searchViewModel)
        // Applies the binding now instead of on the next frame, so the layout reflects the view
        // model before initUI runs.
        binding.executePendingBindings()

        searchViewModel.setNavigator(this)

    }

    private fun initUI(view: View) {

        // Both requests are sent each time the view is created, including when it is recreated on
        // returning from the back stack.
        searchViewModel.getGenres()

        searchViewModel.getSearchTrending()


        val backIcon = view.findViewById<ImageView>(R.id.backIcon)

        backIcon.setOnClickListener {
            // If the activity, its nav host or its controller is null, the safe-call chain makes
            // the tap do nothing.
            activity?.let { it.getMainActivity() }?.navHostFragment?.navController?.popBackStack()
        }

        view.findViewById<EditText>(R.id.search_edit_text)
            .addTextChangedListener(object : android.text.TextWatcher {
                override fun afterTextChanged(s: Editable) {

                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Clearing the text hides the clear icon and restores trending; the clear
                    // button's setText("") lands here too, so it also brings trending back.
                    if (s.isEmpty()) {
                        view.findViewById<ImageView>(R.id.clearSearch).visibility = View.GONE
                        searchViewModel.getSearchTrending()
                    } else {
                        view.findViewById<ImageView>(R.id.clearSearch).visibility = View.VISIBLE

                        // The listener is set again on every non-empty keystroke; each new one
                        // replaces the previous one.
                        view.findViewById<ImageView>(R.id.clearSearch).setOnClickListener {
                            view.findViewById<EditText>(R.id.search_edit_text).setText("")
                        }
                    }

                }
            })


        // Emits only after 500 ms without changes. skip(1) drops the first value that survives the
        // debounce. Example with a "key" argument: the initial "" is emitted at subscription,
        // setText(key) replaces it within 500 ms, and skip drops the debounced key, leaving the
        // search to the one-second timer below.
        textChangesSubscription = RxTextView.textChanges(view.findViewById<EditText>(R.id.search_edit_text))
            .debounce(500, TimeUnit.MILLISECONDS)
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isNotEmpty()) {
                    onSearchClicked(view)
                }

            }

        view.findViewById<EditText>(R.id.search_edit_text)
            .setOnEditorActionListener { _, i, _ ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClicked(view)
                    return@setOnEditorActionListener true
                }
                false
            }

        view.findViewById<TextView>(R.id.filter_by_textview).setOnClickListener {

            val contextThemeWrapper = ContextThemeWrapper(view.context, R.style.DialogSlideAnim)
            val listDialog = GenresListDialog(contextThemeWrapper)
            listDialog.show()



            // Passes the same list instance the observer refills, together with MainActivity's
            // user language; the cast requires this fragment to be hosted by MainActivity.
            listDialog.setList(genresItems, (activity as MainActivity).mainViewModel.userLanguage)
            listDialog.setOnItemClicked {
                selectedGenre = it
                // Stores the choice and shows it as a removable chip.
                showSelectedItem(view, it)
            }

        }

        val text = getString(R.string.genres_try)

        text.replace(
            "-",
            "<font size='15' color='#880F50'><big>-</big></font>",
            false
        )

        // a search key passed in the arguments is searched for after a short delay
        if (requireArguments().containsKey("key")) {
            view.findViewById<EditText>(R.id.search_edit_text)
                .setText(requireArguments().getString("key"))

            // A one-shot timer fires once, one second later, on the main thread, and runs the
            // search for the prefilled key.
            keySearchDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    onSearchClicked(view)
                }
        }

    }

    private fun onSearchClicked(view: View) {
        // The grid is hidden before every request and comes back only through showRecyclerView
        // when categoriesData brings a non-empty list.
        view.findViewById<RecyclerView>(R.id.searchRv).visibility = View.GONE
        if (view.findViewById<EditText>(R.id.search_edit_text).text.toString().isEmpty()) {
            searchViewModel.getSearchTrending()
        } else {
            performSearch(
                searchKey = view.findViewById<EditText>(R.id.search_edit_text).text.toString()
            )
        }
    }

    private fun performSearch(genreId: String = "", searchKey: String) {
        // The region is read from preferences on every search, so a changed country takes effect
        // on the next query.
        val region = AppPreferencesHelper(requireContext()).countryName
        searchViewModel.searchByName(region, searchKey)
    }

    fun showSelectedItem(view: View, item: BlurredDialogViewEntity) {
        view.findViewById<LinearLayout>(R.id.selected_genre_layout).visibility = View.VISIBLE
        // Only the English name is shown, whatever the user language.
        view.findViewById<TextView>(R.id.selected_genre_textview).setText(item.name_en)

        view.findViewById<ImageView>(R.id.cancel_selected_genre).setOnClickListener {
            view.findViewById<LinearLayout>(R.id.selected_genre_layout).visibility = View.GONE
            view.findViewById<TextView>(R.id.selected_genre_textview).setText("")
            selectedGenre = null
        }


    }

    private fun observe(view: View) {

        searchViewModel.genresItems.observe(viewLifecycleOwner) {
            // Clearing and refilling keeps the same list instance the dialog received; a null
            // emission leaves it empty.
            genresItems.clear()
            if (it != null) {
                genresItems.addAll(it)
            }
        }

        // A null result or null contentDTOs leaves the screen unchanged; an empty list shows the
        // empty layout, otherwise the grid is rebuilt.
        searchViewModel.categoriesData.observe(viewLifecycleOwner) { result ->
            result?.let { data ->
                val items = data.contentDTOs

                if (items != null) {
                    if (items.isEmpty()) {
                        showEmptyLayout(view)
                    } else {
                        showRecyclerView(view)
                        setupRecyclerView(view, items)
                    }
                }
            }
        }

        searchViewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                // The shimmer is visible exactly while loading is true.
                view.findViewById<View>(R.id.includeShimmer)
                    .visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.includeShimmer).visibility = View.GONE
            }
        }


    }

    private fun setupRecyclerView(view: View, favList: List<ContentItem>) {

        val recyclerView = view.findViewById<RecyclerView>(R.id.searchRv)

        val items = mutableListOf<VideoItemViewEntity>()

        // A three-column grid; a new adapter and layout manager are built for every non-empty
        // result.
        val layoutManager = GridLayoutManager(view.getContext(), 3)

        resultsAdapter = with(RecyclerExtensions) {
            // The first lambda binds each cell, with the item as it. The second handles a click,
            // with the item as the receiver this.
            recyclerView.setUp(
                items,
                {
                    val freeBadge = findViewById<ImageView>(R.id.freeBadge)
                    freeBadge.isVisible = it.free
                    val url = it.imageUrl ?: ""
                    if (!TextUtils.isEmpty(url)) {
                        val imageView = findViewById<ImageView>(R.id.child_imageView)
                        // The image is loaded with a corner radius of 14; when the URL is null or
                        // empty, no load call is made.
                        imageView.loadImageWithCorners(url, 14)
                    }
                }, {

                    // When fromDestination is 2, every item opens the activities fragment whatever
                    // was tapped; otherwise the item is mapped and passed to
                    // MainActivity.onItemClicked.
                    if (args.fromDestination == 2) {
                        val directions =
                            SearchFragmentDirections.actionSearchDestinationToActivitiesFragment()
                        NavHostFragment.findNavController(this@SearchFragment).navigate(directions);

                    } else {
                        val item = ContentMapper.fromRecommendedToItemViewEntity(this)
                        (activity as MainActivity).onItemClicked(item)
                    }

                }, manager = layoutManager
            )
        }

        // The adapter starts with an empty list and gets its items from this call.
        setSearchResultsItem(favList)
    }

    /**
     * Copies id, image URL, both names and the free flag into view entities; resultsAdapter must
     * already be assigned, which setupRecyclerView does just before calling this.
     */
    private fun setSearchResultsItem(episodes: List<ContentItem>) {
        val items = mutableListOf<VideoItemViewEntity>()
        episodes.forEach {
            items.add(
                VideoItemViewEntity(
                    it.id,
                    it.imageUrl,
                    it.name_en,
                    it.name_ar,
                    free = it.free
                )
            )
        }
        this.resultsAdapter.update(items)
    }


    /**
     * This and showRecyclerView always set the two views to opposite visibilities.
     */
    private fun showEmptyLayout(view: View) {
        view.findViewById<LinearLayout>(R.id.empty_results_layout).visibility = View.VISIBLE
        view.findViewById<RecyclerView>(R.id.searchRv).visibility = View.GONE
    }

    private fun showRecyclerView(view: View) {
        view.findViewById<LinearLayout>(R.id.empty_results_layout).visibility = View.GONE
        view.findViewById<RecyclerView>(R.id.searchRv).visibility = View.VISIBLE
    }


}
