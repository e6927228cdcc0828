/*
 * Plays one HLS video reel full-screen inside a ConstraintLayout built in code, with share,
 * favourite, watch, sound and play/pause controls laid over it, and reports clicks, completion and
 * detach through small listener interfaces. Child views get fixed ids when created in setupViews
 * and are later found again by those ids, so each id used in a lookup must match the one set in
 * its factory method. The ExoPlayer is built lazily by initPlayer on attach and loaded from
 * reelUrl either there or in setReelUrl. It is released on detach or on memory pressure. Playback
 * requests pass through setVideoIsPlayed, which routes to startPlaybackWithFade or
 * pauseAndShowResume, while main-thread coroutines hide the centre button after a delay and poll
 * the position into the progress bar. An observed network state pauses the player when it turns
 * false and reloads the stream at the saved position when it turns true.
 */
package com.talravia.reels.ui

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.talravia.dalvivio.R
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.core.content.res.ResourcesCompat
import com.talravia.dalvivio.utils.networkMonitor.NetworkStateManager

/**
 * The view is its own ComponentCallbacks2, so it can release or pause the player on memory trims,
 * and its own CoroutineScope, so plain launch calls inside it use scope's main-thread context.
 */
class DalvivioReelView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(mContext, attrs, defStyle), ComponentCallbacks2, CoroutineScope {
    /**
     * When non-null, a share click sends this text through the system chooser before the share
     * listener runs; when null only the listener is called.
     */
    private var shareUrl: String? = null
    /**
     * Null until initPlayer runs and again after releasePlayer; every use goes through a safe
     * call, so calls made while it is absent leave playback untouched.
     */
    private var player: ExoPlayer? = null

    private var playContentListener: OnClickPlayContentListener? = null
    private var favouriteListener: OnClickFavouriteListener? = null
    private var shareListener: OnClickShareListener? = null

    private var reelFinishedListener: OnReelFinishedListener? = null
    private var detachListener: OnDetachFromWindowListener? = null
    /**
     * Written by pauseFromObserver and onPlayerError and read by resumeFromObserver, which
     * restarts only when wasPlaying is true and then seeks to this position in milliseconds.
     */
    private var playbackPosition: Long = 0
    private var wasPlaying: Boolean = false
    /**
     * Created on each attach by observeVisibility and cleared on detach after its observers are
     * removed, so a re-attach does not leave an older manager driving this player.
     */
    private var lifecycleBridge: NetworkStateManager? = null
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val constraintSet = ConstraintSet()

    /**
     * Milliseconds the centre play/pause button stays visible after playback starts or the view is
     * tapped, before a coroutine hides it.
     */
    private var startDelayMs = 1500L

    /**
     * Each is the parent Job passed to launch for one kind of timer (hiding the button, polling
     * progress), so cancelling it stops just that timer; a cancelled Job cannot take new children,
     * which is why a fresh Job is made before each new launch on it.
     */
    private var hideJob: CompletableJob = Job()
    private var progressJob: CompletableJob = Job()
    /**
     * Main dispatcher plus a SupervisorJob, so a failing child does not cancel its siblings; it is
     * cancelled in onDetachedFromWindow.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private var logoRes = R.drawable.app_logo
    private var shareIconRes = R.drawable.sharearrowv2
    private var favouriteEnabled: Boolean = false

    /**
     * setFavourite and getFavouriteBtn choose between these two by the favourite state.
     */
    private var likedIcon: Int = R.drawable.liked_reel
    private var likeIcon: Int = R.drawable.like_reel

    /**
     * Read each time the sound button icon is refreshed, so setEnabledSoundIcon and
     * setDisableSoundIcon apply from the next mute, unmute or attach.
     */
    private var enabledSoundIcon: Int = R.drawable.ic__lound_sound_speaker_volume_icon
    private var disabledSoundIcon: Int = R.drawable.ic_mute_sound_speaker_volume_icon

    private var playIcon: Int = R.drawable.playcircle_icon

    /**
     * The button starts GONE with the icon matching favouriteEnabled at build time; setupViews
     * places it below the player view and setFavourite finds it again by this id.
     */
    private fun getFavouriteBtn(): ImageView = ImageView(context).apply {
        id = -90000
        setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(0))
        layoutParams = LayoutParams(dpToPx(45), dpToPx(40)).apply {
            setMargins(dpToPx(12), dpToPx(6), dpToPx(12), dpToPx(0))
        }
        val resId = if (favouriteEnabled) likedIcon else likeIcon
        setImageResource(resId)
        setOnClickListener { view -> dispatchFavouriteClick(view) }
        visibility = View.GONE
    }

    private fun getFavouriteTextView(): TextView = TextView(context).apply {
        id = 50000
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(dpToPx(0), dpToPx(0), dpToPx(0), dpToPx(16))
        }
        textSize = 6f
        setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        typeface = ResourcesCompat.getFont(context, R.font.font_regular)
        text = context.getString(R.string.favourite_btn)
    }

    /**
     * Its click only notifies playContentListener and leaves playback as it is, unlike the watch
     * label built next.
     */
    private fun getPlayContentBtn(): ImageView = ImageView(context).apply {
        id = -15000
        layoutParams = LayoutParams(dpToPx(40), dpToPx(40)).apply {
            setMargins(dpToPx(10), dpToPx(0), dpToPx(8), dpToPx(6))
        }
        setImageResource(playIcon)
        setOnClickListener { view -> dispatchPlayContentClick(view) }
    }

    /**
     * Tapping this label toggles playback through dispatchVideoToggle and then notifies
     * playContentListener.
     */
    private fun getPlayTextView(): TextView = TextView(context).apply {
        id = 80000
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(dpToPx(8), dpToPx(10), dpToPx(8), dpToPx(15))
        }
        textSize = 16f
        setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        typeface = ResourcesCompat.getFont(context, R.font.font_medium)
        text = context.getString(R.string.watch)
        setOnClickListener { view -> dispatchVideoToggle(view) }
    }

    /**
     * ExoPlayer's own controller is switched off because this layout draws its own controls;
     * initPlayer and releasePlayer bind and unbind the player through id -50000.
     */
    @SuppressLint
    private fun getPlayerView(): PlayerView = PlayerView(context, null).apply {
        id = -50000
        useController = false
        // AspectRatioFrameLayout.RESIZE_MODE_FILL
        resizeMode = 3
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            setMargins(dpToPx(0), dpToPx(0), dpToPx(0), dpToPx(0))
        }
    }

    /**
     * Horizontal bar measured in percent, 0 to 100, kept GONE until the player first reaches
     * STATE_READY.
     */
    private fun getProgressBar(): ProgressBar = ProgressBar(
        context, null, android.R.attr.progressBarStyleHorizontal
    ).apply {
        id = 30000
        progressTintList = ContextCompat.getColorStateList(context, R.color.colorAccent)
        indeterminateTintList = ContextCompat.getColorStateList(context, R.color.colorAccent)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(dpToPx(0), dpToPx(0), dpToPx(0), dpToPx(-8))
        }
        isIndeterminate = false
        progress = 0
        max = 100
        visibility = View.GONE
    }

    private fun getShareBtn(): ImageView = ImageView(context).apply {
        id = -80000
        layoutParams = LayoutParams(dpToPx(35), dpToPx(35)).apply {
            setMargins(dpToPx(10), dpToPx(10), dpToPx(12), dpToPx(6))
        }
        imageTintList = ContextCompat.getColorStateList(context, R.color.colorWhite)
        setImageResource(shareIconRes)
        setOnClickListener { view -> dispatchShareClick(view) }
    }

    /**
     * The play state the user asked for, not the player's actual state: set only by
     * setVideoIsPlayed and read by the toggles and by resumeFromObserver, which will not restart a
     * reel the user paused.
     */
    private var videoIsPlayed: Boolean = true
    /**
     * Stored by setReelUrl; initPlayer loads it when the player is created, and resumeFromObserver
     * loads it again after the network returns.
     */
    private var reelUrl: String? = null

    private fun getShareTextView(): TextView = TextView(context).apply {
        id = 20000
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(dpToPx(0), dpToPx(12), dpToPx(8), dpToPx(10))
        }
        textSize = 16f
        setTextColor(
            ContextCompat.getColor(
                context, R.color.colorWhite
            )
        )
        typeface = ResourcesCompat.getFont(context, R.font.font_medium)
        text = context.getString(R.string.share)
    }

    /**
     * Creates the logo ImageView.
     */
    private fun getDalvivioLogo(): ImageView = ImageView(context).apply {
        id = -60000
        layoutParams = LayoutParams(dpToPx(120), dpToPx(60))
        setImageResource(logoRes)
    }

    /** Pause/play icon logic */
    private var pauseIcon = R.drawable.pauseplayer
    private var resumeIcon = R.drawable.playcontent_icon

    /**
     * Centre play/pause indicator, GONE by default; it has no click listener of its own and only
     * shows the state.
     */
    private fun getTogglePlayBtn(): ImageView = ImageView(context).apply {
        id = -130000
        layoutParams = LayoutParams(dpToPx(50), dpToPx(50))
        setImageResource(pauseIcon)
        visibility = View.GONE
    }

    /**
     * Toggles between pause and resume playback.
     */
    private fun setVideoIsPlayed(played: Boolean) {
        videoIsPlayed = played
        // Neither branch changes videoIsPlayed, so this assignment is the only place that flag
        // moves.
        if (played) startPlaybackWithFade() else pauseAndShowResume()
    }

    /**
     * No icon is set here; updateSoundIcon fills it in from the shared sound flag on attach.
     */
    private fun getToggleSoundBtn(): ImageView = ImageView(context).apply {
        id = -110000
        setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4))
        imageTintList = ContextCompat.getColorStateList(context, R.color.colorWhite)
        layoutParams = LayoutParams(dpToPx(40), dpToPx(40)).apply {
            setMargins(dpToPx(8), dpToPx(0), dpToPx(8), dpToPx(40))
        }
        setOnClickListener { view -> dispatchSoundToggle(view) }
    }

    /**
     * Updates the sound toggle button icon and adjusts player volume based on the sound enabled state.
     */
    private fun updateSoundIcon() {
        findViewById<ImageView>(-110000)?.setImageResource(
            if (soundEnabled) enabledSoundIcon else disabledSoundIcon
        )

        // Player volume is a 0 to 1 multiplier, so the music stream level is scaled into that
        // range: a stream at 7 of 15 gives 7 / 15 ≈ 0.47. With no AudioManager the fallbacks give
        // 0 / 15 = 0, which is silent.
        if (soundEnabled) {
            val audioManager = ContextCompat.getSystemService(context, AudioManager::class.java)
            val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 15
            val currentVol = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
            val normalized = currentVol.toFloat() / maxVolume.toFloat()
            player?.setVolume(normalized)
        } else {
            player?.setVolume(0f)
        }
    }

    private fun getVideoTitleTextView(): TextView = TextView(context).apply {
        id = -120000
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(dpToPx(12), dpToPx(45), dpToPx(12), 0)
        }
        text = ""
        textSize = 20f
        typeface = ResourcesCompat.getFont(context, R.font.font_medium)
        setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
    }

    /**
     * Creates the TextView for the video caption.
     */
    private fun getVideoCaptionTextView(): TextView = TextView(context).apply {
        id = -140000
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(dpToPx(12), dpToPx(10), dpToPx(50), dpToPx(30))
        }
        text = ""
        textSize = 18f
        typeface = ResourcesCompat.getFont(context, R.font.font_medium)
        setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }

    private fun getVideoThumbnailImageView(): ImageView = ImageView(context).apply {
        id = 90000
        setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(0))
        layoutParams = LayoutParams(dpToPx(65), dpToPx(65)).apply {
            setMargins(dpToPx(0), dpToPx(100), dpToPx(0), dpToPx(12))
        }
        setOnClickListener { }
    }

    /**
     * Adds the child views and connects each one to its neighbours.
     */
    private fun setupViews() {
        // Every view is created before any constraint is set, so a constraint can name the id of a
        // view added later, as shareBtn does with shareTextView.
        val videoTitleTextView: View = getVideoTitleTextView()
        val videoCaptionTextView: View = getVideoCaptionTextView()
        val toggleSoundBtn: View = getToggleSoundBtn()
        val playerView: View = getPlayerView()
        val playContentBtn: View = getPlayContentBtn()
        val shareBtn: View = getShareBtn()
        val favouriteBtn: View = getFavouriteBtn()
        val togglePlayBtn: View = getTogglePlayBtn()
        val playTextView: View = getPlayTextView()
        val shareTextView: View = getShareTextView()
        val progressBar: View = getProgressBar()

        addView(playerView)
        // ConstraintSet side constants used below: 1 left, 3 top, 4 bottom, 6 start, 7 end, and a
        // target of 0 means the parent. clone(this) copies the children's current constraints so
        // applyTo keeps what earlier steps set.
        constraintSet.clone(this)
        constraintSet.connect(playerView.id, 3, 0, 3)
        constraintSet.connect(playerView.id, 4, 0, 4)
        constraintSet.connect(playerView.id, 6, 0, 6)
        constraintSet.connect(playerView.id, 7, 0, 7)

        addView(videoCaptionTextView)
        constraintSet.clone(this)
        constraintSet.connect(videoCaptionTextView.id, 6, 0, 6)
        constraintSet.connect(videoCaptionTextView.id, 4, 0, 4)
        constraintSet.applyTo(this)

        // The title sits at the start edge just above the caption, which is pinned to the bottom
        // start corner.
        addView(videoTitleTextView)
        constraintSet.clone(this)
        constraintSet.connect(videoTitleTextView.id, 6, 0, 6)
        constraintSet.connect(videoTitleTextView.id, 4, videoCaptionTextView.id, 3)
        constraintSet.applyTo(this)

        // The right-hand column is a bottom-up chain: toggleSoundBtn at the parent's bottom end,
        // shareTextView above it, then shareBtn, playTextView and, at the top, playContentBtn.
        addView(shareBtn)
        constraintSet.clone(this)
        constraintSet.connect(shareBtn.id, 7, 0, 7)
        constraintSet.connect(shareBtn.id, 4, shareTextView.id, 3)
        constraintSet.applyTo(this)

        addView(shareTextView)
        constraintSet.clone(this)
        constraintSet.connect(shareTextView.id, 7, 0, 7)
        constraintSet.connect(shareTextView.id, 4, toggleSoundBtn.id, 3)
        constraintSet.applyTo(this)

        addView(toggleSoundBtn)
        constraintSet.clone(this)
        constraintSet.connect(toggleSoundBtn.id, 7, 0, 7)
        constraintSet.connect(toggleSoundBtn.id, 4, 0, 4)
        constraintSet.applyTo(this)

        // The favourite button is left-aligned and its top is tied to the player view's bottom.
        addView(favouriteBtn)
        constraintSet.clone(this)
        constraintSet.connect(favouriteBtn.id, 1, 0, 1)
        constraintSet.connect(favouriteBtn.id, 3, playerView.id, 4)
        constraintSet.applyTo(this)

        addView(playContentBtn)
        constraintSet.clone(this)
        constraintSet.connect(playContentBtn.id, 7, 0, 7)
        constraintSet.connect(playContentBtn.id, 4, playTextView.id, 3)
        constraintSet.applyTo(this)

        addView(playTextView)
        constraintSet.clone(this)
        constraintSet.connect(playTextView.id, 7, 0, 7)
        constraintSet.connect(playTextView.id, 4, shareBtn.id, 3)
        constraintSet.applyTo(this)

        // Tying all four sides to the parent centres the play/pause button.
        addView(togglePlayBtn)
        constraintSet.clone(this)
        constraintSet.connect(togglePlayBtn.id, 3, 0, 3)
        constraintSet.connect(togglePlayBtn.id, 4, 0, 4)
        constraintSet.connect(togglePlayBtn.id, 6, 0, 6)
        constraintSet.connect(togglePlayBtn.id, 7, 0, 7)
        constraintSet.applyTo(this)

        addView(progressBar)
        constraintSet.clone(this)
        // Only the bottom is constrained, so the bar runs along the bottom edge.
        constraintSet.connect(progressBar.id, 4, 0, 4)
        constraintSet.applyTo(this)
    }

    /**
     * Updates the progress bar with the given value.
     */
    private fun setVideoProgress(progress: Int) {
        // ProgressBar clamps the value to 0..max, here 0..100.
        findViewById<ProgressBar>(30000)?.progress = progress
    }

    /**
     * Uses the system display density: at 2.75, 8 dp becomes 22 px and 45 dp becomes 123.75,
     * rounded to 124 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * The state and icon flip before the listener is told; the listener receives no value.
     */
    private fun dispatchFavouriteClick(v: View) {
        setFavourite(!favouriteEnabled)
        favouriteListener?.onClick()
    }

    private fun dispatchPlayContentClick(v: View) {
        playContentListener?.onClick()
    }

    private fun dispatchShareClick(v: View) {
        shareUrl?.let { shareText(it) }
        shareListener?.onClick()
    }

    /**
     * Clears the shared finished flag so the next STATE_ENDED is reported again, shows the pause
     * icon and asks the player to play; with no player only the icon and the hide timer change.
     */
    fun startPlaybackWithFade() {
        isReelFinished = false
        val toggleBtn = findViewById<ImageView?>(-130_000)
        toggleBtn?.setImageResource(pauseIcon)
        // Seek back on natural completion only
        if (player?.playbackState == Player.STATE_ENDED) {
            // On any other state playback resumes from where it paused.
            player?.seekTo(0L)
        }
        player?.playWhenReady = true
        if (toggleBtn != null) {
            // Cancelling first stops an older countdown from hiding the button early; the new Job
            // is needed because the cancelled one cannot parent the next launch.
            hideJob.cancel()
            // Hide the toggle button after `startDelayMs`
            hideJob = Job()
            launch(hideJob) {
                delay(startDelayMs)
                toggleBtn.visibility = View.GONE
            }
        }
    }

    /**
     * Returns at once if a player exists, so repeated attaches reuse it. Otherwise it builds a
     * player with default track selection, renderers and load control, sets the starting volume
     * from the shared sound flag, installs the state and error listener, binds the player to the
     * player view and, when reelUrl is already set, loads it as an HLS source and prepares it.
     * Playback itself starts later through setVideoIsPlayed.
     */
    private fun initPlayer() {
        if (player != null) return
        context?.let { ctx ->
            val trackSelector = DefaultTrackSelector(ctx).apply {
                setParameters(TrackSelectionParameters.Builder(ctx).build())
            }

            val renderersFactory = DefaultRenderersFactory(context)

            val loadControl = DefaultLoadControl()

            // Same scaling as updateSoundIcon: stream level over stream maximum, or 0 when muted.
            val initialVolume = if (soundEnabled) {
                val am = ContextCompat.getSystemService(context, AudioManager::class.java)
                val max = am?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 15
                val cur = am?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
                (cur.toFloat() / max.toFloat())
            } else {
                0f
            }

            player = ExoPlayer.Builder(context)
                .setRenderersFactory(renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build().apply {
                    volume = initialVolume
                    addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(state: Int) {
                            when (state) {
                                // Starts a once-per-second poll of position into the progress bar
                                // on a fresh progressJob; the poll stops when buffering,
                                // completion or releasePlayer cancels that job.
                                Player.STATE_READY -> {
                                    progressJob = Job()
                                    findViewById<ProgressBar?>(30_000)?.visibility = View.VISIBLE
                                    launch(Dispatchers.Main + progressJob) {
                                        try {
                                            while (isActive) {
                                                val pos = this@apply.currentPosition
                                                val total = this@apply.duration
                                                // duration is negative (C.TIME_UNSET) until known,
                                                // so the guard skips it and avoids dividing by zero;
                                                // 30,000 ms of 120,000 ms gives 30,000 × 100 /
                                                // 120,000 = 25 percent.
                                                if (total > 0) {
                                                    val percent = (pos * 100 / total).toInt()
                                                    setVideoProgress(percent)
                                                }
                                                delay(1000)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }

                                Player.STATE_BUFFERING -> {
                                    // Buffering stops the poll; the next STATE_READY starts a new
                                    // one.
                                    progressJob.cancel()
                                }

                                Player.STATE_ENDED -> {
                                    // The shared flag lets completion be reported once, until
                                    // startPlaybackWithFade or setReelUrl clears it; the poll and
                                    // hide timers are stopped with it.
                                    if (!isReelFinished) {
                                        isReelFinished = true
                                        progressJob.cancel()
                                        hideJob.cancel()
                                        reelFinishedListener?.onReelFinished()
                                    }
                                }
                            }
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            error.printStackTrace()

                            // Check for network errors using the error code
                            if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED || error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) {
                                Log.e("DalvivioReelView", "Network error occurred: ${error.message}")
                            }

                            // Save playback position and state for recovery
                            playbackPosition = this@apply.currentPosition
                            // playWhenReady outlives the error (isPlaying does not), and a
                            // pause from the network observer has already saved the state.
                            if (this@apply.playWhenReady) wasPlaying = true
                        }
                    })
                }
            // Inside this apply, player is the PlayerView's own property, so this binds the new
            // ExoPlayer to the surface; the return below leaves initPlayer if the player is null.
            findViewById<PlayerView>(-50_000)?.apply {
                player = this@DalvivioReelView.player
                val currentPlayer = this@DalvivioReelView.player ?: return
                // With no URL yet the player stays unprepared until setReelUrl supplies one.
                reelUrl?.let { url ->
                    val mediaSource = HlsMediaSource.Factory(
                        DefaultHttpDataSource.Factory().setUserAgent(
                            Util.getUserAgent(
                                context, "exoplayer2example"
                            )
                        )
                    ).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
                    currentPlayer.setMediaSource(mediaSource)
                    currentPlayer.prepare()
                }
            }
        }
    }

    /**
     * Shows the resume icon and pauses playback.
     */
    fun pauseAndShowResume() {
        // The hide timer is cancelled so the resume icon stays on screen until playback is
        // restarted.
        val toggle = findViewById<ImageView?>(-130000)
        toggle?.setImageResource(resumeIcon)
        player?.playWhenReady = false
        hideJob.cancel()
        toggle?.visibility = View.VISIBLE
    }

    /**
     * Called when the view is attached to a window.
     * Initializes the player and starts playback.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registramos este View como callback de componentes/trim-memory
        context.registerComponentCallbacks(this)
        // initPlayer must come before updateSoundIcon and setVideoIsPlayed, which reach the player
        // through safe calls and would otherwise only change icons; setVideoIsPlayed(true) starts
        // playback, and the button is then hidden at once rather than after the timer.
        initPlayer()
        observeVisibility(context)
        updateSoundIcon()
        setVideoIsPlayed(true)
        findViewById<ImageView?>(-130000)?.apply {
            visibility = GONE
        }
    }

    /**
     * Nothing here depends on configuration, so only the parent's handling runs.
     */
    override fun onConfigurationChanged(p0: Configuration) {
        super.onConfigurationChanged(p0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d("DalvivioReelView", "onDetachedFromWindow called")
        // Pausing first records the user state as paused and shows the resume icon; the next
        // attach sets it back to playing.
        setVideoIsPlayed(false)
        releasePlayer()
        context.unregisterComponentCallbacks(this)

        // The observers are removed only when the context is a LifecycleOwner, the same cast
        // observeVisibility needs.
        lifecycleBridge?.let { bridge ->
            (context as? LifecycleOwner)?.let { owner ->
                bridge.networkState.removeObservers(owner)
            }
        }
        lifecycleBridge = null

        // This is the CoroutineScope extension, which cancels scope's SupervisorJob; coroutines
        // launched with hideJob or progressJob have those jobs as parents and are stopped by their
        // own cancel calls.
        cancel()
        hideJob.cancel()
        progressJob.cancel()
        cancel()

        detachListener?.onDetach()
        // The listeners and the URL are kept, so a view that is attached again without being set
        // up anew plays its reel and answers its clicks.
    }

    /**
     * reelUrl is kept, so initPlayer on a later attach can build and load a new player.
     */
    override fun onLowMemory() {
        releasePlayer()
    }

    @Suppress("DEPRECATION")
    override fun onTrimMemory(level: Int) {
        // Only these two levels act; after RUNNING_LOW the player stays released until initPlayer
        // runs on the next attach.
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> {
                releasePlayer()
            }

            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                setVideoIsPlayed(false)
                pauseAndShowResume()
            }
        }
    }

    fun setShareIcon(@DrawableRes icon: Int) {
        shareIconRes = icon
    }

    fun setDisableSoundIcon(@DrawableRes icon: Int) {
        disabledSoundIcon = icon
    }

    fun setEnabledSoundIcon(@DrawableRes icon: Int) {
        enabledSoundIcon = icon
    }

    /** Reels finished playing */
    fun setOnReelFinishedListener(listener: OnReelFinishedListener) {
        reelFinishedListener = listener
    }

    /** Lifecycle callback */
    fun setOnDetachFromWindowListener(listener: OnDetachFromWindowListener) {
        detachListener = listener
    }

    /**
     * Read on every play/pause change, so a new icon applies from the next toggle.
     */
    fun setPauseVideoIcon(@DrawableRes icon: Int) {
        pauseIcon = icon
    }

    /**
     * Clears the finished flag and, if a player exists and is not playing an ad, swaps in the new
     * HLS source and prepares it at once, leaving playWhenReady as it was; with no player the URL
     * waits for initPlayer.
     */
    fun setReelUrl(videoUrl: String) {
        reelUrl = videoUrl
        isReelFinished = false
        player?.takeUnless { it.isPlayingAd }?.let { currentPlayer ->
            reelUrl?.let { urlStr ->
                val mediaSource = HlsMediaSource.Factory(
                    DefaultHttpDataSource.Factory().setUserAgent(
                        Util.getUserAgent(
                            context,
                            "exoplayer2example"
                        )
                    )
                ).createMediaSource(MediaItem.fromUri(Uri.parse(urlStr)))
                currentPlayer.setMediaSource(mediaSource)
                currentPlayer.prepare()
            }
        }
    }

    fun setResumeVideoIcon(@DrawableRes icon: Int) {
        resumeIcon = icon
    }

    /**
     * Updates state and icon without calling the listener, so callers can sync it from data
     * without a click event.
     */
    fun setFavourite(favourite: Boolean) {
        favouriteEnabled = favourite
        findViewById<ImageView?>(-90_000)?.apply {
            val resId = if (favourite) likedIcon else likeIcon
            setImageResource(resId)
        }
    }

    fun setVideoCaptionText(videoCaption: String) {
        findViewById<TextView?>(-140_000)?.text = videoCaption
    }

    fun setVideoTitleText(videoTitle: String) {
        findViewById<TextView?>(-120_000)?.text = videoTitle
    }

    fun setVideoTitleTextSize(size: Int) {
        // TextView.textSize takes scaled pixels (sp), so a size of 20 means 20 sp.
        findViewById<TextView?>(-120_000)?.textSize = size.toFloat()
    }

    fun setVideoTitleTextColor(@ColorRes color: Int) {
        // The colour resource is resolved against this view's context, so it follows that
        // context's theme and night mode.
        findViewById<TextView?>(-120_000)?.setTextColor(
            ContextCompat.getColor(context, color)
        )
    }

    fun setOnFavouriteClickListener(listener: OnClickFavouriteListener) {
        favouriteListener = listener
    }

    /**
     * Trace: when playing, the toggle pauses and pauseAndShowResume cancels the just-made hideJob,
     * so the launch below is cancelled at once and the resume icon stays; when paused,
     * startPlaybackWithFade swaps in its own hideJob, and both hide coroutines hide the pause icon
     * after startDelayMs.
     */
    private fun showPlayIconTemporarily(it: View) {
        hideJob.cancel()
        hideJob = Job()
        setVideoIsPlayed(!videoIsPlayed)
        findViewById<ImageView?>(-130_000)?.apply {
            visibility = VISIBLE
            launch(hideJob) {
                delay(startDelayMs)
                visibility = GONE
            }
        }
    }

    @Keep
    fun interface OnClickFavouriteListener {
        fun onClick()
    }

    fun setOnClickPlayContentListener(listener: OnClickPlayContentListener) {
        playContentListener = listener
    }

    fun setOnClickShareListener(listener: OnClickShareListener) {
        shareListener = listener
    }

    @Keep
    fun interface OnReelFinishedListener {
        fun onReelFinished()
    }

    @Keep
    fun interface OnDetachFromWindowListener {
        fun onDetach()
    }

    @Keep
    fun interface OnClickPlayContentListener {
        fun onClick()
    }

    @Keep
    fun interface OnClickShareListener {
        fun onClick()
    }

    private fun dispatchVideoToggle(it: View) {
        // Flips the user play state, then tells playContentListener, which receives no value.
        val isPlaying = videoIsPlayed
        setVideoIsPlayed(!isPlaying)
        playContentListener?.onClick()
    }

    private fun dispatchSoundToggle(it: View) {
        // The icon and volume change before the flag flips; the flag lives in the companion
        // object, yet other views only re-read it in initPlayer and updateSoundIcon.
        if (soundEnabled) mute() else resetSoundVolume()
        soundEnabled = !soundEnabled
    }

    /**
     * A second call finds player null and only resets the progress bar and timers again.
     */
    fun releasePlayer() {
        Log.d("DalvivioReelView", "Releasing player")
        player?.stop()
        player?.release()
        player = null
        findViewById<PlayerView?>(-50_000)?.player = null
        findViewById<ProgressBar?>(30_000)?.apply {
            progress = 0
            visibility = GONE
        }
        progressJob.cancel()
        hideJob.cancel()
    }

    /**
     * Changes only this view's icon and volume; the shared soundEnabled flag is flipped by
     * dispatchSoundToggle, so calling mute directly leaves the flag as it was.
     */
    fun mute() {
        findViewById<ImageView>(-110_000)?.apply {
            setImageResource(disabledSoundIcon)
        }
        player?.setVolume(0f)
    }

    fun resetSoundVolume() {
        findViewById<ImageView?>(-110_000)?.apply {
            setImageResource(enabledSoundIcon)
        }

        val audioManager = ContextCompat.getSystemService(context, AudioManager::class.java)
        val maxVol = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 15
        val curVol = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        // Same 0 to 1 scaling as updateSoundIcon: stream level 10 of 15 gives about 0.67.
        val normalized = curVol.toFloat() / maxVol.toFloat()
        player?.setVolume(normalized)
    }

    companion object {
        /**
         * These flags live in the companion object, so every DalvivioReelView instance shares them.
         * Muting one reel mutes the others, and a finished flag set by one reel is seen by all.
         */
        private var isReelFinished: Boolean = false

        @Volatile
        private var soundEnabled: Boolean = true
    }

    // ────────────────────────── UTILITIES ───────────────────────────
    private fun shareText(urlStr: String) {
        // An ACTION_SEND intent of type text/plain carries the text, and the chooser lets the user
        // pick the target app.
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, urlStr)
        }
        val chooser = Intent.createChooser(sendIntent, context.getString(R.string.share))
        context.startActivity(chooser)
    }

    private fun observeVisibility(ctx: Context) {
        // The context must be a LifecycleOwner here, because the cast fails for any other context.
        // The stream is paused when the network is lost and reloaded when it comes back.
        lifecycleBridge = NetworkStateManager(ctx).also { vm ->
            vm.networkState.observe(ctx as LifecycleOwner) { visible ->
                if (visible == true) resumeFromObserver()
                else pauseFromObserver()
            }
        }
    }

    /**
     * Remembers the position and playing state, then pauses.
     */
    private fun pauseFromObserver() {
        // playWhenReady is saved rather than isPlaying, so a reel that is buffering when the
        // network drops still counts as playing.
        playbackPosition = player?.currentPosition ?: 0L
        wasPlaying = player?.playWhenReady == true
        player?.playWhenReady = false
    }

    /**
     * Reloads the stream and continues from the remembered position if it was playing.
     */
    private fun resumeFromObserver() {
        // Skips when nothing was playing, when no URL is set or when the user had paused;
        // otherwise the HLS source is rebuilt, and seekTo comes before prepare so loading starts
        // at the saved position, such as 42,000 ms instead of 0.
        if (wasPlaying) {
            val url = reelUrl
            if (url != null && videoIsPlayed) {
                player?.let { currentPlayer ->
                    val mediaSource = HlsMediaSource.Factory(
                        DefaultHttpDataSource.Factory().setUserAgent(
                            Util.getUserAgent(context, "exoplayer2example")
                        )
                    ).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
                    currentPlayer.setMediaSource(mediaSource)
                    currentPlayer.seekTo(playbackPosition)
                    currentPlayer.prepare()
                    currentPlayer.playWhenReady = true
                    findViewById<ImageView?>(-130000)?.apply {
                        setImageResource(pauseIcon)
                        visibility = GONE
                    }
                }
            }
        }
    }

    init {
        // Builds the child views; the player itself is created on attach.
        setupViews()
        if (reelUrl != null) {
            initPlayer()
            setVideoIsPlayed(true)
        }
        // A tap on any area no child handles toggles playback and flashes the centre button.
        setOnClickListener { view -> showPlayIconTemporarily(view) }
    }
}
