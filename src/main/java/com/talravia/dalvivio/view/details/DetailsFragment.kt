/*
 * Shows the details screen for one content item. The item arrives in the controller's args. One
 * second after the view is built, its id is sent to DetailsViewModel to load content data,
 * trailers and comments. LiveData observers registered in observe fill the header, the like and
 * favourite state, cast spans, episodes, recommendations, trailers and comments, and schedule a
 * looping HLS preview in the header player after five seconds. Play taps go through the view
 * model's checkUserPermission, which calls back through the DetailsNavigator methods to open a
 * player screen or the login and subscription flows. likeFlag and favFlag decide which add or
 * delete call a tap makes, and contentTitle, contentList and position keep a pending free-content
 * request alive across the login activity result.
 */
package com.talravia.dalvivio.view.details

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.commons.StateHolder
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.commons.extensions.inflate
import com.talravia.dalvivio.commons.extensions.loadImg
import com.talravia.dalvivio.commons.masteradapter.MasterAdapter
import com.talravia.dalvivio.commons.masteradapter.RecyclerExtensions.setUp
import com.talravia.dalvivio.data.api.entities.LoginDataModel
import com.talravia.dalvivio.data.api.entities.RegisterDataModel
import com.talravia.dalvivio.data.api.entities.categories.CommentDto
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.comments.CommentsActivity
import com.talravia.dalvivio.view.comments.CommentsRecyclerAdapter
import com.talravia.dalvivio.view.details.entities.EpisodeItemViewEntity
import com.talravia.dalvivio.view.details.entities.VideoItemViewEntity
import com.talravia.dalvivio.view.home.ContentMapper
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.player.player3gp.Player3gpScreen
import com.talravia.dalvivio.view.player.playerscreen.NormalPlayerScreen
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.bluelinelabs.conductor.Controller
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_details.view.*
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Conductor controller that also acts as the view model's DetailsNavigator, which is registered
 * through setNavigator in observe, so permission checks and login outcomes come back into this
 * class.
 */
class DetailsFragment : BaseController, DetailsNavigator {

    companion object {
        /**
         * Args key under which the caller stores a Serializable ContentItemViewEntity; getData
         * reads it before any request is made.
         */
        const val CONTENT_DATA = "contentData"
    }

    @field:Inject
    lateinit var viewModelFactory: ViewModelFactory<DetailsViewModel>

    /**
     * Injected by appComponent.inject in onCreate; observe and onActivityResumed check
     * isInitialized before they use it.
     */
    @field:Inject
    lateinit var detailsViewModel: DetailsViewModel

    /**
     * Assigned only in getData, from the args, one second after the view is created; the share,
     * fav and like handlers check isInitialized before they rely on it.
     */
    private lateinit var contentData: ContentItemViewEntity
    lateinit var playerView: PlayerView
    private lateinit var episodesAdapter: MasterAdapter<EpisodeItemViewEntity>
    private lateinit var trailersAdapter: MasterAdapter<EpisodeItemViewEntity>
    private lateinit var videoContentAdapter: MasterAdapter<VideoItemViewEntity>
    /**
     * Mirrors whether the item is liked: set from the loaded content data and flipped by the add
     * and delete like results; likeAction reads it to pick deleteFromLike or addToLike.
     */
    private var likeFlag = false
    /**
     * Same role as likeFlag for favourites; favAction reads it to choose deleteFromFav or
     * addToFav.
     */
    private var favFlag = false
    /**
     * Latest ContentItem from the contentData LiveData; the like observers base the displayed
     * count on its likes value, so the count shown is always relative to the last load.
     */
    lateinit var contentItemLocal: ContentItem
    /**
     * Replaced by a freshly built player on every initPlayer call and assigned to the header
     * PlayerView.
     */
    lateinit var player: SimpleExoPlayer
    /**
     * Reset to false when the view is created and before each header play tap.
     */
    var scrollStopHeaderVideo = false
    /**
     * videoUrl of the most recently loaded content, or empty when the server sent none.
     */
    var url: String = ""
    /**
     * contentTitle, contentList and position hold the request passed to openFreeContent so that
     * onActivityResult can replay hasPermissionSuccess with them once the login screen returns.
     */
    var contentTitle: String = ""

    var contentList: List<ContentItem> = ArrayList()
    var position = 0
    var commentId: String = ""
    /**
     * Refilled in place on every comments load and handed to a new CommentsRecyclerAdapter; the
     * commentDeleted observer removes from this same list and then notifies the adapter at the
     * removed index.
     */
    var commentsList: MutableList<CommentDto> = ArrayList()
    /**
     * Pending five-second delay before the header preview starts; it is disposed before a new one
     * is scheduled and in onDestroy, so a stale timer cannot start playback.
     */
    private var playbackTimerDisposable: Disposable? = null

    /**
     * The args bundle given here is what getData later reads through args.
     */
    constructor(bundle: Bundle) : super(bundle)

    override fun onCreate() {
        super.onCreate()
        // Injection must run before onCreateView, because observe and getData use the injected
        // view model.
        DalvivioApp.appComponent.inject(this)
        // RETAIN_DETACH keeps the view while the controller is detached, so the listeners and
        // bound data set up in onCreateView are kept when it is attached again.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val root = super.onCreateView(inflater, container)

        // The tab listener is added before initializeTabLayout sets the custom tab views, and
        // every LiveData observer is registered in observe before getData requests anything, so no
        // result arrives without a receiver.
        setTabViews(root)
        initializeTabLayout(root)
        initUI(root)
        observe(root)

        // Requests are sent one second after the view is built; the Handler is created on the
        // thread running onCreateView, so getData runs on that thread's looper.
        Handler().postDelayed({ getData() }, 1000)
        scrollStopHeaderVideo = false
        return root
    }

    override fun onDestroy() {
        // Disposing the timer first stops a pending preview from creating a new player after the
        // release below.
        playbackTimerDisposable?.dispose()
        if (::playerView.isInitialized) {
            playerView.player?.release()
        }
        // Posts a Play(true) event to the default EventBus when this screen is destroyed.
        EventBus.getDefault().post(Play(true))

        super.onDestroy()
    }

    /**
     * Does nothing when the args hold no content item. A missing id is sent as an empty string to
     * the content and trailer requests, but getComments gets the id through a string template, so
     * a null id reaches it as the text null.
     */
    private fun getData() {
        if (args.getSerializable(CONTENT_DATA) != null) {
            contentData = args.getSerializable(CONTENT_DATA) as ContentItemViewEntity
            detailsViewModel.getContentData(contentData.id ?: "")
            detailsViewModel.getTrailer(contentData.id ?: "")
            detailsViewModel.getComments("${contentData.id}", 0)
        }
    }

    /**
     * Reloads the comments each time the host activity resumes, for example after returning from
     * CommentsActivity, once both the view model and contentData are set.
     */
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        if (::detailsViewModel.isInitialized && ::contentData.isInitialized){
            detailsViewModel.getComments("${contentData.id}", 0)

        }

    }
    private fun observe(root: View) {
        // Without an injected view model no observers are registered, and the screen only shows
        // its static layout.
        if (!::detailsViewModel.isInitialized)
            return
        detailsViewModel.setNavigator(this)
        // Only LOADING and STOP_LOADING change the loading indicator; every other state leaves it
        // unchanged.
        detailsViewModel.stateHolderLiveData.observe(this, Observer {

            when (it.state) {
                StateHolder.STATE.STOP_LOADING -> {
                    root.loading.hide()
                }
                StateHolder.STATE.LOADING -> {
                    root.loading.show()
                }
                else -> {
                }
            }
        })

        // Each load clears and refills commentsList and installs a new adapter; tapping any
        // comment opens CommentsActivity for the whole item with showComments set, whichever row
        // was tapped.
        detailsViewModel.commentsLoaded.observe(this, Observer {
            commentsList.clear()
            commentsList.addAll(it)
            root.commentsRecycler.adapter = CommentsRecyclerAdapter(commentsList, { _ ->
                startActivity(
                    Intent(root.context, CommentsActivity::class.java)
                        .putExtra("id", contentData.id)
                        .putExtra("showComments", true)
                )
            })
        })
        // The emitted value is compared with each comment's id as text; only the first match is
        // removed and the adapter is told about that single position, while an unknown id changes
        // nothing.
        detailsViewModel.commentDeleted.observe(this, Observer {

            val comment = commentsList.firstOrNull { dto -> "${dto.id}" == it }
            if (comment != null) {
                val index = commentsList.indexOf(comment)
                commentsList.removeAt(index)
                root.commentsRecycler.adapter?.notifyItemRemoved(index)
            }
        })

        detailsViewModel.commentReported.observe(this, Observer {
            activity?.myToast(getString(R.string.reported))
        })

        // A null result is ignored. true fills the heart and sets favFlag; false shows the
        // already-added message and the empty heart but leaves favFlag as it was.
        detailsViewModel.addedToFav.observe(this, Observer {
            if (it != null) {
                if (it) {
                    Toast.makeText(
                        activity,
                        root.context?.resources?.getString(R.string.added_to_favourite),
                        Toast.LENGTH_LONG
                    ).show()
                    val drawable = ContextCompat.getDrawable(root.context, R.drawable.heart_filled)
                    root.favImageView.setImageDrawable(drawable)
                    favFlag = true
                } else {
                    Toast.makeText(
                        activity,
                        root.context?.resources?.getString(R.string.already_added_to_favourite),
                        Toast.LENGTH_LONG
                    ).show()
                    val drawable = ContextCompat.getDrawable(root.context, R.drawable.empty_heart)
                    root.favImageView.setImageDrawable(drawable)
                }
            }
        })

        // On success the count shown is the loaded likes plus one, computed from contentItemLocal
        // and not from the text on screen; with 10 loaded likes it shows 11, and a second success
        // still shows 11.
        detailsViewModel.addedToLike.observe(this, Observer {
            if (it != null) {
                if (it) {
                    Toast.makeText(
                        activity,
                        root.context?.resources?.getString(R.string.added_to_Like),
                        Toast.LENGTH_LONG
                    ).show()

                    val drawable = ContextCompat.getDrawable(root.context, R.drawable.ic_like_fill)
                    root.likesImage.setImageDrawable(drawable)
                    likeFlag = true

                    if (::contentItemLocal.isInitialized) {
                        root.likesTextView.text = "${contentItemLocal.likes + 1}"
                    }

                } else {
                    Toast.makeText(
                        activity,
                        root.context?.resources?.getString(R.string.already_added_to_likes),
                        Toast.LENGTH_LONG
                    ).show()
                    val drawable = ContextCompat.getDrawable(root.context, R.drawable.ic_like)
                    root.likesImage.setImageDrawable(drawable)
                }
            }

        })

        // Undoing a like shows the loaded likes value again, 10 in the example above, and clears
        // likeFlag; a false result restores the filled icon and leaves likeFlag unchanged.
        detailsViewModel.deletedFromLikeList.observe(this, Observer {
            if (it != null) {
                if (it) {
                    Toast.makeText(
                        activity,
                        root.context?.resources?.getString(R.string.deleted_from_like),
                        Toast.LENGTH_LONG
                    ).show()
                    val drawable = ContextCompat.getDrawable(root.context, R.drawable.ic_like)
                    root.likesImage.setImageDrawable(drawable)
                    likeFlag = false
                    if (::contentItemLocal.isInitialized) {
                        root.likesTextView.text = "${contentItemLocal.likes}"

                    }
                } else {
                    Toast.makeText(
                        activity,
                        root.context?.resources?.getString(R.string.added_to_like),
                        Toast.LENGTH_LONG
                    ).show()

                    val drawable = ContextCompat.getDrawable(root.context, R.drawable.ic_like_fill)
                    root.likesImage.setImageDrawable(drawable)
                }
            }
        })

        // true empties the heart and clears favFlag; false shows the filled heart again and leaves
        // favFlag unchanged.
        detailsViewModel.deletedFromFavList.observe(this, Observer {
            if (it != null) {
                if (it) {
                    Toast.makeText(
                        activity,
                        root.context?.resources?.getString(R.string.deleted_from_favourite),
                        Toast.LENGTH_LONG
                    ).show()
                    val drawable = ContextCompat.getDrawable(root.context, R.drawable.empty_heart)
                    root.favImageView.setImageDrawable(drawable)
                    favFlag = false
                } else {
                    Toast.makeText(
                        activity,
                        root.context?.resources?.getString(R.string.added_to_favourite),
                        Toast.LENGTH_LONG
                    ).show()
                    val drawable = ContextCompat.getDrawable(root.context, R.drawable.heart_filled)
                    root.favImageView.setImageDrawable(drawable)
                }
            }
        })

        // Main binding of a loaded item. The order matters: the episode, recommendation and
        // header-play setup below replace listeners and visibilities set by earlier steps.
        detailsViewModel.contentData.observe(this, Observer {
            contentItemLocal = it
            url = it.videoUrl ?: ""
            root.likesTextView.text = "${it.likes}"
            root.ratingTextView.text = "${it.rating}"
            // favorite and like are nullable, so any null value is treated the same as false.
            if (it.favorite == true) {
                favFlag = true
                root.favImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.heart_filled
                    )
                )
            } else {
                root.favImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.empty_heart
                    )
                )
                favFlag = false
            }

            if (it.like == true) {
                likeFlag = true

                root.likesImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_like_fill
                    )
                )
            } else {
                root.likesImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_like
                    )
                )
                likeFlag = false
            }
            // Only the code en selects the English fields and labels; any other language code
            // falls through to the Arabic ones.
            if (detailsViewModel.getUserLanguage() == "en") {
                root.toolBarTitle.text = it.name_en
                root.contentTitle.text = it.name_en
                setContentData(root, it)
                root.descTextView.text = it.description_en
                root.castTextView.text = "Cast : ${it.cast_en}"
                // The continue-watching row is filled only when progressDTO is present, and it is
                // hidden otherwise; the percentage is converted with toInt before it is set on the
                // progress bar.
                if (it.progressDTO != null) {
                    root.continueWatchingString.text =
                        "Continue Watching\n" + it.progressDTO!!.nameEn
                    root.timeLifting.text =
                        "remaining " + it.progressDTO!!.timeLeftEn
                    root.progress.progress =
                        it.progressDTO!!.progress_percentage.toInt()
                } else {
                    root.continueWatching.visibility = View.GONE

                }
            } else {
                root.toolBarTitle.text = it.name_ar
                root.contentTitle.text = it.name_ar
                setContentData(root, it)
                root.descTextView.text = it.description_ar
                root.castTextView.text = "طاقم العمل : ${it.cast_ar}"
                if (it.progressDTO != null) {
                    root.continueWatchingString.text =
                        "مواصلة المشاهدة \n" + it.progressDTO!!.nameAr
                    root.timeLifting.text =
                        "متبقي " + it.progressDTO!!.timeLeftAr
                    root.progress.progress =
                        it.progressDTO!!.progress_percentage.toInt()
                } else {
                    root.continueWatching.visibility = View.GONE

                }
            }
            // The cast text set above is hidden when castList is null or empty; otherwise it is
            // rebuilt here as the label followed by the localized names joined by commas.
            if (it.castList == null || it.castList!!.isEmpty()) {
                root.castTextView.visibility = View.GONE
            } else {
                root.castTextView.visibility = View.VISIBLE
                val fullString = StringBuilder()
                fullString.clear()
                if (detailsViewModel.getUserLanguage() == "en") {
                    fullString.append("Cast : ")

                } else {
                    fullString.append("طاقم العمل : ")

                }
                fullString.append(if (it.castList != null) it.castList!!
                    .map { cast ->
                        when {
                            detailsViewModel.getUserLanguage() == "en" -> cast.nameEn
                            else -> cast.nameAr
                        }
                    }
                    .joinToString(",") else null
                )
                val spannableString = SpannableString(fullString)

                var startIndex: Int
                try {
                    // the first name starts right after the cast label
                    when {

                        detailsViewModel.getUserLanguage() == "en" -> {
                            // startIndex is where the first name's clickable span begins, and it
                            // depends on the label length in each language.
                            startIndex = 6
                        }
                        else -> {
                            startIndex = 12

                        }
                    }

                    // Each span ends at the name's indexOf plus its length, and the next start
                    // skips the comma after it. With the names Ali and Sara the text is Cast :
                    // Ali,Sara, giving spans 6 to 10 and 11 to 15. A setSpan failure is caught and
                    // printed, and spans set before it stay.
                    for (item in it.castList!!) {
                        if (detailsViewModel.getUserLanguage() == "en") {
                            spannableString.setSpan(
                                myClickableSpan(
                                    activity!!,
                                    item.nameEn
                                ),
                                startIndex,
                                fullString.indexOf(item.nameEn) + item.nameEn.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            startIndex = fullString.indexOf(item.nameEn) + item.nameEn.length + 1
                        } else {
                            spannableString.setSpan(
                                myClickableSpan(activity!!, item.nameAr),
                                startIndex,
                                fullString.indexOf(item.nameAr) + item.nameAr.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            startIndex = fullString.indexOf(item.nameAr) + item.nameAr.length + 1
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var colorFore =
                    ForegroundColorSpan(Color.WHITE)
                // The white color span is applied after the clickable spans, over the whole text.
                spannableString.setSpan(
                    colorFore,
                    0,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) //white foreground color for the whole text

                root.castTextView.text = spannableString
                root.castTextView.movementMethod =
                    LinkMovementMethod.getInstance() //to be able to make our clickable text to be clickable
            }
            root.contentImage.loadImg(it.imageUrl ?: "")

            // The tabs are shown only when both episodes and recommendations exist; the branches
            // further down hide them again in the other cases.
            if (it.contentFilesEpisodesDTOs.isNotEmpty() && it.recommendedContents.isNotEmpty()) {
                root.tabs.visibility = View.VISIBLE
            }

            // setEpisodes may install a playLayout listener; setupOnClickHeaderImage, called
            // further down, replaces it whenever contentUrl is non-empty, because
            // setOnClickListener keeps only the last listener set.
            setEpisodes(root, it.contentFilesEpisodesDTOs)
            // The avatar text falls back to the name saved in preferences; the background is
            // tinted with the profile color or a fixed default, and Color.parseColor throws on a
            // malformed color string.
            root.commentUserName.text = it.userImageDetails?.profileBGName ?: AppPreferencesHelper(activity!!).getName()
            val colorWrap = DrawableCompat.wrap(root.commentUserName.background)
            DrawableCompat.setTint(colorWrap, Color.parseColor(it.userImageDetails?.profileBGColor ?: "#9F1F63"))
            root.commentUserName.background = colorWrap

            // Opens CommentsActivity to write a comment, passing the content id and the profile
            // name.
            root.addCommentLayout.setOnClickListener { _ ->
                startActivity(
                    Intent(activity, CommentsActivity::class.java)
                        .putExtra("id", it.id)
                        .putExtra("name", it.userImageDetails?.profileBGName)
                )
            }
            root.seeMore.setOnClickListener { _ ->
                startActivity(
                    Intent(activity, CommentsActivity::class.java)
                        .putExtra("id", it.id)
                        .putExtra("showComments", true)
                        .putExtra("name", contentItemLocal.userImageDetails?.profileBGName)

                )
            }
            // The comments header shows the comments section and hides every episode, trailer and
            // recommendation line and list.
            root.comments.setOnClickListener {
                root.commentsLine.visibility = View.VISIBLE
                root.commentsLayout.visibility = View.VISIBLE

                root.episodeLine.visibility = View.GONE
                root.trailerLine.visibility = View.GONE
                root.recommendationLine.visibility = View.GONE
                root.trailersRecyclerView.visibility = View.GONE
                root.recommendedRecyclerView.visibility = View.GONE
                root.episodesRecyclerView.visibility = View.GONE
            }
            val recommendedContents = it.recommendedContents
            // With recommendations, only the grid is set up. Without them, the tabs are hidden and
            // a plain episodes header is shown instead, which reopens the episodes list and closes
            // the comments and trailers when tapped.
            if (recommendedContents.isNotEmpty()) {
                setupRecommendedRecyclerView(root, recommendedContents)
            } else {
                root.tabs.visibility = View.GONE
                root.episodesTextView.visibility = View.VISIBLE
                root.episodeLine.visibility = View.VISIBLE
                root.episodesTextView.setOnClickListener {
                    root.episodeLine.visibility = View.VISIBLE
                    root.trailerLine.visibility = View.GONE
                    root.recommendationLine.visibility = View.GONE
                    root.trailersRecyclerView.visibility = View.GONE
                    root.episodesRecyclerView.visibility = View.VISIBLE
                    root.commentsLine.visibility = View.GONE
                    root.commentsLayout.visibility = View.GONE

                }
                showEpisodesRecyclerView(root)
            }


            setupOnClickHeaderImage(root, it)
            // The preview is scheduled only for a non-empty videoUrl. The timer fires on an io
            // scheduler and is observed on the main thread, where the player is made visible
            // before playVideo, which would otherwise return early on a GONE view. The error
            // consumer swallows timer errors.
            if (it.videoUrl.isNullOrEmpty()) {
                root.player_view.visibility = View.GONE
            } else {
                val contentItem = it
                val playbackTimerAction: (Long) -> Unit = {
                    root.player_view.visibility = View.VISIBLE
                    playVideo(contentItem.videoUrl ?: "", root.player_view)
                }
                val playbackTimerError: (Throwable) -> Unit = {
                }
                // Disposing the previous timer means only the newest content load can start the
                // preview.
                playbackTimerDisposable?.dispose()
                playbackTimerDisposable = Observable.timer(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        playbackTimerAction,
                        playbackTimerError
                    )
            }
            // When there are neither episodes nor recommendations, all section headers are hidden,
            // overriding what setEpisodes and the recommendation branch made visible.
            if (it.contentFilesEpisodesDTOs.isEmpty() && it.recommendedContents.isEmpty()) {
                root.tabs.visibility = View.GONE
                root.episodesTextView.visibility = View.GONE
                root.recommendedTextView.visibility = View.GONE
            }

        })
        // Trailers arrive separately from the content data; setTrailers only shows the trailer
        // header and leaves the list empty until that header is tapped.
        detailsViewModel.trailerData.observe(this, Observer {
            setTrailers(root, it)
        })
    }

    /**
     * With a contentUrl, tapping play stops the header preview and asks the view model to check
     * permission for a one-item list at position 0, using the title in the user's language.
     * Without one, playLayout keeps whatever listener setEpisodes set, if any.
     */
    private fun setupOnClickHeaderImage(root: View, contentItem: ContentItem) {
        if (!contentItem.contentUrl.isNullOrEmpty()){
            root.playLayout.setOnClickListener {
                scrollStopHeaderVideo = false
                releasePlayer(playerView)
                if (detailsViewModel.getUserLanguage() == "en") {
                    detailsViewModel.checkUserPermission(
                        contentItem.free,
                        contentItem.id ?: "",
                        contentItem.name_en ?: "",
                        listOf(contentItem),
                        0
                    )
                } else {
                    detailsViewModel.checkUserPermission(
                        contentItem.free,
                        contentItem.id ?: "",
                        contentItem.name_ar ?: "",
                        listOf(contentItem),
                        0
                    )
                }
            }
        }

        // Continue watching simply replays a click on playLayout, so it does whatever the current
        // playLayout listener does, and nothing when none is set.
        root.continueWatching.setOnClickListener {
            root.playLayout.performClick()
        }
    }

    /**
     * With episodes, playLayout starts the first one through checkUserPermission with the whole
     * list and position 0. Without episodes, the tabs are hidden and the recommendations header
     * and list are shown instead.
     */
    private fun setEpisodes(root: View, episodes: List<ContentItem>) {
        if (episodes.isNotEmpty()) {
            setupEpisodesRecyclerView(root, episodes)
            root.playLayout.setOnClickListener {
                scrollStopHeaderVideo = false
                releasePlayer(playerView)
                if (detailsViewModel.getUserLanguage() == "en") {
                    detailsViewModel.checkUserPermission(
                        episodes[0].free,
                        episodes[0].id ?: "",
                        episodes[0].name_en ?: "",
                        episodes,
                        0
                    )
                } else {
                    detailsViewModel.checkUserPermission(
                        episodes[0].free,
                        episodes[0].id ?: "",
                        episodes[0].name_ar ?: "",
                        episodes,
                        0
                    )
                }
            }
        } else {

            root.tabs.visibility = View.GONE
            root.recommendedTextView.visibility = View.VISIBLE
            root.recommendationLine.visibility = View.VISIBLE
            root.recommendedTextView.setOnClickListener {
                root.episodeLine.visibility = View.GONE
                root.trailerLine.visibility = View.GONE
                root.recommendationLine.visibility = View.VISIBLE
                root.recommendedRecyclerView.visibility = View.VISIBLE
                root.trailersRecyclerView.visibility = View.GONE
                root.commentsLine.visibility = View.GONE
                root.commentsLayout.visibility = View.GONE

            }
            showRecommendedRecyclerView(root)
        }
    }

    private fun setTrailers(root: View, episodes: List<ContentItem>) {
        // The trailer header appears only when trailers exist. The adapter is built and filled on
        // each tap of that header, and a trailer tap goes straight to hasTrailerPermissionSuccess
        // without a checkUserPermission call.
        if (episodes.isNotEmpty()) {

            root.trailer.visibility = View.VISIBLE
            root.trailer.setOnClickListener {
                root.episodeLine.visibility = View.GONE
                root.trailerLine.visibility = View.VISIBLE
                root.recommendationLine.visibility = View.GONE
                root.trailersRecyclerView.visibility = View.VISIBLE
                root.recommendedRecyclerView.visibility = View.GONE
                root.episodesRecyclerView.visibility = View.GONE
                root.commentsLine.visibility = View.GONE
                root.commentsLayout.visibility = View.GONE

                trailersAdapter = root.trailersRecyclerView.setUp(
                    mutableListOf<EpisodeItemViewEntity>(),
                    { trailer ->
                        if (detailsViewModel.getUserLanguage() == "en") {
                            findViewById<TextView>(R.id.episodeTitleTextView).text = trailer.name_en
                            findViewById<TextView>(R.id.episodeDescTextView).text = trailer.description_en
                        } else {
                            findViewById<TextView>(R.id.episodeTitleTextView).text = trailer.name_ar
                            findViewById<TextView>(R.id.episodeDescTextView).text = trailer.description_ar
                        }
                        findViewById<ImageView>(R.id.episode_imageView).loadImg(trailer.imageUrl ?: "")
                    },
                    { index ->
                        if (detailsViewModel.getUserLanguage() == "en") {
                            hasTrailerPermissionSuccess(episodes[index].nameEn ?: "", episodes, index)
                        } else {
                            hasTrailerPermissionSuccess(episodes[index].nameAr ?: "", episodes, index)
                        }
                    }
                )
                setTrailerItems(episodes)
            }
        }

    }

    /**
     * Builds the line "year, category , time" and replaces every comma with a colored dash in
     * HTML. The item's category is used, or contentData's when it is empty. Example: year 2020,
     * category Drama, duration 95 gives 2020, Drama, 1:35:00 with dashes in place of the commas.
     */
    private fun setContentData(root: View, contentItem: ContentItem) {
        val lang = detailsViewModel.getUserLanguage()
        // The duration text is read as minutes with toLong, and a null duration counts as 0.
        val time= timeUnitToFullTime(contentItem.duration?.toLong() ?: 0L, TimeUnit.MINUTES)

        if (lang == "en") {
            if (contentItem.category_en != null && !contentItem.category_en
                    .isNullOrEmpty()) {
                root.catAndGenreTextView.text = Html.fromHtml(
                    "${contentItem.productionYear}, ${contentItem.category_en}  ,  ${ time}"
                        .replace(
                            ",",
                            "<font size='15' color='#880F50'><big>-</big></font>"
                        )
                )
            } else
                root.catAndGenreTextView.text = Html.fromHtml(
                    "${contentItem.productionYear}, ${contentData.category_en}  ,  ${ time}"
                        .replace(
                            ",",
                            "<font size='15' color='#880F50'><big>-</big></font>"
                        )
                )
        } else {
            if (contentItem.category_ar != null && !contentItem.category_ar
                    .isNullOrEmpty()) {
                root.catAndGenreTextView.text = Html.fromHtml(
                    "${contentItem.productionYear}, ${contentItem.category_ar}  ,  ${ time}"
                        .replace(
                            ",",
                            "<font size='15' color='#880F50'><big>-</big></font>"
                        )
                )
            } else
                root.catAndGenreTextView.text = Html.fromHtml(
                    "${contentItem.productionYear}, ${contentData.category_ar}  ,  ${ time}"
                        .replace(
                            ",",
                            "<font size='15' color='#880F50'><big>-</big></font>"
                        )
                )
        }
    }
    /**
     * Splits a duration into days, hours, minutes and seconds but never prints days. 95 minutes
     * gives 1:35:00, 45 gives 45:00, 0 gives 00, and 1500 minutes (one day and one hour) gives
     * 1:00:00.
     */
    private fun timeUnitToFullTime(time: Long, fromTimeUnit: TimeUnit): String {
        val days = fromTimeUnit.toDays(time)
        val hours = fromTimeUnit.toHours(time) % 24
        val minutes = fromTimeUnit.toMinutes(time) % 60
        val seconds = fromTimeUnit.toSeconds(time) % 60
        return when {
            hours > 0 -> String.format("%d:%02d:%02d", hours, minutes, seconds)
            minutes > 0 -> String.format("%d:%02d", minutes, seconds)
            else -> String.format("%02d", seconds)
        }
    }
    /**
     * Stops the header preview whenever the host activity pauses; playback resumes only when a
     * later content load schedules it again.
     */
    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        Log.v("offfff", "pause")
        if (::playerView.isInitialized) {
            releasePlayer(playerView)

        }
    }


    /**
     * Wires the share, favourite, like and back actions and the collapsing toolbar title.
     * Everything runs inside one try, so any exception is logged with its message and the
     * remaining steps are skipped.
     */
    private fun initUI(root: View) {

        try {
            playerView = root.player_view
            root.shareTextView.setOnClickListener {
                if (::contentData.isInitialized) actionShareApp(contentData.id ?: "")
            }
            root.shareImageView.setOnClickListener {
                if (::contentData.isInitialized) actionShareApp(contentData.id ?: "")
            }
            root.favLayout.setOnClickListener {
                this.favAction(root)
            }
            root.favImageView.setOnClickListener {
                this.favAction(root)
            }

            root.likesLin.setOnClickListener {
                this.likeAction(root)
            }

            // the toolbar title is shown only while the app bar is fully collapsed
            root.app_bar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                    root.toolBarTitle.visibility = View.VISIBLE
                } else {
                    root.toolBarTitle.visibility = View.GONE
                }
            })
            root.backFrame.setOnClickListener {
                activity?.onBackPressed()
            }
            root.contentImage.loadImg(contentData.imageUrl ?: "")
        } catch (e: Exception) {
            e.message?.let {
                Log.d("DetailsFragment", it)

            }
        }
    }

    /**
     * A subscriber with an empty id is asked to log in; a null subscriberId does not match that
     * check and goes on to the add or delete branch. favFlag chooses deleteFromFav or addToFav,
     * and only the add is guarded by isInitialized.
     */
    private fun favAction(root: View) {
        if (detailsViewModel.getUserData().subscriberId?.isEmpty() == true) {
            root.context?.let {
                Toast.makeText(
                    it,
                    it.resources?.getString(R.string.login_to_see_your_fav_list),
                    Toast.LENGTH_LONG
                ).show()
                startActivity(Intent(activity, LoginNewPhoneActivity::class.java))
                activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)

            }
        } else {
            if (favFlag) {
                detailsViewModel.deleteFromFav(contentData.id ?: "")
            } else {
                if (::contentData.isInitialized)
                    detailsViewModel.addToFav(contentData.id ?: "")
            }

        }
    }

    /**
     * Same login gate as favAction but without a toast. Nothing is sent until contentData is set,
     * and likeFlag chooses between deleteFromLike and addToLike.
     */
    private fun likeAction(root: View) {
        if (detailsViewModel.getUserData().subscriberId?.isEmpty() == true) {
            root.context?.let {
                startActivity(Intent(activity, LoginNewPhoneActivity::class.java))
                activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)

            }
        } else {
            if (!::contentData.isInitialized) return
            if (likeFlag) {
                detailsViewModel.deleteFromLike(contentData.id ?: "")
            } else {
                detailsViewModel.addToLike(contentData.id ?: "")

            }
        }
    }

    /**
     * Inflates the tab layout into a TextView carrying the given string and logs that string.
     */
    private fun inflateTab(root: View, title: Int): TextView {
        val viewTab = root.tabs.inflate(R.layout.tab_item_layout) as TextView
        Log.d("Details", root.context.getString(title))
        viewTab.text = root.context.getString(title)
        return viewTab
    }

    /**
     * Custom views go on the first two tabs; a missing tab at either index is skipped by the
     * null-safe call.
     */
    private fun initializeTabLayout(root: View) {
        root.tabs.getTabAt(0)?.customView = inflateTab(root, R.string.episodes)
        root.tabs.getTabAt(1)?.customView = inflateTab(root, R.string.recommended)
    }

    /**
     * A selected tab gets white text and no compound drawables, and an unselected one gets
     * translucent white. Position 0 shows the episodes list and any other position shows the
     * recommendations; reselecting does nothing.
     */
    private fun setTabViews(root: View) {
        root.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tabItemView)
                    ?.setTextColor(Color.parseColor("#B3FFFFFF"))
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                tab.customView?.findViewById<TextView>(R.id.tabItemView)
                    ?.setTextColor(Color.parseColor("#FFFFFFFF"))
                tab.customView?.findViewById<TextView>(R.id.tabItemView)
                    ?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                if (tab.position == 0) {
                    this@DetailsFragment.showEpisodesRecyclerView(root)
                } else {
                    this@DetailsFragment.showRecommendedRecyclerView(root)

                }
            }

        })
    }

    /**
     * showEpisodesRecyclerView and showRecommendedRecyclerView keep the two lists mutually
     * exclusive; the trailer list and comments are left untouched.
     */
    private fun showEpisodesRecyclerView(root: View) {
        root.episodesRecyclerView.visibility = View.VISIBLE
        root.recommendedRecyclerView.visibility = View.GONE
    }

    private fun showRecommendedRecyclerView(root: View) {
        root.recommendedRecyclerView.visibility = View.VISIBLE
        root.episodesRecyclerView.visibility = View.GONE
    }

    /**
     * Row taps pass the tapped index and the full episode list to checkUserPermission, so the
     * player can start at that episode.
     */
    private fun setupEpisodesRecyclerView(root: View, episodes: List<ContentItem>) {
        episodesAdapter =
            root.episodesRecyclerView.setUp(mutableListOf<EpisodeItemViewEntity>(), { episode ->
                if (detailsViewModel.getUserLanguage() == "en") {
                    findViewById<TextView>(R.id.episodeTitleTextView).text =
                        episode.name_en
                    findViewById<TextView>(R.id.episodeDescTextView).text =
                        episode.description_en
                } else {
                    findViewById<TextView>(R.id.episodeTitleTextView).text =
                        episode.name_ar
                    findViewById<TextView>(R.id.episodeDescTextView).text =
                        episode.description_ar
                }

                findViewById<ImageView>(R.id.episode_imageView)
                    .loadImg(episode.imageUrl ?: "")

            }, { index ->
                if (detailsViewModel.getUserLanguage() == "en") {
                    detailsViewModel.checkUserPermission(
                        episodes[index].free,
                        episodes[index].id ?: "",
                        episodes[index].name_en ?: "",
                        episodes,
                        index
                    )
                } else {
                    detailsViewModel.checkUserPermission(
                        episodes[index].free,
                        episodes[index].id ?: "",
                        episodes[index].name_ar ?: "",
                        episodes,
                        index
                    )
                }
            })
        setEpisodesItems(episodes)
    }

    /**
     * A duration gets the localized minutes suffix unless it is null, empty or the text null; for
     * example, 45 becomes 45 followed by that suffix.
     */
    private fun setEpisodesItems(episodes: List<ContentItem>) {
        episodesAdapter.update(episodes.map {
            var contentDuration: String? = it.duration
            if (contentDuration != null && contentDuration.isNotEmpty() && contentDuration != "null" )
                contentDuration += getString(R.string.min)

            EpisodeItemViewEntity(
                id = it.id,
                imageUrl = it.imageUrl,
                name_en = it.name_en,
                name_ar = it.name_ar,
                contentUrl = it.contentUrl,
                duration = contentDuration,
                description_en = it.description_en,
                description_ar = it.description_ar,
            ) })
    }

    /**
     * Same mapping as setEpisodesItems, but it reads the nameEn, nameAr, descriptionEn and
     * descriptionAr fields, the ones trailers fill.
     */
    private fun setTrailerItems(episodes: List<ContentItem>) {
        trailersAdapter.update(episodes.map {
            var contentDuration: String? = it.duration
            if (contentDuration != null && contentDuration.isNotEmpty() && contentDuration != "null" )
                contentDuration += getString(R.string.min)
            EpisodeItemViewEntity(
                id = it.id,
                imageUrl = it.imageUrl,
                name_en = it.nameEn,
                name_ar = it.nameAr,
                contentUrl = it.contentUrl,
                duration = contentDuration,
                description_en = it.descriptionEn,
                description_ar = it.descriptionAr
            )
        })
    }


    /**
     * Three-column grid of recommendation images. The tapped index is ignored: the mapper receives
     * this, and the result goes to MainActivity.onItemClicked, so the host activity has to be a
     * MainActivity or the cast throws.
     */
    private fun setupRecommendedRecyclerView(root: View, recommendedList: List<ContentItem>) {
        videoContentAdapter = root.recommendedRecyclerView.setUp(
            mutableListOf<VideoItemViewEntity>(),
            { video ->
                findViewById<ImageView>(R.id.videoImageView).loadImg(video.imageUrl ?: "")
            },
            { _ ->
                (activity as MainActivity).onItemClicked(ContentMapper.fromRecommendedToItemViewEntity(this))
            },
            manager = GridLayoutManager(root.context, 3)
        )
        setRecommendedItems(recommendedList)
    }

    /**
     * Only the id, names, image and free flag are carried into each grid item.
     */
    private fun setRecommendedItems(episodes: List<ContentItem>) {
        videoContentAdapter.update(episodes.map {
            VideoItemViewEntity(
                id = it.id,
                name_ar = it.name_ar,
                name_en = it.name_en,
                imageUrl = it.imageUrl,
                free = it.free,
            )
        })
    }

    /**
     * Navigator error callback; it has no effect on this screen.
     */
    override fun onErrorOccoured() {

    }

    /**
     * Navigator callback for an empty favourite list; it has no effect on this screen.
     */
    override fun noFavouriteListFound() {

    }



    /**
     * Shares a web link built from the content id through the system chooser; any exception is
     * swallowed, so a failed share does nothing.
     */
    private fun actionShareApp(contentId: String) {
        try {
            val sharingUrl = "http://play.streaming.example/#/contentDetails/" + contentId + "?type=contentDetails"
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                putExtra(Intent.EXTRA_TEXT, sharingUrl)
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)))
        } catch (ignored: Exception) {
        }


    }

    override fun getLayout(): Int {
        return R.layout.fragment_details
    }

    /**
     * Uses the same request code that onActivityResult checks, so the login result is handled
     * there.
     */
    private fun openSignUpActivity() {
        if (activity != null) {
            startActivityForResult(
                Intent(activity, LoginNewPhoneActivity::class.java),
                225
            )
            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)

        }
    }

    /**
     * Saves the requested item list and position before launching login with type free, because
     * onActivityResult needs them to start playback afterwards.
     */
    override fun openFreeContent(contentTitle: String, contentList: List<ContentItem>, position: Int) {
        this.contentTitle = contentTitle
        this.contentList = contentList
        this.position = position
        val intent = Intent(activity, LoginNewPhoneActivity::class.java)
        intent.putExtra("type", "free")
        startActivityForResult(intent, 225)
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
    }

    /**
     * Acts only on request 225 with RESULT_OK. loginSuccess with contentType free replays the
     * saved request; any other loginSuccess opens subscriptions only when paymentStatus is false.
     * register and verifySuccess replay free content and otherwise always open subscriptions.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 225 && resultCode == Activity.RESULT_OK){
            data?.let { dataBaack ->
                if (dataBaack.extras?.getString("type", "") == "loginSuccess"){
                    val model = dataBaack.extras?.getParcelable<LoginDataModel>("data")
                    if (dataBaack.extras?.getString("contentType") == "free"){
                        hasPermissionSuccess(contentTitle, contentList, position)
                    }else{
                        if (model?.paymentStatus ==  false) {
                            startActivity(Intent(activity, SubscriptionActivity::class.java))
                            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
                        }
                    }
                } else if (dataBaack.extras?.getString("type", "") == "register" || dataBaack.extras?.getString("type", "") == "verifySuccess" ){

                    if (dataBaack.extras?.getString("contentType") == "free"){
                        hasPermissionSuccess(contentTitle, contentList, position)
                    }else{
                        val model = dataBaack.extras?.getParcelable<RegisterDataModel>("data")
                        startActivity(Intent(activity, SubscriptionActivity::class.java))
                        activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
                    }
                }
            }
        }
    }

    /**
     * The navigator's login request opens the sign-up screen for a result.
     */
    override fun openLogin() {
        openSignUpActivity()
    }

    fun playVideo(url: String, player_view: PlayerView) {
        // Returns without building a player when the URL is empty or the view is GONE, which is
        // why the timer action makes the view visible first.
        if (url.isEmpty() || player_view.visibility == View.GONE)
            return
        val mp4VideoUri = Uri.parse(url)
        initPlayer(mp4VideoUri,player_view)
        player_view.player?.let {
            it.playWhenReady = true

        }
        // The controls are hidden so the preview plays without the player's overlay.
        player_view.hideController()
    }

    /**
     * Only stops playback; the player stays attached to the view until initPlayer or onDestroy
     * releases it.
     */
    fun releasePlayer(player_view: PlayerView) {
        player_view.player?.stop()
    }
    /**
     * Builds a new adaptive-track player for the given URI, treated as an HLS stream, and attaches
     * it to the view. The view's previous player is released first, so only one player instance is
     * active at a time.
     */
    private fun initPlayer(mp4VideoUri: Uri,playerView: PlayerView) {

        //bandwidth meter to measure and adapt to changes in network conditions during playback
        val bandwidthMeterA = DefaultBandwidthMeter.Builder(context!!).build();

        //track selector that will be used to create the player
        val trackSelector = DefaultTrackSelector(context!!, AdaptiveTrackSelection.Factory());
        // A new player is created on every call; the one it replaces is released first.
        playerView.player?.release()
        // Default renderers and load control are used, so buffering follows the library defaults.
        val renderersFactory = DefaultRenderersFactory(context!!)
        val loadControl = DefaultLoadControl()
        //create the player
        player= SimpleExoPlayer.Builder(context!!,renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build()

        playerView.requestFocus()

        playerView.player = player

        // The buffering spinner is shown every time the player buffers, whether or not playback
        // was requested.
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);

        //init Data Source Factory
        val mediaDataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            context!!,
            Util.getUserAgent(context!!, "exoplayer2example"),
            bandwidthMeterA
        )

        //Create media source
        val videoSource = HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(mp4VideoUri))
        HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(mp4VideoUri))
        val mediaSource: MediaSource = videoSource
        // Wraps the same HLS source so that, after an error, the stream restarts and repeats
        // indefinitely.
        val loopingSource = LoopingMediaSource(mediaSource)

        //Prepare the player with the video source
        player.prepare(mediaSource)
        // The listener stays attached, so each later playback error stops and re-prepares the
        // looping source again.
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                player.stop()
                player.prepare(loopingSource)

            }

            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
            }


            override fun onTracksChanged(
                tracks: Tracks
            ) {

            }

        })

        playerView.getPlayer()?.getDuration();

    }

    /**
     * Navigator callback that opens the subscription screen with the slide-up transition.
     */
    override fun openBundle() {
        startActivity(Intent(activity, SubscriptionActivity::class.java))
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)

    }

    /**
     * Opens the 3gp player when the selected item's quality is 3gp, and the normal player
     * otherwise. Both get the parent contentData id and the position, not the selected item's id,
     * and the title is not used.
     */
    override fun hasPermissionSuccess(title: String, contentList: List<ContentItem>, position: Int) {
        if (contentList[position].quality == "3gp") {
            val bundle = Bundle().apply {
                putString(NormalPlayerScreen.CONTENT_ID, contentData.id)
                putInt(NormalPlayerScreen.CURRENT_POSITION, position)
            }
            (activity as MainActivity).addFragment(Player3gpScreen(bundle))
        }else{
            val bundle = Bundle().apply {
                putString(NormalPlayerScreen.CONTENT_ID, contentData.id)
                putInt(NormalPlayerScreen.CURRENT_POSITION, position)
            }
            (activity as MainActivity).addFragment(NormalPlayerScreen(bundle))

        }
    }

    /**
     * Like hasPermissionSuccess, but the bundle carries the selected trailer's own id together
     * with its position.
     */
    override fun hasTrailerPermissionSuccess(title: String, contentList: List<ContentItem>, position: Int) {
        if (contentList[position].quality == "3gp") {
            val bundle = Bundle().apply {
                putString(NormalPlayerScreen.CONTENT_ID, contentList[position].id)
                putInt(NormalPlayerScreen.CURRENT_POSITION, position)
            }
            (activity as MainActivity).addFragment(Player3gpScreen(bundle))
        }else{
            val bundle = Bundle().apply {
                putString(NormalPlayerScreen.CONTENT_ID, contentList[position].id)
                putInt(NormalPlayerScreen.CURRENT_POSITION, position)
            }
            (activity as MainActivity).addFragment(NormalPlayerScreen(bundle))
        }
    }

    /**
     * Event posted to the EventBus from onDestroy with play set to true.
     */
    data class Play(var play: Boolean)
}
