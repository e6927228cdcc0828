/*
 * Plays one video through an IjkPlayer shown in a custom PlayerView, as a Conductor controller
 * that also acts as the PlayerViewModel's navigator. Content comes either from a serialized
 * ContentItem in the arguments, played at once, or from ids passed to the view model, which
 * answers through onGetContentDataSuccess. That callback either plays the item or sends the user
 * to subscription or phone login, based on the free flag, a stored bundle expiry time and a stored
 * subscriber id. While playing, an RxJava interval counts viewed milliseconds between the ready
 * state and pauses. sendUserActivity reports the watched total and the current position as minutes
 * and seconds on close, episode change, screen-off and destroy. Screen on/off broadcasts and
 * activity stop/resume pause and resume playback, and the pause paths save the position in the
 * view model so that initPlayer can seek back to it.
 */
package com.talravia.dalvivio.view.player.player3gp

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.player.playerscreen.PlayerNavigator
import com.talravia.dalvivio.view.player.playerscreen.PlayerViewEntity
import com.talravia.dalvivio.view.player.playerscreen.PlayerViewEntityMapper
import com.talravia.dalvivio.view.player.playerscreen.PlayerViewModel
import com.talravia.dalvivio.view.player3gp.DefaultControllerLayout
import com.talravia.dalvivio.view.player3gp.EventListener
import com.talravia.dalvivio.view.player3gp.player.IjkPlayer
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.bluelinelabs.conductor.Controller
import com.facebook.appevents.AppEventsLogger
import com.talravia.dalvivio.view.player3gp.PlayerView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Implements PlayerNavigator so the view model can call back into it; it is built from a Bundle
 * whose keys are the companion constants below.
 */
class Player3gpScreen(bundle: Bundle? = null) : BaseController(bundle), PlayerNavigator {

    /**
     * Argument keys read by getData; the next and previous buttons write only CONTENT_ID and
     * CURRENT_POSITION when they build the following screen.
     */
    companion object {
        var CONTENT_ID = "CONTENT_ID"
        var CURRENT_POSITION = "CURRENT_POSITION"
        var EPISODE_ID = "EPISODE_ID"
        var CURRENT_TIME = "CURRENT_TIME"

    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PlayerViewModel>

    @Inject
    lateinit var viewmodel: PlayerViewModel


    /**
     * viewedMilisec holds the tick count of the current play stretch and is reset on pause;
     * totalViewedMilisec collects finished stretches, and sendUserActivity reports their sum.
     */
    var viewedMilisec = 0L
    var totalViewedMilisec = 0L
    /**
     * Emits 0, 1, 2 and so on, one value each millisecond once subscribed; the observable is cold,
     * so every new subscription starts counting again from zero.
     */
    var timer = Observable.interval(1 , TimeUnit.MILLISECONDS)
    private var timerDisposable: Disposable? = null
    private var screenOff = false


    private var contentId = ""
    /**
     * Set in getData or onGetContentDataSuccess; sendUserActivity, initPlayer, the listener and
     * showSkipIntro read it, so one of those must have run first.
     */
    private lateinit var contentItem: PlayerViewEntity
    private var currentPosition = 0
    private var episodeId = ""
    private var currentTime = 0
    /**
     * Makes the reset of the view model's stored resume time happen once per controller instance,
     * even if onCreateView runs again.
     */
    private var isDataLoaded = false
    lateinit var player_view: PlayerView
    lateinit var screenView: View

    /**
     * Nullable because releasePlayer clears it; each use below goes through ?. or comes after a
     * null check.
     */
    var player: IjkPlayer? = null


    /**
     * Injection and setNavigator must come before getData, because getData calls the view model,
     * which may call back into this controller.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        DalvivioApp.appComponent.inject(this)
        viewmodel.setNavigator(this)

        screenView = super.onCreateView(inflater, container)
        // With RETAIN_DETACH, Conductor keeps this view when the controller detaches, so the
        // player and controller layout survive detach and reattach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH)

        val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        // Screen on/off broadcasts reach only receivers registered at runtime; onDestroy
        // unregisters this one.
        activity?.registerReceiver(mServiceReceiver, filter)

        player_view = screenView.findViewById(R.id.player_view)

        getData()
        return screenView
    }

    /**
     * On screen off it saves the position, reports activity and stops the player; on screen on it
     * only sets play-when-ready again.
     */
    private val mServiceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                screenOff = true
                if (player != null) {
                    val position = player!!.currentPosition
                    // Splits the position into whole minutes and seconds and drops the
                    // milliseconds. For example, 3,725,000 ms gives 3725 % 60 = 5 seconds, 62 % 60
                    // = 2 minutes and 1 hour, so 62 minutes 5 seconds.
                    val currentSecond = (position / 1000) % 60
                    val currentMinutes = (position / 1000 / 60) % 60
                    val currentHours = (position / 3600000) % 24
                    val totalCurrentMinute = currentHours * 60 + currentMinutes
                    viewmodel.setCurrentItemTimeInMillis(totalCurrentMinute, currentSecond)
                    sendUserActivity()

                }
                player?.stop()

                player?.setPlayWhenReady(false)

            } else if (intent.action == Intent.ACTION_SCREEN_ON) {
                screenOff = false

                player?.setPlayWhenReady(true)
            }

        }
    }

    /**
     * Every attach reapplies immersive fullscreen, landscape orientation and keep-screen-on; the
     * cast throws ClassCastException if the host is not MainActivity.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)

        (activity as MainActivity).hideStatusBar()

        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)

        // Clearing all visibility flags brings back the system bars while the controller is
        // detached.
        activity?.window?.decorView?.systemUiVisibility = 0

    }

    /**
     * Activity is reported before releasePlayer, because sendUserActivity reads the player
     * position and does nothing once player is null.
     */
    override fun onDestroy() {
        (activity as MainActivity).showStatusBar()
        sendUserActivity()
        try {
            // unregisterReceiver throws if this activity holds no registration for the receiver,
            // for example when activity was null during onCreateView.
            activity?.unregisterReceiver(mServiceReceiver)
        } catch (e: Exception) {
            // The receiver was not registered
        }

            // Disposes the latest tick subscription the listener handed over, so it stops writing
            // viewedMilisec once the screen is gone.
            timerDisposable?.dispose()
        releasePlayer()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onDestroy()
    }

    /**
     * Releases any previous player before initPlayer builds a new one, so only one IjkPlayer is
     * held at a time.
     */
    private fun initUi(view: View , item: PlayerViewEntity) {

          Log.v("testPlayerr","initUi ${item.contentUrl}" )
        releasePlayer()
        val mp4VideoUri = Uri.parse(item.contentUrl
        )
        initPlayer(view , mp4VideoUri, true, item)


    }

    /**
     * Wires the buttons of a freshly inflated controller layout for the given entity and logs a
     * PlayingContent analytics event; it runs each time a controller layout is built.
     */
    private fun initView(view: View, item: PlayerViewEntity) {

        view.findViewById<ConstraintLayout>(R.id.close_icon_layout).setOnClickListener {
            sendUserActivity()
            activity?.onBackPressed()
        }

        //forward backward

        view.findViewById<Button>(R.id.frame_backward).setOnClickListener {
            // A seek happens only when a tap comes within doubleClickDelta of the last recorded
            // tap. For example, taps at 0 and 1200 ms seek back 10 s, while taps at 0 and 1600 ms
            // only record the new time. A seek does not update lastClickTime, so more taps inside
            // that window keep seeking.
            val clickTime = System.currentTimeMillis()
            if (clickTime - lastClickTime < doubleClickDelta) {
                player?.currentPosition?.minus(10000)?.let { it1 -> player?.seekTo(it1) }
            } else {
                lastClickTime = clickTime

            }

        }

        view.findViewById<Button>(R.id.frame_forward).setOnClickListener {
            val clickTime = System.currentTimeMillis()
            if (clickTime - lastClickTime < doubleClickDelta) {
                player?.currentPosition?.plus(10000)?.let { it1 -> player?.seekTo(it1) } //forward
            } else {
                lastClickTime = clickTime
            }
        }

        // The rewind and fast-forward image buttons follow the same double-tap rule and share one
        // lastClickTime with the frame buttons, so taps on different buttons count together.
        view.findViewById<ImageButton>(R.id.exo_rew).setOnClickListener {
            val clickTime = System.currentTimeMillis()
            if (clickTime - lastClickTime < doubleClickDelta) {
                player?.currentPosition?.minus(10000)?.let { it1 -> player?.seekTo(it1) }
            } else {
                lastClickTime = clickTime

            }

        }

        view.findViewById<ImageButton>(R.id.exo_ffwd).setOnClickListener {
            val clickTime = System.currentTimeMillis()
            if (clickTime - lastClickTime < doubleClickDelta) {
                player?.currentPosition?.plus(10000)?.let { it1 -> player?.seekTo(it1) } //forward

            } else {
                lastClickTime = clickTime
            }
        }


        // Films hide both episode buttons, and a null isFilm is treated as a series. For series,
        // previous is hidden at position 0 and next at the last index, so with 5 episodes next is
        // hidden at position 4. If episodeItems is null, next stays visible.
        if (item.isFilm == true) {

            view.findViewById<LinearLayout>(R.id.next_layout).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.previos_layout).visibility = View.GONE

        } else {
            if (item.currentPosition==0){
                view.findViewById<LinearLayout>(R.id.previos_layout).visibility = View.GONE
            } else {
                view.findViewById<LinearLayout>(R.id.previos_layout).visibility = View.VISIBLE

            }

            var isLast = false
            item.episodeItems?.size?.let { size ->
                if (item.currentPosition == size - 1) {
                    isLast = true
                }
            }
            if (isLast) {
                view.findViewById<LinearLayout>(R.id.next_layout).visibility = View.GONE
            } else {
                view.findViewById<LinearLayout>(R.id.next_layout).visibility = View.VISIBLE
            }

        }

        // Reports activity, pops this screen and pushes a new one for the same content at position
        // minus one, with no EPISODE_ID, so getData falls back to "-1"; currentPosition must be
        // non-null here or !! throws.
        view.findViewById<LinearLayout>(R.id.previos_layout).setOnClickListener {
            sendUserActivity()
            router?.popCurrentController()
            var bundle = Bundle()



            bundle.putString(CONTENT_ID, item.contentId)
            bundle.putInt(CURRENT_POSITION, item.currentPosition?.minus(1)!!)
            var test = Player3gpScreen(bundle)
            (activity as MainActivity).addFragment(test)
        }

        // Mirrors the previous button with position plus one; the listener also clicks this button
        // when a series episode ends.
        view.findViewById<LinearLayout>(R.id.next_layout).setOnClickListener {
            sendUserActivity()
            router?.popCurrentController()
            var bundle = Bundle()



            bundle.putString(CONTENT_ID, item.contentId)
            bundle.putInt(CURRENT_POSITION, item.currentPosition?.plus(1)!!)
            var test = Player3gpScreen(bundle)
            (activity as MainActivity).addFragment(test)
        }

        // Any language other than "en" shows the Arabic title.
        if (viewmodel.getUserLanguage() == "en") {
            view.findViewById<TextView>(R.id.player_title_text_view).text = item.itemTitleEn
        } else {
            view.findViewById<TextView>(R.id.player_title_text_view).text = item.itemTitleAr

        }

        // The same bundle goes to Firebase Analytics and the Facebook logger; it always carries
        // the Arabic title and the stored country name, whatever the language.
        var bundle: Bundle = Bundle()

        bundle.putString("contentName", item.itemTitleAr)
        bundle.putString(
            "geoLocation",
            AppPreferencesHelper(view.context).countryName
        )

        Firebase.analytics.logEvent("PlayingContent", bundle)

        val AppEventsLogger: AppEventsLogger = AppEventsLogger.newLogger(activity!!)
        AppEventsLogger.logEvent("PlayingContent" , bundle)




    }

    /**
     * Shared by all four seek buttons; holds the time of the last tap that did not seek.
     */
    var lastClickTime: Long = 0
    private val doubleClickDelta = 1500 // 1500ms = 1.5 seconds

    /**
     * Access check: free content plays. Otherwise the item plays if now is before the stored
     * bundle expiry. If not, a stored subscriber id opens SubscriptionActivity, and no subscriber
     * id starts login with request code 225.
     */
    override fun onGetContentDataSuccess(contentItem: PlayerViewEntity) {
        this.contentItem = contentItem


        var preferencesHelper = AppPreferencesHelper(activity!!)

        var sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
        // Formatting and then parsing the current time drops the milliseconds, so it is compared
        // with the stored string at whole-second precision.
        var currentTime = sdf.parse(sdf.format(Date()))
        // With no stored bundle, bundleTime stays equal to currentTime, so before() is false and a
        // paid item is not played through that branch.
        var bundleTime = sdf.parse(sdf.format(Date()))
        if (!TextUtils.isEmpty(preferencesHelper.bundle))
            bundleTime = sdf.parse(preferencesHelper.bundle)

        if (contentItem.free) {
            // If the view is already gone, nothing is played.
            view?.let { initUi(it , contentItem) }
        } else if(currentTime.before(bundleTime)){
            view?.let { initUi(it , contentItem) }
        }
        else if (preferencesHelper.subscriberId.length > 0) {
            startActivity(
                Intent(
                    activity,
                    SubscriptionActivity::class.java
                )
            )
            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)

        } else {
            startActivityForResult(
                Intent(
                    activity,
                    LoginNewPhoneActivity::class.java
                ), 225
            )
            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)

        }

    }

    /**
     * There are two sources of content. A serialized ContentItem in args is mapped with position
     * 0, an empty id and time 0 and played at once. Otherwise the ids are passed to the view
     * model, whose result arrives in onGetContentDataSuccess.
     */
    private fun getData() {
        if (!isDataLoaded) {
            isDataLoaded = true
            viewmodel.setCurrentItemTimeInMillis(0, 0)
        }

        if (args.containsKey("contentItem")) {
            // Always true when called from onCreateView, because screenView is assigned before
            // getData runs.
            if (::screenView.isInitialized) {

                var contentItem = args.getSerializable("contentItem")
                this.contentItem =
                    PlayerViewEntityMapper.toViewEntity(contentItem as ContentItem, 0, "", 0)

                releasePlayer()

                Log.v("testUrltrailer" ,"${this.contentItem.contentUrl}?" )

                val mp4VideoUri = Uri.parse(
                    this.contentItem.contentUrl
                )

                // Unlike initPlayer, this path neither seeks to a saved time nor adds
                // InitPlayerListener, so viewed time stays zero and the end of playback does not
                // advance.
                player = IjkPlayer(activity!!)
                player?.setSource(activity!!, mp4VideoUri)

                // Inflating with the container as parent but attachToRoot false gives the layout
                // its layout params without adding it; the PlayerView receives it through
                // setController.
                var controlLayout = LayoutInflater.from(activity!!).inflate(
                    R.layout.green_controller_layout, // Link to the custom green ui
                    screenView.findViewById<FrameLayout>(R.id.controller_container), // Root view
                    false
                ) as DefaultControllerLayout
                initView(controlLayout , this.contentItem)
                screenView.findViewById<com.talravia.dalvivio.view.player3gp.PlayerView>(R.id.player_view)
                    .setController(controlLayout)

                screenView.findViewById<com.talravia.dalvivio.view.player3gp.PlayerView>(R.id.player_view)
                    .setPlayer(player)

                player?.setPlayWhenReady(true)
            }

        } else {
            // Missing keys give an empty content id, position 0, time 0 and episode id "-1".
            contentId = requireNotNull(args.getString(CONTENT_ID, ""))
            currentPosition =  args.getInt(CURRENT_POSITION, 0)
            currentTime =  args.getInt(CURRENT_TIME, 0)
            episodeId =  requireNotNull(args.getString(EPISODE_ID, "-1"))
            viewmodel.getContentData(contentId, currentPosition, episodeId, currentTime)
        }
    }

    /**
     * Reports two durations as minutes plus seconds: the watched time, made of finished stretches
     * plus the current one, and the player position. Films send contentId with type "2" and
     * everything else sends episodeId with "1". With no player, nothing is sent.
     */
    private fun sendUserActivity() {

        if (player != null) {
            var totalTime: Long = totalViewedMilisec+viewedMilisec
            // For example, a total of 90,500 ms gives 30 seconds, 1 minute and 0 hours; hours wrap
            // at 24, and milliseconds are dropped.
            var totalSeconds = (totalTime/1000)%60
            var totalMinutes = (totalTime/1000/60)% 60
            var totalHours = (totalTime/3600000)% 24
            val totalCurrentMinute = totalHours*60 + totalMinutes

            val position = player!!.currentPosition
            var currentSecond = (position/1000)% 60
            var currentMinutes = (position/1000/60)% 60
            var currentHours = (position/3600000)% 24
            var totalCurrentMinute1 = currentHours*60 + currentMinutes


            // Logged-out users go through a separate view model call that takes the same
            // arguments.
            if (viewmodel.getLoggedInMode()==LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.type) {
                if (contentItem.isFilm == true) {
                    viewmodel.sendUserActivityIfNonLogged(contentItem.contentId ?: "" , totalCurrentMinute1 , currentSecond , "2" , totalCurrentMinute, totalSeconds)
                }else
                    viewmodel.sendUserActivityIfNonLogged(contentItem.episodeId ?: "" , totalCurrentMinute1 , currentSecond , "1" , totalCurrentMinute, totalSeconds)

            } else {
            if (contentItem.isFilm == true) {
                viewmodel.sendUserActivity(contentItem.contentId ?: "" , totalCurrentMinute1 , currentSecond , "2" , totalCurrentMinute, totalSeconds)
            }else
                viewmodel.sendUserActivity(contentItem.episodeId?:"" , totalCurrentMinute1 , currentSecond , "1" , totalCurrentMinute, totalSeconds)
            }

        }
    }

    /**
     * Stops, releases and then clears the player, so later ?. calls do nothing and
     * sendUserActivity skips reporting.
     */
    private fun releasePlayer() {
        player?.stop()
        player?.release()
        player = null
    }

    override fun getLayout() = R.layout.player_3gp_screen

    /**
     * Builds a new player and controller layout for the URI, seeks to a resume point, attaches
     * both to the PlayerView, starts playback and registers InitPlayerListener on this player.
     */
    private fun initPlayer(view: View, mp4VideoUri: Uri, onChangeItem: Boolean = false , item: PlayerViewEntity) {

        player = IjkPlayer(activity!!)
        player?.setSource(activity!!,mp4VideoUri)
        var controlLayout = LayoutInflater.from(activity!!).inflate(
            R.layout.green_controller_layout, // Link to the custom green ui
            view.findViewById<FrameLayout>(R.id. controller_container), // Root view
            false
        )as DefaultControllerLayout
        initView(controlLayout,item)



                // The time saved by screen-off or activity stop comes first and is reset to 0,0
                // once used. Otherwise the item's currentTimeInMilli is used, except that 0 and
                // 60000 leave playback at the start.
                if (viewmodel.getCurrentTimeInMillis() > 0) {
                    player?.seekTo(viewmodel.getCurrentTimeInMillis())
                    viewmodel.setCurrentItemTimeInMillis(0, 0)
                } else if (contentItem.currentTimeInMilli != 0 && contentItem.currentTimeInMilli != 60000) {
                    player?.seekTo(contentItem.currentTimeInMilli.toLong())
                }


        view.findViewById<com.talravia.dalvivio.view.player3gp.PlayerView>(R.id.player_view).setController(controlLayout)

        view.findViewById<com.talravia.dalvivio.view.player3gp.PlayerView>(R.id.player_view)
            .setPlayer(player)

        player?.setPlayWhenReady(true)


        player?.addEventListener(InitPlayerListener(view))

        }

    /**
     * Reacts to player state codes: an ended series episode clicks the next button, the ready
     * state while playing starts counting viewed time, and a pause adds the current count to the
     * total.
     */
    internal inner class InitPlayerListener(private val view : View) :
        EventListener {

        var disposable: Disposable? = null

        override fun onPlayerStateChange(state: Int, playWhenReady: Boolean) {

            // 4: playback ended
            if (4 == state) {
                val nextLayout = view.findViewById<LinearLayout>(R.id.next_layout)
                // isFilm must be exactly false, and next must be visible, which means this is not
                // the last episode.
                if (contentItem.isFilm == false && nextLayout.visibility == View.VISIBLE) {
                    nextLayout.performClick()
                }
            }
            // 3: ready to play
            if (playWhenReady && state == 3) {


                // Every time playback becomes ready, the previous subscription is disposed and a
                // new one starts. Ticks are delivered on the main thread because they touch views.
                disposable?.dispose()
                disposable =
                    timer.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                        { time -> viewedMilisec = time
                            // showSkipIntro runs on every tick, about once a millisecond, while
                            // the skip flag is set, so the button follows the position closely.
                            if (contentItem.skipDTO!=null) {
                                if (contentItem.skipDTO?.skipped == true) {
                                    showSkipIntro()
                                }
                            }
                                 },
                        { throwable -> }
                    )
                // Passed to onDestroy so that the latest subscription is disposed there as well.
                timerDisposable = disposable
            } else if (playWhenReady) {
                disposable?.dispose()
            } else {
                disposable?.dispose()

                // Adds the stretch to the total before resetting it; for example, a total of 4000
                // and a stretch of 2500 become 6500 and 0.
                totalViewedMilisec += viewedMilisec
                viewedMilisec = 0L
            }
        }

        override fun onPlayError(e: Exception) {
        }
    }

    /**
     * Hides the skip button, then shows it only while the position in whole seconds lies between
     * from and to inclusive. For example, 0:30 to 1:45 shows it for seconds 30 through 105. All
     * skip fields must be non-null or !! throws.
     */
    internal fun showSkipIntro(){
         var currentSecond = (player?.currentPosition ?: 0L) / 1000
        var button = player_view.findViewById<LinearLayout>(R.id.controllerLayout)
            .findViewById<Button>(R.id.skipIntro)
        button.visibility = View.GONE
          contentItem.skipDTO?.let{ var toTimeTotalSeconds = it.toMinutes!! * 60 + it.toSeconds!!
              if ((it.fromMinutes!! * 60 + it.fromSecondss!! <= currentSecond) && (currentSecond <=  toTimeTotalSeconds)) button.visibility = View.VISIBLE

              // The tap seeks to the end second in milliseconds, so 105 becomes 105000.
              button.setOnClickListener {
                  player?.seekTo(toTimeTotalSeconds*1000) //forward
              }
          }

    }

    /**
     * Resuming only sets play-when-ready again; the player is not rebuilt here.
     */
    override fun onActivityResumed(activity: Activity) {
        player?.setPlayWhenReady(true)
        super.onActivityResumed(activity)
    }

    /**
     * Pauses and stops, then saves the position as minutes and seconds with the same split as the
     * screen-off receiver, so the next initPlayer can seek to it; unlike that receiver, it does
     * not report activity.
     */
    override fun onActivityStopped(activity: Activity) {
        screenOff = true
        if (player != null) {
        player?.setPlayWhenReady(false)
        player?.stop()
            player?.let {
                val position = it.currentPosition
                val currentSecond = (position / 1000) % 60
                val currentMinutes = (position / 1000 / 60) % 60
                val currentHours = (position / 3600000) % 24
                val totalCurrentMinute = currentHours * 60 + currentMinutes
                viewmodel.setCurrentItemTimeInMillis(totalCurrentMinute, currentSecond)
            }

            }


        super.onActivityStopped(activity)
    }

}
