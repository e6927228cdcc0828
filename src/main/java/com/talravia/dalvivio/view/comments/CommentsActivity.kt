/*
 * Shows the comments of one content item and lets the user post a new comment or edit an existing
 * one, configured by the launching intent's extras. The injected DetailsViewModel does the
 * requests, and this activity registers as its navigator and observes its LiveData results. When
 * showComments is set, onStart resets paging and asks for page 0. The scroll listener then asks
 * for each next page, and the commentsLoaded observer appends each page to commentsList, which the
 * adapter shares by reference. isLoadingPage keeps at most one page request pending: it is set
 * before each request and cleared by a loaded page or onErrorOccoured.
 */
package com.talravia.dalvivio.view.comments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.commons.LocaleUtils
import com.talravia.dalvivio.commons.StateHolder
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.data.api.entities.categories.AddComment
import com.talravia.dalvivio.data.api.entities.categories.CommentDto
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.api.entities.categories.UpdateComment
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.ActivityCommentsBinding
import com.talravia.dalvivio.view.details.DetailsNavigator
import com.talravia.dalvivio.view.details.DetailsViewModel
import javax.inject.Inject

class CommentsActivity : BaseActivity<ActivityCommentsBinding>(), DetailsNavigator {

    @Inject
    lateinit var detailsViewModel: DetailsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DetailsViewModel>

    lateinit var pref: AppPreferencesHelper
    /**
     * Stays empty unless the intent carries an "id" extra; it is sent both as the page key and in
     * new comments.
     */
    var contentId: String = ""
    var commentId: String = ""
    var page = 0
    var isLoadingPage = false
    var lastPageReached = false
    var commentsList = mutableListOf<CommentDto>()
    var showComments = false
    /**
     * Chooses whether the post button sends an update for commentId or adds a new comment.
     */
    var editComment = false

    /**
     * The preferences helper is created and the language applied before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        pref = AppPreferencesHelper(this)
        LocaleUtils.changeLang(this, pref.userLanguage)
        super.onCreate(savedInstanceState)
        // Injection must come before observe(), since the lateinit detailsViewModel would throw if
        // it were read first.
        DalvivioApp.appComponent.inject(this)
        // Every extra is read only when "id" is present; otherwise all fields keep their defaults
        // and the screen opens in add mode.
        if (intent?.extras?.containsKey("id") == true) {
            showComments = intent.getBooleanExtra("showComments", false)
            contentId = intent?.extras?.getString("id", "") ?: ""
            commentId = intent?.extras?.getString("commentId", "") ?: ""
            // Prefills the input with the "content" extra, which is the existing text when the
            // activity is opened with "edit" set.
            findViewById<EditText>(R.id.addComment).setText(
                intent?.extras
                    ?.getString("content", "")
            )
            findViewById<TextView>(R.id.commentUserName)
                .setText(intent?.extras?.getString("name", ""))
            findViewById<EditText>(R.id.addComment).requestFocus()
            findViewById<EditText>(R.id.addComment).setSelectAllOnFocus(true)
            editComment = intent.getBooleanExtra("edit", false)
        }
        observe()
        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.postComment).setOnClickListener {
            val text = findViewById<EditText>(R.id.addComment).text
            // Text that is empty or only whitespace sends nothing.
            if (text != null && !text.isBlank()) {
                if (editComment) {
                    // Editing uses the commentId extra. Adding builds the request from the typed
                    // text, the stored subscriberId and contentId.
                    detailsViewModel.updateComment(
                        this,
                        UpdateComment(findViewById<EditText>(R.id.addComment).text.toString()),
                        commentId
                    )
                } else {
                    detailsViewModel.addComment(
                        AddComment(
                            findViewById<EditText>(R.id.addComment).text.toString(),
                            AppPreferencesHelper(this).subscriberId,
                            contentId
                        )
                    )
                }
            }
        }
        // Load the next page once the list can't scroll further down
        findViewById<RecyclerView>(R.id.commentsRecycler).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false at the bottom edge, and onScrolled can fire more
                // than once there, so only one page is requested at a time and none after the last.
                if (!isLoadingPage && !lastPageReached &&
                    !findViewById<RecyclerView>(R.id.commentsRecycler).canScrollVertically(1)
                ) {
                    isLoadingPage = true
                    // The pre-increment means that after onStart loads page 0, the first load
                    // triggered by scrolling asks for page 1, then 2, and so on.
                    detailsViewModel.getComments(contentId, ++page)
                }
            }
        })

    }

    override fun onStart() {
        super.onStart()
        // onStart runs again whenever the activity returns to the foreground, so the list is
        // rebuilt from page 0 each time. In this mode the input row and post button are hidden.
        if (showComments) {
            commentsList.clear()
            page = 0
            // Marks page 0 as pending so the scroll listener cannot request page 1 before it
            // arrives.
            isLoadingPage = true
            lastPageReached = false
            // Clearing the adapter makes the next commentsLoaded result build a fresh adapter
            // instead of notifying the old one.
            findViewById<RecyclerView>(R.id.commentsRecycler).adapter = null
            findViewById<LinearLayout>(R.id.addCommentLayout).visibility = View.GONE
            findViewById<TextView>(R.id.postComment).visibility = View.GONE
            detailsViewModel.getComments(contentId, page)
        } else {
            findViewById<RecyclerView>(R.id.commentsRecycler).visibility = View.GONE
        }
    }

    private fun observe() {
        detailsViewModel.setNavigator(this)
        // Only the loading and stop-loading states change the UI; all other states are ignored.
        detailsViewModel.stateHolderLiveData.observe(this, Observer<StateHolder> {
            when (it.state) {
                StateHolder.STATE.LOADING -> this.showLoading()
                StateHolder.STATE.STOP_LOADING -> this.hideLoading()
                else -> {
                }
            }
        })
        detailsViewModel.commentsLoaded.observe(this, {
            // The old size is taken before addAll so the inserted range starts at the old end. For
            // example, 10 shown plus 10 new gives notifyItemRangeInserted(10, 10).
            val oldSize = commentsList.size
            isLoadingPage = false
            // An empty page stops further scroll requests until onStart resets the flag.
            if (it.isEmpty()) lastPageReached = true
            commentsList.addAll(it)
            // The adapter is handed commentsList itself, so later pages only need a notify and no
            // new list.
            if (findViewById<RecyclerView>(R.id.commentsRecycler).adapter == null) {
                findViewById<RecyclerView>(R.id.commentsRecycler).adapter =
                    CommentsRecyclerAdapter(commentsList) { commentDto ->
                        detailsViewModel.commentOptions(
                            commentDto,
                            this,
                            findViewById<TextView>(R.id.commentUserName).text.toString()
                        )
                    }
            } else {
                findViewById<RecyclerView>(R.id.commentsRecycler).adapter?.notifyItemRangeInserted(
                    oldSize,
                    it.size
                )
            }
        })
        // The comment ids are turned into strings to match deletedId; when no comment matches,
        // nothing changes.
        detailsViewModel.commentDeleted.observe(this, { deletedId ->
            val comment = commentsList.find { "${it.id}" == deletedId }
            comment?.let {
                val indexOfComment = commentsList.indexOf(it)
                commentsList.removeAt(indexOfComment)
                findViewById<RecyclerView>(R.id.commentsRecycler).adapter?.notifyItemRemoved(
                    indexOfComment
                )
            }
        })
        // editComment is not reset here, so later posts keep updating the same commentId.
        detailsViewModel.commentupdated.observe(this, {
            findViewById<EditText>(R.id.addComment).setText("")
            myToast(getString(R.string.commentEdited))
        })
        detailsViewModel.commentReported.observe(this, {
            myToast(getString(R.string.reported))
        })
        detailsViewModel.commentAdded.observe(this, {
            findViewById<EditText>(R.id.addComment).setText("")
            myToast(getString(R.string.commentAdded))
        })

    }

    /**
     * Gives BaseActivity the layout to inflate.
     */
    override fun resourceId(): Int {
        return R.layout.activity_comments

    }

    override fun openBundle() {

    }

    override fun noFavouriteListFound() {

    }

    /**
     * Clears the pending flag so another scroll at the bottom can send a new request.
     */
    override fun onErrorOccoured() {
        isLoadingPage = false

    }

    override fun openFreeContent(
        contentTitle: String,
        contentList: List<ContentItem>,
        position: Int
    ) {

    }

    override fun hasPermissionSuccess(
        contentTitle: String,
        contentList: List<ContentItem>,
        position: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun hasTrailerPermissionSuccess(
        contentTitle: String,
        contentList: List<ContentItem>,
        position: Int
    ) {

    }

    override fun openLogin() {

    }

}
