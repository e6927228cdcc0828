/*
 * This screen lists the user's notifications and handles the navigation callbacks of its view
 * model. onCreateView injects dependencies, inflates the binding, registers the fragment as
 * navigator, builds the adapter and then subscribes to the view model's LiveData. Loading starts
 * one second after each attach, and every list emission replaces the adapter contents. The list
 * mixes date rows, marked by isDate, with message rows, and the two kinds are drawn and handled
 * differently on click.
 */
package com.talravia.dalvivio.view.more.notification

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.StateHolder
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.commons.extensions.loadImg
import com.talravia.dalvivio.commons.formats.DateTimeFormatter
import com.talravia.dalvivio.commons.masteradapter.MasterAdapter
import com.talravia.dalvivio.commons.masteradapter.RecyclerExtensions.setUp
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.api.entities.categories.SkipDTO
import com.talravia.dalvivio.data.api.entities.notification.NotificationItem
import com.talravia.dalvivio.databinding.NotificationScreenBinding
import com.talravia.dalvivio.view.auth.tutorial.screens.TutorialActivity
import com.talravia.dalvivio.view.details.DetailsFragment
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.bundles.BundlesFragment
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class NotificationFragment : BaseController(), NotificationNavigator {
    override fun getLayout(): Int = R.layout.notification_screen

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NotificationViewModel>
    @Inject
    lateinit var notificationViewModel: NotificationViewModel

    /**
     * This field is assigned in setupNotificationsRecyclerView. initUI runs before
     * observeViewModel, so the field is set before any observer can call updateAdapter.
     */
    private lateinit var categoriesAdapter: MasterAdapter<in NotificationItem>
    private lateinit var binding: NotificationScreenBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // Injection has to happen before setBindingVariable, because that method reads
        // notificationViewModel.
        DalvivioApp.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        val view: View = binding.root
        setBindingVariable()
        initUI(view)
        observeViewModel(view)
        return view
    }


    override fun onAttach(view: View) {
        super.onAttach(view)
        // Handler() binds to the current thread's looper, which is the main thread here. Each
        // attach schedules a fresh getNotifications call 1000 ms later.
        Handler().postDelayed(
            {
                notificationViewModel.getNotifications()
            },
            1000
        )
    }

    private fun setBindingVariable() {
        notificationViewModel.setNavigator(this)
    }

    private fun initUI(view: View) {
        binding.backLayout.setOnClickListener {
            activity?.onBackPressed()
        }
        setupNotificationsRecyclerView(view)
    }

    private fun observeViewModel(view: View) {
        notificationViewModel.liveData.observe(this, Observer {
            // A null list becomes an empty one, so the adapter is cleared. notificationList keeps
            // the raw value, which may be null.
            updateAdapter(it.notificationList ?: listOf())
            notificationList = it.notificationList
        })
        // Only LOADING and STOP_LOADING change the progress bar; every other state is ignored.
        notificationViewModel.stateHolderLiveData.observe(this, Observer { it ->
            when (it.state) {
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

    /**
     * Holds the latest list emitted by the view model and stays null until the first emission.
     */
    var notificationList : List<NotificationItem>? = null

    private fun setupNotificationsRecyclerView(view: View) {
        // Notifications list: date rows show a formatted date, other rows the message and image
        val recyclerView = view.findViewById<RecyclerView>(R.id.notification_list)!!
        // The adapter calls this binder for each row view. A message row shows msgBodyEn only when
        // the language is exactly "en" and msgBodyAr for any other value. A null imgUrl is passed
        // to loadImg as an empty string.
        val cellClick: (view: View, item: NotificationItem) -> Unit = { view, it ->
            if (!it.isDate){
                if (notificationViewModel.getUserLanguage() == "en")
                    view.findViewById<TextView>(R.id.episodeTitleTextView)!!.text = it.msgBodyEn
                else
                    view.findViewById<TextView>(R.id.episodeTitleTextView)!!.text = it.msgBodyAr
                val imgView = view.findViewById<ImageView>(R.id.episode_imageView)
                imgView!!.loadImg(it.imgUrl ?: "")
            } else{
                // A date row is only filled while the fragment has a context. If creationDateItem
                // is missing, the current time is used, so the row shows today's date.
                this.context?.let { it1 ->
                    val formatter = DateTimeFormatter(it1)
                    val dateFormatted = formatter.formatHumanDate(it.creationDateItem ?: Date())
                    view.findViewById<TextView>(R.id.date)!!.text = dateFormatted
                }
            }
        }
        // Taps on date rows do nothing. A tapped message row opens DetailsFragment with a
        // ContentItemViewEntity that carries only contentId, stored under "contentData". The host
        // activity must be MainActivity, or the cast throws ClassCastException.
        val onCellClickListener: (item: NotificationItem, position: Int) -> Unit =
            { item, _ ->
                if (!item.isDate) {
                    val entity = ContentItemViewEntity(
                        id = item.contentId,
                    )
                    val bundle = Bundle().also {
                        it.putSerializable("contentData", entity)
                    }
                    (activity as MainActivity).addFragment(DetailsFragment(bundle))
                }
            }

        // setUp starts with an empty list and wires in the binder and the click handler. The
        // returned adapter is kept so that later emissions can be pushed to it.
        categoriesAdapter = recyclerView.setUp(
            ArrayList(),
            cellClick,
            onCellClickListener
        )
    }

    /**
     * The full list from each emission is handed to the adapter, not only the changed items.
     */
    private fun updateAdapter(historyList: List<NotificationItem>) {
        categoriesAdapter.update(historyList)
    }

    /**
     * Shows the sign-up toast, finishes the current activity and then starts the tutorial with
     * from set to "loggedIn". finish() only schedules the end of the activity, so the later
     * startActivity call still runs from it.
     */
    private fun openSignUpActivity() {

        activity?.also {
            Toast.makeText(it, context?.resources?.getString(R.string.sign_up_to_continue), Toast.LENGTH_LONG)
                .show()
            it.finish()

            val tutorialIntent = TutorialActivity.newIntent(it)
            tutorialIntent.putExtra("from", "loggedIn")
            activity?.startActivity(tutorialIntent)
        }
    }

    /**
     * A login request from the view model leads to the sign-up flow.
     */
    override fun openLogin() {
        openSignUpActivity()
    }

    /**
     * Pushes a new BundlesFragment onto MainActivity, which again requires MainActivity as the
     * host.
     */
    override fun openBundle() {
        (activity as MainActivity).addFragment(BundlesFragment())
    }

    override fun onFailure(error: String) {

    }

    /**
     * Copies the content id, both message bodies as names and the image URL into a ContentItem.
     * The SkipDTO is built from four zero longs and false.
     */
    private fun fromEntity(it: NotificationItem):ContentItem  {
        return ContentItem(
            id = it.contentId,
            nameEn = it.msgBodyEn ,
            nameAr = it.msgBodyAr ,
            imageUrl = it.imgUrl,
            skipDTO = SkipDTO(0L, 0L, 0L, 0L, false)
        )
    }

}
