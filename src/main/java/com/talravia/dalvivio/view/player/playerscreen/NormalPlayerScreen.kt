/*
 * Plays a video in full-screen landscape and reports how much of it the user watched, as a
 * Conductor controller that the view model calls back through PlayerNavigator. The stream comes
 * from one of three sources, chosen in getData on each resume: a ContentItem passed in the
 * arguments, a room ContentFile, or a content id that the view model loads and returns through
 * onGetContentDataSuccess. Every path builds an ExoPlayer with its own DefaultTrackSelector and an
 * HLS source, then fills the shared quality list and auto format from the first track change.
 * Position and watched time are kept in the view model and in the viewed-millisecond fields, and
 * are sent on screen-off, item change and destroy. The player must be built before
 * sendUserActivity or the quality menu can do anything, and releasePlayer nulls it so later checks
 * see no player.
 */
package com.talravia.dalvivio.view.player.playerscreen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout

import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.data.api.ContentFile
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.player.FormatMapper
import com.talravia.dalvivio.view.player.ResolutionItemViewEntity
import com.talravia.dalvivio.view.player.ResolutionMenu
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.bluelinelabs.conductor.Controller
import com.facebook.appevents.AppEventsLogger
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Format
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
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_player.view.*

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Also registers itself for memory callbacks, so low-memory events can finish the activity or
 * release the player.
 */
class NormalPlayerScreen(bundle: Bundle? = null) : BaseController(bundle), PlayerNavigator, ComponentCallbacks2 {
    private var isDataLoaded = false
    /**
     * Item now shown; set either from the "contentItem" argument or from the view model's result,
     * and read by initPlayer, the skip-intro logic and sendUserActivity.
     */
    private var contentItem: PlayerViewEntity? = null
    /**
     * Window in milliseconds: a second tap on a seek frame within 1500 ms of the recorded tap
     * seeks instead of hiding the controls.
     */
    private val doubleClickDelta = 1500
    /**
     * Time of the last tap that hid the controls; shared by the backward and forward frames, so a
     * backward tap followed within 1.5 s by a forward tap seeks forward.
     */
    var lastClickTime: Long = 0
    @Inject
    lateinit var viewmodel: PlayerViewModel
    private lateinit var screenView: View
    /**
     * Format chosen from the quality menu, or the first selection's format when the track list is
     * first filled.
     */
    private var selectedFormat: Format? = null
    /**
     * First format the adaptive selector picked; it is set once and shown as the default in the
     * quality menu.
     */
    private var autoQuality: Format? = null
    /**
     * Up to four formats taken from the first track selection; it is filled only while empty.
     */
    private val listOfFormats: MutableList<Format> = mutableListOf()
    private var contentId: String = ""
    private var edisodeId: String = ""
    private var currentPosition = 0
    private var currentTime = 0
    private lateinit var trackSelector: DefaultTrackSelector
    private var player: SimpleExoPlayer? = null
    lateinit var player_view: PlayerView
    /**
     * Milliseconds counted since playback last became ready; added to totalViewedMilisec and reset
     * to zero on pause.
     */
    var viewedMilisec = 0L
    /**
     * Sum of the finished playing spans; together with viewedMilisec it gives the watched time
     * that sendUserActivity reports.
     */
    var totalViewedMilisec = 0L
    /**
     * Cold interval that emits 0, 1, 2, … every millisecond; each subscription starts again at 0,
     * so the emitted value tracks the milliseconds since playback resumed.
     */
    var timer: Observable<Long> = Observable.interval(1L, TimeUnit.MILLISECONDS)



    override fun getLayout(): Int =
        R.layout.activity_player

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PlayerViewModel>


    /**
     * True after a screen-off broadcast or activity stop; it keeps onActivityResumed from
     * restarting playback while the screen is off.
     */
    private var screenOff: Boolean = false

    /**
     * Saves the position and reports activity when the screen turns off, then pauses; resumes
     * playback when the screen turns on.
     */
    private val mServiceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals(Intent.ACTION_SCREEN_OFF)) {
                screenOff = true
// Detected screen off
                player?.let {
                    // Splits the position into whole minutes and seconds, e.g. 3,725,000 ms gives
                    // 3725 s, seconds 5, minutes 2 and hours 1, so time is 2 + 60 = 62 minutes
                    // with 5 seconds.
                    val timeInSeconds = it.currentPosition / 1000
                    val secondsDisplay = timeInSeconds % 60
                    val minutesDisplay = (timeInSeconds / 60) % 60
                    val time = minutesDisplay + (timeInSeconds / 3600) % 24 * 60
                    viewmodel.setCurrentItemTimeInMillis(time, secondsDisplay)
                    // Sent before the pause below, while the player still reports the position
                    // being stored.
                    sendUserActivity()
                }
                player?.let {
                    if (player != null) {
                        player?.playWhenReady = false
                    }
                }
            } else if (intent.action.equals(Intent.ACTION_SCREEN_ON)) {
// Detected screen on
                screenOff = false
                player?.let {
                    (player)?.setPlayWhenReady(true)
                }
            }
        }
    }

    /**
     * Argument keys read by getData when it builds the request for the view model.
     */
    companion object {
        var CONTENT_ID: String = "CONTENT_ID"
        var CURRENT_POSITION: String = "CURRENT_POSITION"
        var EPISODE_ID: String = "EPISODE_ID"
        var CURRENT_TIME: String = "CURRENT_TIME"
        val CONTENT_URL = "CONTENT_URL"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {

        // Injection must come first, because the view model is used on the next lines.
        DalvivioApp.appComponent.inject(this)
        activity?.registerComponentCallbacks(this)
        viewmodel.setNavigator(this)
        // The base class inflates the layout given by getLayout.
        screenView = super.onCreateView(inflater, container)

        val screenStateFilter = IntentFilter(Intent.ACTION_SCREEN_ON)
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF)
        // Registration failures are ignored, and onDestroy also wraps unregistering, so a receiver
        // that is missing never stops the screen.
        try {
            activity?.registerReceiver(mServiceReceiver, screenStateFilter)
        } catch (ex: Exception) {
        }
        // Chooses the room branch in getData and sendUserActivity.
        rooms = args.getBoolean("rooms", false)
        player_view = screenView.findViewById(R.id.player_view)
        // Keeps the view across detach, so player_view and its listeners survive until destroy.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        return screenView
    }


    /**
     * Each attach hides the status bar and widget, switches to immersive full screen and
     * landscape, and keeps the screen on during playback.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)

        (activity as MainActivity).hideStatusBar()
        (activity as MainActivity).hideGameBallWidget()

        val decorView: View? = activity?.window?.decorView

        var uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE
        decorView?.systemUiVisibility = uiOptions

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        activity?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    /**
     * Undoes the immersive flags, but landscape and the status bar are restored only in onDestroy.
     */
    override fun onDetach(view: View) {
        super.onDetach(view)

        activity?.unregisterComponentCallbacks(this)

        val decorView: View? = activity?.window?.decorView
        var uiOptions: Int = View.SYSTEM_UI_FLAG_VISIBLE
        decorView?.systemUiVisibility = uiOptions
    }

    /**
     * Final report and cleanup; the order matters because sendUserActivity reports nothing once
     * releasePlayer has set player to null.
     */
    override fun onDestroy() {


        (activity as MainActivity).showStatusBar()


        sendUserActivity()
        try {
            activity?.unregisterReceiver(mServiceReceiver)
        } catch (ex: Exception) {

        }

        timer.unsubscribeOn(Schedulers.io())
        releasePlayer()
        activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        super.onDestroy()
    }

    /**
     * Shows the item once access is granted: it sets episode navigation and the title, logs a play
     * event, and rebuilds the player for the new stream.
     */
    @SuppressLint("SetTextI18n")
    private fun initUi(view: View, item: PlayerViewEntity) {
        // Films have no neighbours; for episodes, previous is hidden at index 0 and next at the
        // last index, e.g. with 5 episodes next is hidden at position 4.
        if (item.isFilm == true) {
            view.next_layout.visibility = View.GONE
            view.previos_layout.visibility = View.GONE
        } else {
            if (item.currentPosition == 0)
                view.previos_layout.visibility = View.GONE
            else view.previos_layout.visibility = View.VISIBLE
            if (item.currentPosition == item.episodeItems?.size?.minus(1)) view.next_layout.visibility =
                    View.GONE else view.next_layout.visibility = View.VISIBLE
        }
        // Only "en" picks the English title; any other language falls back to the Arabic one.
        if (viewmodel.getUserLanguage() == "en") {
            view.player_title_text_view.text = item.itemTitleEn
        } else
            view.player_title_text_view.text = item.itemTitleAr

        // The same event name and bundle go to both analytics loggers.
        val bundle = Bundle()
        bundle.putString("contentName", item.itemTitleAr)
        bundle.putString("geoLocation", AppPreferencesHelper(view.context).getCountryName())
        Firebase.analytics.logEvent("PlayingContent", bundle)
        AppEventsLogger.newLogger(activity!!).logEvent("PlayingContent", bundle)


        // Reports progress of the current item, then asks the view model for the neighbouring
        // episode with no episode id ("-1") and time 0; the result returns through
        // onGetContentDataSuccess.
        view.previos_layout.setOnClickListener {
            sendUserActivity()
            viewmodel.getContentData(item.contentId ?: "", item.currentPosition.minus(1), "-1", 0)
        }

        view.next_layout.setOnClickListener {
            sendUserActivity()
            viewmodel.getContentData(item.contentId ?: "", item.currentPosition.plus(1), "-1", 0)
        }

        // onChangeItem true makes initPlayer build a new player even if one exists.
        releasePlayer()
        val videoUri = Uri.parse(item.contentUrl)
        initPlayer(view, videoUri, true)

    }

    /**
     * Wires the close, quality and seek controls; it is called on every player build, so the
     * listeners are set again each time.
     */
    private fun initView(view: View) {

        view.close_icon_layout.setOnClickListener {
            activity?.onBackPressed()
        }
        view.close_icon.setOnClickListener {
            activity?.onBackPressed()
        }

        view.quality_layout.setOnClickListener {
            showMenuQuality(view.quality_layout)
        }
        // Double tap within doubleClickDelta seeks back 10 s; a single tap hides the controls and
        // restores immersive mode. lastClickTime stays unchanged on a seek, so more taps within
        // 1.5 s of the first keep seeking.
        view.frame_backward.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime < doubleClickDelta) {
                (player?.currentPosition?.minus(10000))?.let {
                    player?.seekTo(
                            it
                    )
                }
            } else {
                lastClickTime = time
                view.player_view.hideController()
                activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)


            }


        }


        // Same as the backward frame, but seeks 10 s forward.
        view.frame_forward.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime < doubleClickDelta) {
                (player?.currentPosition?.plus(10000))?.let { player?.seekTo(it) }
            } else {
                lastClickTime = time
                view.player_view.hideController()
                activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)


            }


        }


    }


    /**
     * Does nothing until onTracksChanged has filled listOfFormats.
     */
    private fun showMenuQuality(view: View) {
        if (listOfFormats.isNotEmpty()) {
            val list = listOfFormats.map { FormatMapper.toViewFormat(it) }
            val resolutionMenu = ResolutionMenu(view.context)
            resolutionMenu.setList(list)
            autoQuality?.let { resolutionMenu.setVideoDefaultFormat(it) }
            resolutionMenu.setWidth(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    140F,
                    view.resources.displayMetrics
                ).toInt()
            )
            resolutionMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            // Picking a format caps both video size and bitrate, so the adaptive selector stays at
            // or below it, e.g. 1280x720 at 2,500,000 bps caps at 720p and shows "720 p".
            resolutionMenu.setOnItemClicked { item: ResolutionItemViewEntity ->
                this.selectedFormat = FormatMapper.toFormat(item)!!

                this.selectedFormat?.let {

                    // Works on the trackSelector of the player now built, because each build
                    // replaces that field.
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters().setMaxVideoSize(
                            it.width,
                            it.height
                        ).setMaxVideoBitrate(it.bitrate)
                    )
                    view.quality_value.text = "${it.height} p"
                }

            }
            resolutionMenu.showOnAnchor(view, 1, 0, true)
        }
    }

    /**
     * Navigator callback from getContentData: plays the item if it is free or the stored
     * subscription end is still ahead; otherwise sends the user to subscription or login.
     */
    @SuppressLint("SetTextI18n")
    override fun onGetContentDataSuccess(contentItem: PlayerViewEntity) {
        this.contentItem = contentItem
        Log.v("NormalPlayer", "onGetContentDataSuccess ${this.contentItem!!.contentUrl}")

        val appPreferencesHelper = AppPreferencesHelper(activity!! as Context)
        // Round-tripping through the pattern drops milliseconds, so both dates are whole seconds.
        val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
        val currentDate = formatter.parse(formatter.format(Date()))
        val subEndTime: Date = formatter.parse(formatter.format(Date()))
        // With no stored date the expiry equals the current time, so before() is false and only
        // free items play.
        var subscriptionExpiryDate: Date? =
                if (!TextUtils.isEmpty(appPreferencesHelper.getBundle())
                ) formatter.parse(appPreferencesHelper.getBundle()) else subEndTime

        if (contentItem.free == true || currentDate.before(subscriptionExpiryDate)) {
            // view is null when the controller is detached, and then nothing is shown.
            view?.let { initUi(it, contentItem) }
        } else {
            // A stored subscriber id opens the subscription screen; without one, login starts with
            // request code 225.
            if (appPreferencesHelper.getSubscriberId().isNotEmpty()) {
                startActivity(
                        Intent(
                                activity as Context,
                                SubscriptionActivity::class.java
                        )
                )
                activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)

            } else {
                startActivityForResult(
                        Intent(
                                activity as Context,
                                LoginNewPhoneActivity::class.java
                        ),
                        225
                )
                activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)

            }
        }
    }

    /**
     * Chooses the playback source on each resume; the first two branches release and rebuild the
     * player, and the third asks the view model again.
     */
    private fun getData() {
        // Only the first call clears the saved position; later calls keep the time saved on stop
        // or screen-off, so playback can seek back to it.
        if (!isDataLoaded) {
            isDataLoaded = true
            viewmodel.setCurrentItemTimeInMillis(0, 0)
        }
        val bundle = args
        // Direct item from the arguments: the player is built here, without the subscription check
        // in onGetContentDataSuccess.
        if (bundle.containsKey("contentItem")) {
            val content = bundle.getSerializable("contentItem") as ContentItem
            // Mapped with index 0, empty episode id and time 0.
            this.contentItem = PlayerViewEntityMapper.toViewEntity(remoteItem = content, 0, "", 0)
            releasePlayer()



            initView(screenView)

            val videoUri = Uri.parse(this.contentItem?.contentUrl)
            val bandwidthMeter = DefaultBandwidthMeter.Builder(context!!).build()
            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
            // Replaced on each build so the quality menu always changes the live player's
            // selector.
            this.trackSelector = DefaultTrackSelector(context!!, videoTrackSelectionFactory)
            val renderersFactory = DefaultRenderersFactory(
                    context!!
            )
            val loadControl = DefaultLoadControl()
            this.player = SimpleExoPlayer.Builder(
                    context!!,
                    renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .build()



            player_view.setUseController(true)
            player_view.requestFocus()
            player_view.player = player
            player_view.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)

            val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                    context!!,
                    Util.getUserAgent(context!!, "exoplayer2example"), bandwidthMeter
            )

            val videoSource1: MediaSource = HlsMediaSource.Factory(
                    dataSourceFactory
            )
                    .createMediaSource(MediaItem.fromUri(videoUri))


            val videoSource: MediaSource = HlsMediaSource.Factory(
                    dataSourceFactory
            )
                    .createMediaSource(MediaItem.fromUri(videoUri))


            val loopingSource = LoopingMediaSource(videoSource1)
            // Plays the single source; on any playback error the listener stops the player and
            // prepares the looping copy of the same stream.
            player?.prepare(videoSource1)
            player?.addListener(object : Player.Listener {

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
                override fun onPlayerError(error: PlaybackException) {
                    player?.stop()
//prepare the player with the new source
                    player?.prepare(loopingSource)
                    player?.setPlayWhenReady(true)
                }

                // Fills the quality list only while it is empty: the first four formats of
                // selection 0, stopping early when the catch fires.
                override fun onTracksChanged(tracks: Tracks) {
                    val trackSelections = player?.currentTrackSelections


                    if (listOfFormats.isEmpty()) {
                        this@NormalPlayerScreen.selectedFormat =
                                (trackSelections?.get(0) as? ExoTrackSelection)?.selectedFormat

                        if (autoQuality == null) {
                            autoQuality = (trackSelections?.get(0) as? ExoTrackSelection)?.selectedFormat
                        }

                        for (i in 0..3) {
                            try {
                                trackSelections?.get(0)?.getFormat(i)?.let { format -> listOfFormats.add(format) }
                            } catch (e: IndexOutOfBoundsException) {
                                break
                            }
                        }
                    }
                }

            })
            this.player?.playWhenReady = true

            // Resumes from the position the view model holds, if any.
            if (viewmodel.getCurrentTimeInMillis() > 0) {
                player?.seekTo(viewmodel.getCurrentTimeInMillis())
            }

            val duration = player_view.player?.duration



        } else {
            // Room playback: the same player setup from the "roomItem" argument, but with the
            // on-screen controller turned off.
            if (rooms) {
                releasePlayer()
                initView(screenView)
                val roomItem = args.getParcelable<ContentFile>("roomItem")
                val videoUri = Uri.parse(roomItem!!.contentUrl)
                val bandwidthMeter = DefaultBandwidthMeter.Builder(context!!).build()
                val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
                this.trackSelector = DefaultTrackSelector(context!!, videoTrackSelectionFactory)
                val renderersFactory = DefaultRenderersFactory(
                        context!!
                )
                val loadControl = DefaultLoadControl()
                this.player = SimpleExoPlayer.Builder(
                        context!!,
                        renderersFactory)
                        .setTrackSelector(trackSelector)
                        .setLoadControl(loadControl)
                        .build()
                player_view.setUseController(true)
                player_view.requestFocus()
                player_view.player = player
                player_view.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
                val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                        context!!,
                        Util.getUserAgent(context!!, "exoplayer2example"), bandwidthMeter
                )
                val videoSource1: MediaSource = HlsMediaSource.Factory(
                        dataSourceFactory
                )
                        .createMediaSource(MediaItem.fromUri(videoUri))
                val videoSource: MediaSource = HlsMediaSource.Factory(
                        dataSourceFactory
                )
                        .createMediaSource(MediaItem.fromUri(videoUri))
                val loopingSource = LoopingMediaSource(videoSource1)
                player?.prepare(videoSource1)
                player?.addListener(object : Player.Listener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
                    override fun onPlayerError(error: PlaybackException) {
//stop the player first
                        player?.stop()
//prepare the player with the new source
                        player?.prepare(loopingSource)
                        player?.setPlayWhenReady(true)
                    }

                    override fun onTracksChanged(tracks: Tracks) {
                        val trackSelections = player?.currentTrackSelections
                        if (listOfFormats.isEmpty()) {
                            selectedFormat =
                                    (trackSelections?.get(0) as? ExoTrackSelection)?.selectedFormat



                            if (autoQuality == null) {
                                autoQuality = (trackSelections?.get(0) as? ExoTrackSelection)?.selectedFormat

                            }

                            for (i in 0..3) {
                                try {
                                    trackSelections?.get(0)?.getFormat(i)?.let { format -> listOfFormats.add(format) }
                                } catch (e: IndexOutOfBoundsException) {
                                    break
                                }
                            }
                        }
                    }
                })

                player?.playWhenReady = true


                val duration = player_view.player?.duration
                // With the controller disabled, the listener hides it again whenever it becomes
                // visible.
                player_view.hideController()
                player_view.setUseController(false)
                player_view.setControllerVisibilityListener {

                    player_view.hideController()
                }




            } else {
                // Without a content id nothing loads; the request result arrives in
                // onGetContentDataSuccess.
                val contentId = bundle.getString(CONTENT_ID) ?: return
                this.contentId = contentId
                this.currentPosition = bundle.getInt(CURRENT_POSITION, 0)
                this.currentTime = bundle.getInt(CURRENT_TIME, 0)
                // Missing episode id is sent as "-1".
                this.edisodeId = bundle.getString(EPISODE_ID) ?: "-1"

                viewmodel.getContentData(contentId, currentPosition, edisodeId, currentTime)

            }
        }
    }

    /**
     * Read from the arguments in onCreateView.
     */
    private var rooms = false

    /**
     * Reports the current position and the watched time to the view model; it does nothing when no
     * player exists.
     */
    private fun sendUserActivity() {
        val roomItem = args.getParcelable<ContentFile>("roomItem")
        if (player != null) {
            // Watched time split into minutes and seconds, e.g. 90,500 ms gives totalSecond 30 and
            // totalTime 1 minute; hours wrap at 24.
            val totalSecond: Long =
                    (viewedMilisec + totalViewedMilisec) / 1000 % 60
            val totalMinute: Long =
                    (viewedMilisec + totalViewedMilisec) / 1000 / 60 % 60
            val totalHour: Long = ((viewedMilisec + totalViewedMilisec) / (1000 * 60 * 60)
                    % 24)
            val totalTime: Long = (totalHour * 60 + totalMinute).toLong()

            // Current position split the same way, e.g. 3,725,000 ms gives currentTime 62 minutes
            // and secondsDisplay 5.
            val currentTimeInSeconds = player?.currentPosition?.div(1000)
            val secondsDisplay = (currentTimeInSeconds?.rem(60))
            var minutesDisplay = (currentTimeInSeconds?.div(60))?.rem(60)
            var hour: Long = ((currentTimeInSeconds?.div((60 * 60))))?.rem(24) ?: 0
            val currentTime = hour * 60 + minutesDisplay!!

            // Room items are reported with type "1" by their ContentFile id.
            if (rooms) {
                viewmodel.sendUserActivity(roomItem!!.id.toString(), currentTime, secondsDisplay
                        ?: 0,
                        "1",
                        totalTime,
                        totalSecond)
            }

            // Items below need contentItem; room playback has none, so it stops here.
            if (this.contentItem == null)
                return



            // Logged-out users go through a separate view model call; in both cases films use
            // content id with type "2" and episodes use episode id with type "1".
            if (viewmodel.getLoggedInMode() == LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.type) {

                if (contentItem?.isFilm == true)
                    viewmodel.sendUserActivityIfNonLogged(
                            contentItem?.contentId ?: "",
                            currentTime,
                            secondsDisplay
                                    ?: 0,
                            "2",
                            totalTime,
                            totalSecond)
                else
                    viewmodel.sendUserActivityIfNonLogged(
                            contentItem?.episodeId ?: "",
                            currentTime,
                            secondsDisplay
                                    ?: 0,
                            "1",
                            totalTime,
                            totalSecond)
            } else {

                if (contentItem?.isFilm == true)
                    viewmodel.sendUserActivity(
                            contentItem?.contentId ?: "",
                            currentTime,
                            secondsDisplay
                                    ?: 0,
                            "2",
                            totalTime,
                            totalSecond)
                else
                    viewmodel.sendUserActivity(
                            contentItem?.episodeId ?: "",
                            currentTime,
                            secondsDisplay
                                    ?: 0,
                            "1",
                            totalTime,
                            totalSecond)
            }
        }


    }

    /**
     * Setting player to null makes later calls treat playback as gone and lets initPlayer build
     * anew.
     */
    private fun releasePlayer() {
        player?.stop()
        player?.release()
        player = null
    }

    /**
     * Builds the player for an item from initUi; when a player exists and onChangeItem is false it
     * only rewires the controls.
     */
    @SuppressLint("SetTextI18n")
    private fun initPlayer(view: View, mp4VideoUri: Uri, onChangeItem: Boolean = false) {
        initView(view)
        if (player == null || onChangeItem) {
            val bandwidthMeter = DefaultBandwidthMeter.Builder(view.context).build()
            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
            this.trackSelector = DefaultTrackSelector(view.context, videoTrackSelectionFactory)
            val renderersFactory = DefaultRenderersFactory(
                    view.context
            )
            val loadControl = DefaultLoadControl()
            this.player = SimpleExoPlayer.Builder(
                    view.context,
                    renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .build()



            view.player_view.setUseController(true)
            view.player_view.requestFocus()
            view.player_view.player = player
            view.player_view.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)

            val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                    view.context,
                    Util.getUserAgent(view.context, "exoplayer2example"), bandwidthMeter
            )

            val videoSource1: MediaSource = HlsMediaSource.Factory(
                    dataSourceFactory
            )
                    .createMediaSource(MediaItem.fromUri(mp4VideoUri))


            val videoSource: MediaSource = HlsMediaSource.Factory(
                    dataSourceFactory
            )
                    .createMediaSource(MediaItem.fromUri(mp4VideoUri))


            val loopingSource = LoopingMediaSource(videoSource1)
            player?.prepare(videoSource1)
            player?.addListener(object : Player.Listener {

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
                override fun onPlayerError(error: PlaybackException) {
//stop the player first
                    player?.stop()
//prepare the player with the new source
                    player?.prepare(loopingSource)
                    player?.setPlayWhenReady(true)
                }

                override fun onTracksChanged(tracks: Tracks) {
                    val trackSelections = player?.currentTrackSelections

                    if (listOfFormats.isEmpty()) {
                        this@NormalPlayerScreen.selectedFormat =
                                (trackSelections?.get(0) as? ExoTrackSelection)?.selectedFormat

                        if (autoQuality == null) {
                            autoQuality = (trackSelections?.get(0) as? ExoTrackSelection)?.selectedFormat
                            // The first auto format also labels the quality button, e.g. "720 p
                            // (auto)".
                            val defaultFormat = view.quality_value
                            defaultFormat.text =
                                    "${(trackSelections?.get(0) as? ExoTrackSelection)?.selectedFormat?.height} p (auto)"

                        }

                        for (i in 0..3) {
                            try {
                                trackSelections?.get(0)?.getFormat(i)?.let { format -> listOfFormats.add(format) }
                            } catch (e: IndexOutOfBoundsException) {
                                break
                            }
                        }
                    }
                }

            })
            this.player?.playWhenReady = true

            // Read before the block below clears the saved time, for the check that follows it.
            val currentPosition = viewmodel.getCurrentTimeInMillis()


            // A saved time wins and is cleared after use; without one, the item's stored time is
            // used unless it is 0 or exactly 60000.
            if (viewmodel.getCurrentTimeInMillis() > 0 || currentSavedTimeAfterLockScreen > 0) {
                player?.seekTo(viewmodel.getCurrentTimeInMillis())
                currentSavedTimeAfterLockScreen = viewmodel.getCurrentTimeInMillis()
                viewmodel.setCurrentItemTimeInMillis(0, 0)
            } else {
                if (contentItem?.currentTimeInMilli != 0 && contentItem?.currentTimeInMilli != 60000) {
                    player?.seekTo(contentItem!!.currentTimeInMilli.toLong())
                }
            }
            // This seek runs only when no position was saved and uses the item's stored time. It
            // throws if contentItem is null.
            if (currentPosition <= 0)
                player?.seekTo(contentItem!!.currentTimeInMilli.toLong())

            val duration = view.player_view.player?.duration


            var disposable: Disposable? = null
            // Second listener: advances episodes at the end and counts watched time.
            player?.addListener(object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)

                    // For an episode that has a next one, the end of playback clicks next, which
                    // reports activity and loads the following item.
                    if (Player.STATE_ENDED == playbackState) {
                        if (contentItem?.isFilm == false && view.next_layout.visibility == View.VISIBLE)
                            view.next_layout.performClick()
                    }

                    // playing: count the viewed time
                    if (playWhenReady && playbackState == Player.STATE_READY) {
                        disposable = timer.observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io()).subscribe({
                                    viewedMilisec = it
                                    // The skip button is checked on every tick while the skip flag
                                    // is true.
                                    if (contentItem!!.skipDTO != null && contentItem!!.skipDTO?.skipped == true)
                                        showSkipIntro()
                                },
                                        { })

                    } else if (playWhenReady) {
                        // might be idle (plays after prepare()),
                        // buffering (plays when data available)
                        // or ended (plays when seek away from end)
                        disposable?.dispose()
                    } else {

                        // player paused in any state
                        disposable?.dispose()
                        // Pausing adds the span to the total and resets it, so spans are counted
                        // once.
                        totalViewedMilisec += viewedMilisec
                        viewedMilisec = 0L

                    }
                }
            })

        }
    }

    /**
     * Shows the skip button only while the position is within the skip range, e.g. from 0:30 to
     * 1:45 gives 30 to 105 s, visible at 60 s, and a tap seeks to 105,000 ms.
     */
    fun showSkipIntro() {
        val playerCurrentPosition = (player?.currentPosition ?: 0) / 1000
        val customControlView: LinearLayout = player_view.findViewById(R.id.controllerLayout)
        val skipIntro = customControlView.findViewById<Button>(R.id.skipIntro)
        skipIntro.visibility = View.GONE
        if (contentItem!!.skipDTO != null) {
            val toInSeconds: Long
            // The !! calls throw if any of the four skip fields is null.
            val fromInSeconds = contentItem!!.skipDTO?.fromMinutes!! * 60 +
                    contentItem!!.skipDTO?.fromSecondss!!

            toInSeconds = contentItem!!.skipDTO?.toMinutes!! * 60 +
                    contentItem!!.skipDTO?.toSeconds!!

            if (fromInSeconds <= (playerCurrentPosition)
                    && playerCurrentPosition <= (toInSeconds)) {
                skipIntro.visibility = View.VISIBLE
            }
            skipIntro.setOnClickListener {
                player?.seekTo((toInSeconds) * 1000)
            }
        }
    }

    /**
     * Set in initPlayer when a saved time is used; it keeps that seek branch active in later
     * builds.
     */
    private var currentSavedTimeAfterLockScreen = 0L

    /**
     * Reloads the source on every resume, then restarts playback unless the screen is off.
     */
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)


        getData()

        if (player != null && !screenOff) {
            player?.let {
                if (player != null) {
                    (player)?.setPlayWhenReady(true)
                }
            }
        }


    }

    /**
     * Marks the screen off, pauses, and saves the position as minutes and seconds for the next
     * resume to seek back to.
     */
    override fun onActivityStopped(activity: Activity) {

        screenOff = true

        (player)?.let {


            if (player != null) {
                (player)?.setPlayWhenReady(false)
            }
            player?.currentPosition?.let {
                val timeInSeconds = it / 1000
                val secondsDisplay = timeInSeconds % 60
                val minutesDisplay = (timeInSeconds / 60) % 60
                val time = minutesDisplay + (timeInSeconds / 3600) % 24 * 60
                viewmodel.setCurrentItemTimeInMillis(time, secondsDisplay)
            }
        }


        super.onActivityStopped(activity)

    }

    /**
     * Empty body: configuration changes cause no action here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    /**
     * Low memory closes the whole activity.
     */
    override fun onLowMemory() {
        activity?.finish()
    }

    /**
     * Running low closes the activity; a hidden UI or background state only frees the player,
     * which is rebuilt on the next resume through getData.
     */
    override fun onTrimMemory(i: Int) {
        when (i) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> activity?.finish()


            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> releasePlayer()

        }
    }


}
