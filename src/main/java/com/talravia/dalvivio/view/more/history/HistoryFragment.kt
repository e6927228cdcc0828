/*
 * Shows the user's watch history in a list and, when a row is tapped, asks the view model to check
 * access before playing it. onCreateView injects dependencies and registers this fragment as the
 * view model's navigator. It then wires the list and its scroll listener, observes the history and
 * loading-state LiveData, and requests history after a one-second delay. The view model answers
 * through HistoryNavigator callbacks: hasPermissionSuccess opens a player fragment on
 * MainActivity, while openLogin and openBundle start the login or subscription screens. Scrolling
 * to the last row requests history again, and isLoading throttles repeat requests.
 */
package com.talravia.dalvivio.view.more.history

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.StateHolder
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.commons.extensions.loadImg
import com.talravia.dalvivio.commons.masteradapter.MasterAdapter
import com.talravia.dalvivio.commons.masteradapter.RecyclerExtensions.setUp
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.databinding.HistoryScreenBinding
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.player.player3gp.Player3gpScreen
import com.talravia.dalvivio.view.player.playerscreen.NormalPlayerScreen
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HistoryFragment : BaseController(), HistoryNavigator {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HistoryViewModel>
    @Inject
    lateinit var historyViewModel: HistoryViewModel
    private lateinit var binding: HistoryScreenBinding
    private lateinit var categoriesAdapter: MasterAdapter<HistoryViewEntity>

    /**
     * Latest loaded history, used to build the content list when an item is clicked
     * */
    var historyList: List<HistoryViewEntity>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // Injection must run first, since every step below uses historyViewModel.
        DalvivioApp.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        val view: View = binding.root

        // The navigator is set before any getHistory call, so the view model has a target for its
        // callbacks.
        setBindingVariable()
        initUI(view)
        observeViewModel(view)
        // Handler() binds to the current thread's looper, so the first request runs on this thread
        // after 1000 ms.
        Handler().postDelayed({ historyViewModel.getHistory() }, 1000)
        return view
    }

    private fun setBindingVariable() {
        historyViewModel.setNavigator(this)
    }

    override fun getLayout(): Int {
        return R.layout.history_screen
    }

    private fun initUI(view: View) {

        binding.backLayout.setOnClickListener {
            activity?.onBackPressed()
        }
        setupHistoryRecyclerView(view)
        loadMoreListener(view)
    }


    private fun observeViewModel(view: View){

        // Each emission replaces the adapter's whole content; a null list shows as empty, but
        // historyList itself stays null.
        historyViewModel.liveData.observe(this, Observer {
            updateAdapter(it.historyList ?: listOf())
            historyList = it.historyList
        })

        // Only LOADING and STOP_LOADING toggle the spinner; every other state leaves it as it is.
        historyViewModel.stateHolderLiveData.observe(this, Observer {
            when(it.state){
                StateHolder.STATE.STOP_LOADING -> {
                    view.findViewById<ContentLoadingProgressBar>(R.id.loading)!!.hide()
                }
                StateHolder.STATE.LOADING -> {
                    view.findViewById<ContentLoadingProgressBar>(R.id.loading)!!.show()
                }
                else -> {}
            }
        })

    }


    private fun setupHistoryRecyclerView(view: View) {
        // setUp gets an empty starting list, a binder that runs with the row View as receiver, and
        // a click handler that runs with the tapped HistoryViewEntity as receiver.
        categoriesAdapter = view.findViewById<RecyclerView>(R.id.history_list)!!
            .setUp(
                ArrayList(), { item: HistoryViewEntity ->
                    val itemView: View = this

                    // Rows flagged loadMore are placeholders that only show an indeterminate
                    // spinner.
                    if (!item.loadMore) {
                        val language = historyViewModel.getUserLanguage()

                        // Keeps only the text before the first space, so "day time" shows "day"; a
                        // null date shows an empty string.
                        itemView.findViewById<TextView>(R.id.date)!!.text = item.date?.split(" ")?.get(0) ?: ""

                        // Only "en" uses the English fields; any other language value falls
                        // through to the Arabic fields.
                        if (language == "en") {

                            if (item.episodeEn != null && item.episodeEn.isNotEmpty()) {
                                // An episode_id of "-1" shows just the name even when an episode
                                // title exists; otherwise the title reads "name - episode".
                                if (item.episode_id == "-1") {
                                    itemView.findViewById<TextView>(R.id.episodeTitleTextView)!!.text = item.name_en
                                } else {
                                    itemView.findViewById<TextView>(R.id.episodeTitleTextView)!!.text =
                                        item.name_en + " - " + item.episodeEn
                                }
                            } else {
                                itemView.findViewById<TextView>(R.id.episodeTitleTextView)!!.text = item.name_en
                            }
                        } else {
                            if (item.episodeAr != null && item.episodeAr.isNotEmpty()) {
                                if (item.episode_id == "-1") {
                                    itemView.findViewById<TextView>(R.id.episodeTitleTextView)!!.text = item.name_ar
                                } else {
                                    itemView.findViewById<TextView>(R.id.episodeTitleTextView)!!.text =
                                        item.name_ar + " - " + item.episodeAr
                                }
                            } else {
                                itemView.findViewById<TextView>(R.id.episodeTitleTextView)!!.text = item.name_ar
                            }
                        }
                        itemView.findViewById<ImageView>(R.id.episode_imageView)!!.loadImg(
                            item.imageUrl ?: ""
                        )
                        // The value is truncated to an Int, so 42.7 fills the bar to 42; a null
                        // leaves the bar unchanged.
                        item.progressPercentage?.let {
                            itemView.findViewById<ProgressBar>(R.id.progress_bar)!!.progress =
                                it.toDouble().toInt()
                        }
                    }else{
                        itemView.findViewById<ContentLoadingProgressBar>(R.id.progressBar)!!.isIndeterminate = true
                    }
                },
                { _: Int ->
                    val item: HistoryViewEntity = this
                    Log.v("historyEntit", item.toString())
                    // The adapter's position argument is ignored; the position comes from
                    // historyList.indexOf, which matches by equality.
                    if (!item.loadMore) {

                        // Both branches differ only in which name is sent as the title; the whole
                        // history is mapped to ContentItems so the player receives the full list
                        // and the tapped index.
                        if (historyViewModel.getUserLanguage() == "en") {
                            historyViewModel.checkUserPermission(
                                HistoryViewEntityMapper.fromEntity(item).free,
                                HistoryViewEntityMapper.fromEntity(item).id ?: "",
                                HistoryViewEntityMapper.fromEntity(item).name_en ?: "",
                                historyList?.map { HistoryViewEntityMapper.fromEntity(it) }
                                    ?: listOf(),
                                historyList?.indexOf(item) ?: 0
                            )
                        } else {
                            historyViewModel.checkUserPermission(
                                HistoryViewEntityMapper.fromEntity(item).free,
                                HistoryViewEntityMapper.fromEntity(item).id ?: "",
                                HistoryViewEntityMapper.fromEntity(item).name_ar ?: "",
                                historyList?.map { HistoryViewEntityMapper.fromEntity(it) }
                                    ?: listOf(),
                                historyList?.indexOf(item) ?: 0
                            )
                        }

                    }
                })

    }

    private fun updateAdapter(historyList: List<HistoryViewEntity>) {
        categoriesAdapter.update(historyList)
    }

    private fun openSignUpActivity() {
        activity?.let {
            // Starts login with request code 225 and the slide-up animation; nothing happens if
            // the fragment is detached.
            startActivityForResult(Intent(it, LoginNewPhoneActivity::class.java), 225)
            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
    }

    override fun hasPermissionSuccess(
        contentTitle: String,
        contentList: List<ContentItem>,
        position: Int,
        contentType: String
    ) {

        // Player arguments are taken from the item at position, not from contentTitle.
        val args = Bundle()
        args.putString(NormalPlayerScreen.CONTENT_ID, contentList[position].id)
        args.putString(NormalPlayerScreen.EPISODE_ID, contentList[position].episode_id)
        args.putInt(NormalPlayerScreen.CURRENT_POSITION, position)

        // Combines the saved minutes and seconds into milliseconds, so 2 min 30 s becomes 150000;
        // missing parts count as 0.
        val currentTimeInMilliSeconds = TimeUnit.MINUTES.toMillis(
        contentList[position].current_time_in_minutes?.toLong()?:0L) +
                TimeUnit.SECONDS.toMillis(contentList[position].current_time_in_seconds?.toLong()?:0L)

        args.putInt(NormalPlayerScreen.CURRENT_TIME, currentTimeInMilliSeconds.toInt())
        // "3gp" opens Player3gpScreen and any other type opens NormalPlayerScreen; the cast
        // requires the host activity to be MainActivity.
        if (contentType == "3gp") {
            (activity as MainActivity).addFragment(Player3gpScreen(args))
        } else {
            (activity as MainActivity).addFragment(NormalPlayerScreen(args))
        }
    }

    override fun openLogin() {
        openSignUpActivity()
    }

    override fun openBundle() {
        // Opens the subscription screen without waiting for a result.
        startActivity(
            Intent(
                activity,
                SubscriptionActivity::class.java
            )
        )
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
    }

    /**
     * Errors reported by the view model produce no visible response here.
     */
    override fun onFailure(error: String) {}

    /**
     * Set while a scroll-triggered request is recent, so repeated scroll events at the bottom do
     * not each call getHistory.
     */
    private var isLoading = false
    private fun loadMoreListener(view: View){
        view.findViewById<RecyclerView>(R.id.history_list)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount: Int? = view.findViewById<RecyclerView>(R.id.history_list)!!.layoutManager?.itemCount
                val lastVisible =
                    (view.findViewById<RecyclerView>(R.id.history_list)!!.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                if (totalItemCount != null) {
                    if (dy > 0) { //check for scroll down
                        // Fires only when the last visible row is the final item; for example, 20
                        // items with last visible index 19 gives 20 == 19 + 1. A list of exactly
                        // one item never triggers it.
                        if (totalItemCount != 1 && totalItemCount == lastVisible + 1 && !isLoading) {
                            isLoading = true
                            historyViewModel.getHistory()

                            // Allow the next page request only after a short delay
                            Timer("SettingUp", false).schedule(object : TimerTask() {
                                override fun run() {
                                    // Runs on the Timer's own thread after 1000 ms, whether or not
                                    // the request has finished.
                                    isLoading = false
                                }
                            }, 1000)
                        }
                    }
                }
            }
        })
    }
}
