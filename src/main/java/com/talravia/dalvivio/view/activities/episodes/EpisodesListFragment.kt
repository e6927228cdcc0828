/*
 * Shows the episodes of one content item in a list. The content id comes from the navigation
 * arguments. When it is non-empty, the injected EpisodesListViewModel loads the content, and the
 * fragment observes contentData to build a recycler adapter and fill it with view entities mapped
 * from the episodes. Injection happens in onCreateView before the binding receives the view model,
 * so both injected fields are set before onViewCreated uses them. Each row shows the English title
 * and description when the user language is "en", and the Arabic ones otherwise.
 */
package com.talravia.dalvivio.view.activities.episodes

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.extensions.loadImg
import com.talravia.dalvivio.commons.masteradapter.MasterAdapter
import com.talravia.dalvivio.commons.masteradapter.RecyclerExtensions
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.databinding.FragmentEpisodesListBinding
import com.talravia.dalvivio.view.details.DetailsViewModel
import com.talravia.dalvivio.view.details.entities.EpisodeItemViewEntity
import com.google.android.exoplayer2.ui.PlayerView
import javax.inject.Inject

class EpisodesListFragment : Fragment() {

    protected lateinit var binding: FragmentEpisodesListBinding

    /**
     * Assigned only when a non-empty episode list arrives; until then it stays uninitialised.
     */
    private lateinit var episodesAdapter: MasterAdapter<in EpisodeItemViewEntity>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DetailsViewModel>

    @Inject
    lateinit var episodesListViewModel: EpisodesListViewModel

    /**
     * Parsed lazily from the fragment arguments; a missing or null contentId throws on first
     * access.
     */
    val args: EpisodesListFragmentArgs by navArgs()

    @LayoutRes
    fun getLayout() = R.layout.fragment_episodes_list

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before setVariable and before onViewCreated, because both read the injected
        // view model.
        DalvivioApp.appComponent.inject(this)
        binding =
            DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // data-binding variable id of the view model
        binding.setVariable(2, episodesListViewModel)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty contentId skips loading, but the observer below is still attached.
        if (!TextUtils.isEmpty(args.contentId))
            episodesListViewModel.getContentData(args.contentId)

        observe()
    }

    private fun observe() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and each new view
        // gets its own observer.
        episodesListViewModel.contentData.observe(viewLifecycleOwner, Observer {
            setEpisodes(it.contentFilesEpisodesDTOs)
        })
    }

    private fun setEpisodes(episodes: List<ContentItem>) {
        episodes.also {
            // An empty list leaves the recycler without an adapter.
            if (it.isNotEmpty()) setupEpisodesRecyclerView(it)
        }
    }

    private fun setupEpisodesRecyclerView(episodes: List<ContentItem>) {

        // Each emission builds a new adapter that starts from an empty list; setEpisodesItems
        // pushes the items afterwards.
        episodesAdapter = with(RecyclerExtensions) {
            binding.episodesRecyclerView.setUp(
                ArrayList(),
                bindHolder = { item: EpisodeItemViewEntity ->

                    if (episodesListViewModel.getUserLanguage() == "en") {
                        findViewById<TextView>(R.id.episodeTitleTextView).text =
                            item.name_en
                        findViewById<TextView>(R.id.episodeDescTextView).text =
                            item.description_en
                    } else {
                        findViewById<TextView>(R.id.episodeTitleTextView).text =
                            item.name_ar
                        findViewById<TextView>(R.id.episodeDescTextView).text =
                            item.description_ar
                    }

                    findViewById<ImageView>(R.id.episode_imageView)
                        .loadImg(item.imageUrl ?: "")
                },
                itemClick = { _: Int ->
                    episodesListViewModel.getUserLanguage() == "en"
                }
            )
        }
        setEpisodesItems(episodes)
    }

    private fun setEpisodesItems(episodes: List<ContentItem>) {
        mutableListOf<EpisodeItemViewEntity>()
            .apply {
                episodes.forEach {

                    var duration = it.duration

                    // Skips the suffix for null, empty, or the literal text "null"; for example,
                    // "45" becomes "45" followed by the min string.
                    if (!duration.isNullOrEmpty() && duration != "null") {
                        duration += getString(R.string.min)
                    }

                    add(
                        EpisodeItemViewEntity(
                            it.id,
                            it.imageUrl,
                            it.name_en,
                            it.name_ar,
                            contentUrl = it.contentUrl,
                            duration = duration,
                            description_en = it.description_en,
                            description_ar = it.description_ar
                        )
                    )
                }
            }.also {
                // Hands the mapped list to the adapter in the same order as the episodes.
                episodesAdapter.update(it)
            }
    }

    fun navigateToPlayerScreen(
        title: String,
        contentList: List<ContentItem>,
        position: Int
    ) {
    }

    fun releasePlayer(player_view: PlayerView) {
        // Stops the attached player if there is one; a view without a player is left unchanged.
        player_view.player?.stop()
    }
}
