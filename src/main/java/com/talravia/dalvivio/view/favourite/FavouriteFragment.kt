/*
 * Shows the subscriber's favourite videos in a three-column grid, or an empty-state layout when
 * the list is empty or the fetch fails. onCreateView injects dependencies, inflates the
 * data-binding layout, binds the view model and registers this fragment as its navigator. It then
 * observes favouriteResponse and starts the fetch. Results arrive through that LiveData and switch
 * which view is visible; errors arrive through the navigator callback onErrorOccoured. The explore
 * text sends the user to the home tab by selecting it in the bottom navigation.
 */
package com.talravia.dalvivio.view.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.extensions.loadImg
import com.talravia.dalvivio.commons.masteradapter.MasterAdapter
import com.talravia.dalvivio.commons.masteradapter.RecyclerExtensions
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.databinding.FragmentFavouriteBinding
import com.talravia.dalvivio.view.details.entities.VideoItemViewEntity
import com.talravia.dalvivio.view.home.ContentMapper
import com.talravia.dalvivio.view.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject

class FavouriteFragment : Fragment(), FavouriteNavigator {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FavouriteViewModel>
    @Inject
    lateinit var favouriteViewModel: FavouriteViewModel
    protected lateinit var binding: FragmentFavouriteBinding
    private lateinit var favouriteAdapter: MasterAdapter<in VideoItemViewEntity>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,): View? {
        // Injection must run first, because every later step reads the lateinit view model;
        // touching it earlier throws UninitializedPropertyAccessException.
        DalvivioApp.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        setup()
        binding.exploreShofahaTextview.setOnClickListener {
            (requireActivity() as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_nav).setSelectedItemId(R.id.homeDestination)
        }
        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed.
        // Null responses are ignored, and an empty contentDTOs list shows the empty layout.
        favouriteViewModel.favouriteResponse.observe(viewLifecycleOwner, Observer { response ->
            if (response != null) {
                if (response.contentDTOs.isEmpty()) {
                    showEmptyLayout(binding.root)
                } else {
                    showRecyclerView(binding.root)
                    // Each non-empty response builds a new adapter, which replaces the one from
                    // the previous response.
                    setupRecyclerView(binding.root,response.contentDTOs)
                }

            }
        })
        setupFavouriteList()
        return binding.root
    }

    fun setup() {
        // 2 is the generated binding id of the view model variable
        binding.setVariable(2, favouriteViewModel)
        binding.executePendingBindings()
        favouriteViewModel.setNavigator(this)
    }

    private fun setupFavouriteList() {
        // A null subscriberId is sent to the API as an empty string.
        val subscriberId = favouriteViewModel.getUserData().subscriberId
        favouriteViewModel.fetchFavouriteList(subscriberId ?: "")
    }

    private fun setupRecyclerView(rootView: View, favList: List<ContentItem>) {
        // The adapter starts empty. The first lambda binds each cell by loading its imageUrl, or
        // "" when that is null. The second lambda converts the clicked entry with ContentMapper
        // and hands it to MainActivity.onItemClicked, so the host activity must be a MainActivity.
        favouriteAdapter =
            with(RecyclerExtensions) {
                rootView.findViewById<RecyclerView>(R.id.favouriteRv).setUp(
                    mutableListOf<VideoItemViewEntity>(),
                    {
                        findViewById<ImageView>(R.id.child_imageView).loadImg(
                            it.imageUrl ?: ""
                        )
                    },
                    { _ ->
                        val entity = ContentMapper.fromRecommendedToItemViewEntity(this)
                        (activity as MainActivity).onItemClicked(entity)
                    },
                    manager = GridLayoutManager(rootView.context, 3)
                )
            }

        setFavItems(rootView,favList)
    }
    private fun setFavItems(rootView: View, episodes: List<ContentItem>){
        // Each ContentItem becomes one cell, carrying its id, image, English and Arabic names and
        // free flag; three items give one full grid row.
        val list: List<VideoItemViewEntity> = episodes.map { item -> VideoItemViewEntity(item.id,item.imageUrl,item.name_en,item.name_ar,free = item.free)}
        favouriteAdapter.update(list)
    }

    private fun showEmptyLayout(rootView: View) {
        // Works through binding, so the rootView argument is not read here.
        binding.emptyResultsLayout.setVisibility(View.VISIBLE)
        binding.favouriteRv.setVisibility(View.GONE)
    }

    private fun showRecyclerView(rootView: View) {
        rootView.findViewById<LinearLayout>(R.id.empty_results_layout).setVisibility(View.GONE)
        rootView.findViewById<RecyclerView>(R.id.favouriteRv).setVisibility(View.VISIBLE)
    }

    /**
     * This layout id is passed to DataBindingUtil.inflate in onCreateView.
     */
    fun getLayout(): Int {
        return R.layout.fragment_favourite
    }

    /**
     * Leaves the screen unchanged; empty lists are handled in the response observer.
     */
    override fun noFavouriteListFound() {
    }

    override fun onErrorOccoured() {
        // view is null once the fragment's view is gone, and then nothing is changed.
        view?.let { showEmptyLayout(it) }
    }

}
