/*
 * Hosts an ExoPlayer inside a layout that plays HLS episodes from a queue, lets the user pick
 * audio tracks and side-loaded WebVTT subtitles, and reports viewing time. To load an item,
 * setItemView resets the per-item state and calls setViewItem, which builds an HLS source and
 * prepares the player. Turning subtitles on rebuilds the media as that HLS source merged with a
 * subtitle source. Audio choices go through the same DefaultTrackSelector that getExoPlayer
 * creates. Lifecycle callbacks, which fire only after setLifeCycle registers the view, and the
 * episode-change methods stop or read watchSession and push a minutes-and-seconds event to
 * WatchEventBus.
 */
package app.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import unnamed.SubtitleAdapter
import unnamed.TrackAdapter
import app.player.overlay.PlaybackControls
import com.talravia.dalvivio.R
import playback.WatchEventBus
import playback.WatchEventWrapper
import com.velvira.dalvivio_player.domain.MappedSubtitleItem
import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.PlayerViewBinding
import dialog.BottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer
import com.talravia.dalvivio.utils.networkMonitor.NetworkStateManager
import subtitles.SubtitleTrack
import track.TrackItem
import util.DimensionUnits
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * hideExtraControls hides the replay, speed, mini-player and fullscreen buttons and wires the mute
 * toggle. mappedSubtitles is searched by item contentId to find that item's subtitle tracks and
 * intro end. The superclass gets a null AttributeSet, so XML attributes are not read.
 */
class DalvivioPlayerView @JvmOverloads constructor(
    context: Context,
    private val hideExtraControls: Boolean = false,
    private val mappedSubtitles: List<MappedSubtitleItem>? = emptyList()) : ConstraintLayout(context,null,0),
    LifecycleObserver {

    /**
     * Receives the player instance so the host can read or stop playback when leaving.
     */
    interface OnBackClickListener {
        fun onBackClick(exoPlayer: ExoPlayer)
    }

    interface OnBadConnectionListener {
        fun onBadConnection()
    }

    /**
     * Read once at construction. It becomes the brightness seekbar's starting value and is written
     * back when the view detaches. If the setting cannot be read, the catch supplies 0.
     */
    private val originalBrightness: Int = try {
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
    } catch (e: Exception) {
        0
    }
    /**
     * Both listeners must stay declared above player. Kotlin runs property initializers in order,
     * and getExoPlayer registers playerListener while player is being initialized.
     */
    private val playerListener = PlayerEventListener(this)
    private val badConnectionListener = BadConnectionListener(this)

    /**
     * Assigned as a side effect of getExoPlayer. selectTrack, loadAudioTracks and
     * enableSubtitleTrack all use this same instance.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    internal var player: ExoPlayer = getExoPlayer()

    /**
     * Filled by loadAudioTracks and cleared by setItemView. Having more than one entry is one of
     * the two conditions that show the track button.
     */
    internal val trackItems = mutableListOf<TrackItem>() // stores track info
    internal var playbackSpeed: Float = 1.0f // default 1x

    /**
     * setItemView and a resume after a pause zero its timing fields. Each watch event first stops
     * it or builds from it.
     */
    internal val watchSession = PlaybackControls()
    /**
     * Mirrors the requested play state across pause and resume; setPlaying keeps it in step with
     * the player's own flag.
     */
    internal var playWhenReady = true
    internal var appLanguage: String = "en"

    internal val binding: PlayerViewBinding?
    internal var scope: Job? = null
    /**
     * Taken from the mapped subtitle entry of the current item, and null when no entry matches.
     */
    internal var introEnd: Int? = null

    /**
     * The chosen subtitle's label. It is carried across episodes so restoreSubtitleSelection can
     * find the track with the same label in the next item.
     */
    private var selectedSubtitleName: String? = null
    internal var subtitleTracks: List<SubtitleTrack>? = null
    internal var subtitleUrl: String? = null
    internal var selectedAudioId: String? = null
    /**
     * The HLS source for the current item. enableSubtitleTrack merges subtitles onto it, so it
     * must be set by setViewItem first.
     */
    private var hlsSource: HlsMediaSource? = null
    internal var pendingJob: Job? = null
    internal var itemQueue: Playlist? = null
    internal var currentItem: DalvivioPlayerViewItem? = null

    /**
     * Set on ON_PAUSE and consumed on ON_RESUME to decide whether the watch session's timing is
     * zeroed.
     */
    private var wasPaused = false
    /**
     * Chooses between the "3" and "4" feedback values on the next pause, then resets to false.
     */
    internal var finishedPlaying = false
    internal var episodeIndex = 0
    internal var onBackClickListener: OnBackClickListener? = null
    internal var onBadConnectionListener: OnBadConnectionListener? = null
    /**
     * Audio language to re-apply once loadAudioTracks has read the new item's tracks.
     */
    internal var preferredAudioId: String? = null

    lateinit var audioAdapter: TrackAdapter
    lateinit var subtitleAdapter: SubtitleAdapter

    init {
        View.inflate(context, R.layout.dalvivio_player_view, this)
        binding = PlayerViewBinding.bind(this)

        // Only these four controls are hidden; the rest of the controller stays usable.
        if (hideExtraControls) {
            binding?.playerView?.findViewById<View>(R.id.exo_replay)?.visibility = INVISIBLE
            binding?.playerView?.findViewById<View>(R.id.video_speed_button)?.visibility = INVISIBLE
            binding?.playerView?.findViewById<View>(R.id.mini_player_button)?.visibility = INVISIBLE
            binding?.playerView?.findViewById<View>(R.id.exo_fullscreen)?.visibility = INVISIBLE
        }

        // Forces the end-screen card to left-to-right layout with end-aligned text, whatever the
        // app language.
        binding?.endScreenCard?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding?.endScreenCard?.textAlignment = View.TEXT_ALIGNMENT_VIEW_END

        // The flag lives in the companion object, so this block runs at most once per process, for
        // the first player built.
        if (!languageSetupDone) {
            val currentAppLanguage = appLanguage
            if (!Settings.System.canWrite(context)) {
                // The intent is built but never started
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    .setData(Uri.parse("package:" + context.packageName))
                currentAppLanguage == "ar"
                currentAppLanguage == "ar"
            }
            languageSetupDone = true
        }

        // Every control gets the same listener class with its own integer code. Buttons that open
        // a sheet use PlayerSheetClickListener instead.
        binding?.playerView?.findViewById<View>(R.id.previous_episode_container)
            ?.setOnClickListener(PlayerControlClickListener(this, 0))
        binding?.playerView?.findViewById<View>(R.id.end_screen_next_button_container)
            ?.setOnClickListener(PlayerControlClickListener(this, 1))
        binding?.endScreenCard?.setOnClickListener(PlayerControlClickListener(this, 2))

        // The mute toggle is wired only in the reduced-controls mode.
        if (hideExtraControls) {
            setVolume(binding!!)
        }

        binding?.playerView?.findViewById<View>(R.id.back_button)
            ?.setOnClickListener(PlayerControlClickListener(this, 3))
        binding?.playerView?.findViewById<View>(R.id.exo_forward)
            ?.setOnClickListener(PlayerControlClickListener(this, 4))
        binding?.playerView?.findViewById<View>(R.id.exo_replay)
            ?.setOnClickListener(PlayerControlClickListener(this, 5))
        binding?.playerView?.findViewById<View>(R.id.video_speed_button)
            ?.setOnClickListener(PlayerSheetClickListener(this, 6))

        // The seekbar starts at the system brightness read when the view was built.
        binding?.playerView?.findViewById<SeekBar>(R.id.brightness_seekbar)?.let { seekBar ->
            seekBar.progress = originalBrightness
            seekBar.setOnSeekBarChangeListener(BrightnessSeekBarListener(this))
        }

        binding?.playerOverlay?.setOnClickListener(PlayerControlClickListener(this, 7))

        // At construction trackItems is empty and subtitleTracks is null, so this starts the track
        // button as GONE.
        updateTrackButtonVisibility()

        binding?.playerView?.findViewById<View>(R.id.track_select_container)
            ?.setOnClickListener(PlayerSheetClickListener(this, 8))

        val connectionMonitor = NetworkStateManager(context)
        // The hosting context must be a LifecycleOwner; only an explicit false reports a bad
        // connection.
        val owner = context as LifecycleOwner
        // The observation is tied to the owner's lifecycle, so LiveData removes it when the owner
        // is destroyed.
        connectionMonitor.networkState.observe(owner, Observer { connected ->
            if (connected == false) onBadConnectionListener?.onBadConnection()
        })
    }

    fun setOnBackClickListener(listener: OnBackClickListener) {
        onBackClickListener = listener
    }

    fun setOnBadConnectionListener(listener: OnBadConnectionListener) {
        onBadConnectionListener = listener
    }

    companion object {
        /**
         * Shared by all instances; see the once-per-process check in init.
         */
        private var languageSetupDone = false
    }

    /**
     * The skip is the smaller of 10 s and the current position. At 25,000 ms replay goes to 15,000
     * and forward to 35,000. At 4,000 ms the skip is 4,000, so replay goes to 0 and forward only
     * to 8,000.
     */
    private val forwardReplayDuration: Long
        get() = if (player.currentPosition < 10_000) player.currentPosition else 10_000

    /**
     * Besides building the player, this assigns trackSelector, which must happen during
     * construction before any track method runs.
     */
    private fun getExoPlayer(): ExoPlayer {
        trackSelector = DefaultTrackSelector(context)
        val renderer = DefaultRenderersFactory(context)
        val loadControl = DefaultLoadControl()
        return ExoPlayer.Builder(context)
            .setRenderersFactory(renderer)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
            .apply {
                addListener(playerListener)
            }
    }

    // Animates the countdown bar, then moves on to the next episode
    suspend fun startNextEpisodeCountdown() {
        // The bar's width is reset to 0, then grown in proportion to this view's width as the 10 s
        // animation advances. The zero translation only gives the animator something to run so the
        // update listener fires.
        val progressView = binding?.countdownBar
        progressView?.layoutParams?.width = 0
        progressView?.requestLayout()
        if (progressView != null) {
            progressView.animate()
                ?.translationX(0f)
                ?.setDuration(10_000L)
                ?.setUpdateListener { animation ->
                    progressView.layoutParams?.width = (width * animation.animatedFraction).toInt()
                    progressView.requestLayout()
                }
                ?.start()
        }
        // The 9 s wait ends before the 10 s animation does. If the calling coroutine is cancelled
        // during the delay, the advance never happens.
        delay(9_000L)
        advanceToNextEpisode()
    }

    /**
     * Because the skip never exceeds the current position, the target is never negative.
     */
    fun replay() {
        player.seekTo(player.currentPosition - forwardReplayDuration)
    }

    fun fastForward() {
        player.seekTo(player.currentPosition + forwardReplayDuration)
    }

    /**
     * Stops the watch session, emits a "nextEpisode" event, then loads the following queue item
     * with playback on.
     */
    fun playNextEpisode() {
        watchSession.stop()
        val position = player.currentPosition
        // Splits the position into whole minutes and leftover seconds. For example, 125,500 ms
        // gives 2 minutes and 5 seconds.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(position)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(position) % 60
        val event = watchSession.buildEvent().copy(
            viewedMin = minutes,
            viewedSec = seconds
        )
        WatchEventBus.events.onNext(WatchEventWrapper(event, "nextEpisode"))

        // With no queue, the event is still sent but nothing else changes.
        val queue = itemQueue ?: return
        // Looks up the neighbour by contentId, using an empty string when no item is loaded.
        val next = queue.nextItem(currentItem?.contentId.orEmpty())
        if (next != null) {
            // setItemView also calls setViewItem, so the source is loaded again there. It also
            // clears trackItems and selectedAudioId and resets the watch session.
            setViewItem(next)
            setItemView(next)
            // Relies on selectedSubtitleName as last set by the track dialog or
            // enableSubtitleTrack.
            restoreSubtitleSelection()
            cancelPending()
            player.playWhenReady = true
        }
    }

    fun playPreviousEpisode() {
        watchSession.stop()
        val position = player.currentPosition
        val minutes = TimeUnit.MILLISECONDS.toMinutes(position)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(position) % 60
        val event = watchSession.buildEvent().copy(
            viewedMin = minutes,
            viewedSec = seconds
        )
        WatchEventBus.events.onNext(WatchEventWrapper(event, "previousEpisode"))

        // Captured before loading because setItemView clears selectedAudioId.
        val currentAudio = selectedAudioId
        // Turns the active subtitle URL into its label so the matching track can be found in the
        // previous item.
        subtitleUrl?.let { url ->
            subtitleTracks?.find { it.src == url }?.let { selectedSubtitleName = it.label }
        }

        val queue = itemQueue ?: return
        val previous = queue.getPrevItem(currentItem?.contentId.orEmpty())
        if (previous != null) {
            setViewItem(previous)
            setItemView(previous)
            // Set after the load so loadAudioTracks applies this language once the new stream's
            // track info is known.
            preferredAudioId = currentAudio
            cancelPending()
            player.playWhenReady = true
            // Subtitles are re-enabled on the main thread after the new source is prepared, using
            // the new item's track with the same name, so the merged source is built on top of the
            // new HLS source.
            restoreSubtitleSelection()
        }
    }

    /**
     * The Ref holders carry the dialog's choices. Audio is applied only when the chosen language
     * differs from selectedAudioId. The analytics event is sent only when isInitialDubbing is
     * true. Subtitles change only when the URL differs. The dialog is dismissed on every path.
     */
    fun onTrackSelectionConfirmed(
        selectedTrack: Ref.ObjectRef<TrackItem?>,
        selectedSubtitleUrl: Ref.ObjectRef<String?>,
        dialog: BottomSheet,
        isInitialDubbing: Ref.BooleanRef
    ) {
        // --- Audio selection ---
        val track = selectedTrack.element
        if (track != null) {
            val language = track.language
            // selectedAudioId holds a language code (set by selectTrack), so this compares
            // language against language.
            if (language != selectedAudioId) {
                selectTrack(track)
                if (isInitialDubbing.element) {
                    FirebaseAnalytics.getInstance(context).logEvent(
                        "dubbing_toggled",
                        Bundle().apply { putString("language", language) })
                }
            }
        }

        // --- Subtitle selection ---
        if (selectedSubtitleUrl.element != subtitleUrl) {
            // A null URL means subtitles are off; the stored label becomes null and "Off" is
            // saved.
            val url = selectedSubtitleUrl.element
            subtitleUrl = url

            val subtitleTrack = url?.let { urlToSearch ->
                subtitleTracks?.firstOrNull { it.src == urlToSearch }
            }

            // The label is saved only when the URL matches a known track. An unknown URL is stored
            // as "Off".
            if (subtitleTrack != null) {
                val selectedName = subtitleTrack.label
                selectedSubtitleName = selectedName
                DimensionUnits.saveSubtitleLanguage(context, selectedName)
                Log.e("SubtitleFirebaseTEst", "Selected: $selectedName")
            } else {
                selectedSubtitleName = null
                DimensionUnits.saveSubtitleLanguage(context, "Off")
                Log.e("SubtitleFirebaseTEst", "Selected: Off")
            }

            // Enabling rebuilds and re-prepares the player's media with the subtitle source merged
            // in.
            if (selectedSubtitleUrl.element != null) {
                setSubtitleEnabled(true)
            } else {
                setSubtitleEnabled(false)
                disableSubtitles()
            }
        }
        dialog.dismiss()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onLifecycleDestroyed() {
        // Only stops the session; no watch event is sent on destroy.
        watchSession.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onLifecyclePaused() {
        // The feedback value depends on whether playback had finished before this pause.
        val dummyFeedback = if (finishedPlaying) {
            finishedPlaying = false
            "3"
        } else {
            "4"
        }

        // setPlaying(false) also clears the mirrored flag. On resume, the flag check therefore
        // does nothing, and the forced restart below is what starts playback again.
        setPlaying(false)
        wasPaused = true

        watchSession.stop()
        val position = player.currentPosition
        val minutes = TimeUnit.MILLISECONDS.toMinutes(position)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(position) % 60
        val event = watchSession.buildEvent().copy(
            viewedMin = minutes,
            viewedSec = seconds
        )
        WatchEventBus.events.onNext(WatchEventWrapper(event, dummyFeedback))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onLifecycleResumed() {
        val viewBinding = binding

        // Reattaches the player to the view each time the host resumes.
        viewBinding?.playerView?.player = player

        // Timing fields are zeroed only when returning from a pause; a first resume leaves them as
        // setItemView set them.
        if (wasPaused) {
            Log.e("LIFECYCLE_STATE", "paused&resumed")
            watchSession.startedAt = 0L
            watchSession.isRecording = false
            watchSession.watchedMillis = 0L
            watchSession.resetTiming()
            wasPaused = false
        }

        if (playWhenReady) setPlaying(true)

        // If playback is still off here, resume forces it on.
        if (!player.playWhenReady) {
            player.playWhenReady = true
            viewBinding?.playerView?.player = player
        }

        // Show/hide brightness controls based on permission
        viewBinding?.playerView?.findViewById<View>(R.id.brightness_control_container)?.visibility =
            if (!Settings.System.canWrite(context)) View.GONE else View.VISIBLE
    }

    /**
     * Writes the system-wide brightness, not a per-window value, and only when WRITE_SETTINGS has
     * been granted. Otherwise nothing happens.
     */
    private fun setBrightness(value: Int) {
        val activity = context
        if (Settings.System.canWrite(activity)) {
            Settings.System.putInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                value
            )
        }
    }

    private fun setPlayerBrightness(value: Int) {
        setBrightness(value)
    }

    /**
     * Keeps the view's flag and the player's flag equal.
     */
    private fun setPlaying(playing: Boolean) {
        playWhenReady = playing
        player.playWhenReady = playing
    }

    /**
     * The previous-episode container is made visible first. updateOverlayLabel then hides it again
     * if the queue gives no title for the current item.
     */
    private fun setQueue(queue: Playlist?) {
        itemQueue = queue
        if (queue != null) {
            // Show buttons container
            binding?.playerView?.findViewById<View>(R.id.previous_episode_container)?.visibility = VISIBLE

            // Prev episode label
            updateOverlayLabel(currentItem?.contentId.orEmpty(), R.id.previous_episode_container, R.id.previous_episode_txt,
                { id -> itemQueue?.previousTitle(id) })

            // Next episode label
            updateOverlayLabel(currentItem?.contentId.orEmpty(), R.id.end_screen_next_button_container, R.id.end_screen_next_text,
                { id -> itemQueue?.nextTitle(id) })
        }
    }

    fun setLanguage(language: String){
        appLanguage=language
    }

    private fun setSubtitleEnabled(enabled: Boolean) {
        if (enabled) {
            enableSubtitleTrack()
        } else {
            disableSubtitles()
        }
    }

    /**
     * The value is kept for the speed UI. PlaybackParameters with one argument changes speed with
     * pitch left at 1.
     */
    private fun setVideoSpeed(speed: Float) {
        playbackSpeed = speed
        player.playbackParameters = PlaybackParameters(speed)
    }

    /**
     * The icons shown follow the player's current volume: 0 shows the muted icon. The volume icon
     * gets listener code 1 and the muted icon code 0.
     */
    fun setVolume(viewBinding: PlayerViewBinding){
        val rootView=viewBinding.playerView
        val volumeIcon=rootView.findViewById<View>(R.id.volume_icon)
        val mutedIcon=rootView.findViewById<View>(R.id.muted_icon)

        if (player.audioComponent?.volume == 0f){
            volumeIcon?.visibility=GONE
            mutedIcon?.visibility=VISIBLE
        }else{
            volumeIcon?.visibility=VISIBLE
            mutedIcon?.visibility= GONE
        }

        volumeIcon?.setOnClickListener(VolumeClickListener(this,volumeIcon,mutedIcon,1))
        mutedIcon?.setOnClickListener(VolumeClickListener(this,volumeIcon,mutedIcon,0))
    }

    /**
     * Resets audio state, loads the item through setViewItem, then resets the watch session for
     * the new contentId. Subtitle tracks and the intro end come from the mapped entry whose id, as
     * a string, equals contentId. With no match, both are null.
     */
    fun setItemView(item : DalvivioPlayerViewItem?) {

        selectedAudioId=null
        trackItems.clear()
        setViewItem(item)

        watchSession.apply {
            startedAt = 0L
            isRecording = false
            watchedMillis = 0L
            contentId = item?.contentId.orEmpty()
            isFilm = item?.isFilm == true
        }

        val mappedItem = mappedSubtitles?.find{it.id.toString() == item?.contentId}

        subtitleTracks = mappedItem?.tracks
        introEnd = mappedItem?.introEnd

        val hasTracks = subtitleTracks?.isNotEmpty() == true
    }

    /**
     * Sets the title and neighbour labels, builds and prepares an HLS source, and seeks to the
     * item's saved position. A null item only clears currentItem.
     */
    private fun setViewItem(item : DalvivioPlayerViewItem?) {
        val bindingItem=binding
        currentItem=item
        if (item!=null){
            bindingItem?.playerView?.findViewById<TextView>(R.id.exo_title)?.text=item.title

            // With no queue the providers return null, so both containers become INVISIBLE.
            updateOverlayLabel(currentItem?.contentId.orEmpty(), R.id.previous_episode_container, R.id.previous_episode_txt,
                { id -> itemQueue?.previousTitle(id) })
            updateOverlayLabel(currentItem?.contentId.orEmpty(), R.id.end_screen_next_button_container, R.id.end_screen_next_text,
                { id -> itemQueue?.nextTitle(id) })

            if (bindingItem!=null){
                val playerView=bindingItem.playerView

                val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
                    setUserAgent(Util.getUserAgent(context, "Dalvivio"))
                }

                // A null videoUrl falls back to Uri.EMPTY, and a source is still built and
                // prepared from it.
                val videoUri = item.videoUrl?.let { Uri.parse(it) }
                val source =
                    HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(videoUri ?: Uri.EMPTY))
                hlsSource = source

                // The same listener is removed and added again on every item load, so only one is
                // registered across episodes.
                player.removeListener(badConnectionListener)
                player.addListener(badConnectionListener)

                // Replacing the media drops any merged subtitle source, which is why the
                // episode-change methods call restoreSubtitleSelection afterwards.
                player.setMediaSource(source)
                player.prepare()
                player.playWhenReady = true
                playerView.player = player
                playerView.setControllerHideOnTouch(true)

                val viewPlayer = playerView.player
                // lastPosition is treated as milliseconds; the seek follows prepare and applies to
                // the new media.
                item.lastPosition?.let { lastPosition ->
                    viewPlayer?.seekTo(lastPosition.toLong())
                }
            }
        }
    }

    /**
     * Shows the container with the provider's title. A null or empty title makes it INVISIBLE,
     * which keeps its layout space, unlike GONE.
     */
    private fun updateOverlayLabel(
        id: String,
        containerIdRes: Int,
        labelIdRes: Int,
        subtitleProvider: (String) -> String?
    ) {
       val nextEpisodeContainer= binding?.playerView?.findViewById<View>(containerIdRes)

        val textView=binding?.playerView?.findViewById<TextView>(labelIdRes)

        val subtitle = subtitleProvider(id)

        if (!subtitle.isNullOrEmpty()) {
            nextEpisodeContainer?.visibility = VISIBLE
            textView?.text = subtitle
        } else {
            nextEpisodeContainer?.visibility = INVISIBLE
        }
    }

    /**
     * Lists every track of every audio renderer as a TrackItem. A missing language becomes
     * "unknown" and a missing label falls back to the language. If track info is not ready yet, it
     * returns with the list cleared and the button untouched.
     */
    fun loadAudioTracks() {
        trackItems.clear()
        val previousSize = trackItems.size
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            if (mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_AUDIO) {
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                for (groupIndex in 0 until trackGroups.length) {
                    val group = trackGroups.get(groupIndex)
                    for (trackIndex in 0 until group.length) {
                        val format = group.getFormat(trackIndex)
                        val language = format.language ?: "unknown"
                        val label = format.label ?: language
                        trackItems.add(TrackItem(rendererIndex, groupIndex, trackIndex, language, label))
                    }
                }
            }
        }
        // In effect, the track button is refreshed whenever at least one audio track was found.
        if (trackItems.size > 0 || previousSize != trackItems.size) {
            updateTrackButtonVisibility()
        }
        val preferred = preferredAudioId ?: return
        // The first track whose language matches is applied; with no match the player's own choice
        // stands.
        trackItems.firstOrNull { it.language == preferred }?.let { selectTrack(it) }
    }

    @Suppress("unused")
    fun restoreSubtitleSelection() {
        // Matches by label, not URL, because each item has its own subtitle URLs.
        val savedLang = selectedSubtitleName ?: return
        val newTrack = subtitleTracks?.find { it.label == savedLang }
        if (newTrack != null) {
            subtitleUrl = newTrack.src
            // Posted to the main dispatcher, so enabling runs after the caller's current work,
            // including the new source's prepare.
            CoroutineScope(Dispatchers.Main).launch {
                setSubtitleEnabled(true)
            }
        }
    }

    @Suppress("unused")
    fun disableSubtitles() {
        // Disables the whole text track type; enableSubtitleTrack clears this flag again when it
        // adds a subtitle source.
        val selector = player.trackSelector as? DefaultTrackSelector ?: return

        val params = selector.parameters

        // Selector parameters are immutable; buildUpon copies them so one flag can change.
        val newParams = params.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            .build()

        selector.setParameters(newParams)
    }

    @Suppress("unused")
    fun enableSubtitleTrack() {
        // Needs a loaded item and a subtitle URL; hlsSource must already be set by setViewItem.
        currentItem ?: return
       val url=subtitleUrl ?: return

            trackSelector.setParameters(
                trackSelector.parameters.buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .build()
            )

            val selectedTrack = subtitleTracks?.find { subtitleItem ->
                subtitleItem.src == url
            }
            if (selectedTrack != null) {
                selectedSubtitleName = selectedTrack.label
                Log.e("SubtitleEnabled", "Saving language preference: $selectedSubtitleName")
            }

            // Saved because setMediaSource resets the position. At 63,000 ms while playing, the
            // player is re-prepared, sought back to 63,000 and resumes.
            val currentPosition = player.currentPosition
            val playWhenReady = player.playWhenReady

            val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
                setUserAgent(Util.getUserAgent(context, "Dalvivio"))
            }

            val trackUri = Uri.parse(url)

            // The MIME type is fixed to WebVTT and the language field carries the track label. The
            // default flag lets the text renderer pick this track.
            val mediaItem = MediaItem.SubtitleConfiguration.Builder(trackUri).apply {
                setMimeType("text/vtt")
                setLanguage(selectedSubtitleName)
                setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            }

            val mediaItem2 = mediaItem.build()

            val subtitleMediaSource = SingleSampleMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem2, C.TIME_UNSET)

            // Video and audio still come from the HLS source; the subtitle file is loaded
            // alongside it as a separate sample source.
            val mergedMediaSource = MergingMediaSource(hlsSource!!, subtitleMediaSource)

            // Set the merged media source (HLS + subtitles) instead of just HLS
            player.setMediaSource(mergedMediaSource)

            player.prepare()
            player.seekTo(currentPosition)
            player.playWhenReady = playWhenReady

    }

    @Suppress("unused")
    fun advanceToNextEpisode() {
        // Remove the end screen card
        binding?.endScreenCard?.visibility = GONE

        val position = player.currentPosition
        val minutes = TimeUnit.MILLISECONDS.toMinutes(position)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(position) % 60
        val event = watchSession.buildEvent().copy(
            viewedMin = minutes,
            viewedSec = seconds
        )
        WatchEventBus.events.onNext(WatchEventWrapper(event, "nextEpisode"))

        // Same capture as in playPreviousEpisode, since setItemView clears selectedAudioId.
        val currentAudio = selectedAudioId
        subtitleUrl?.let { url ->
            subtitleTracks?.find { it.src == url }?.let { selectedSubtitleName = it.label }
        }

        val i = itemQueue?.nextItem(currentItem?.contentId.orEmpty())
        if (i!=null) {
            setViewItem(i)
            setItemView(i)

            itemQueue?.nextItem(currentItem?.contentId.orEmpty())
            cancelPending()
            player.playWhenReady = true
            // The previous audio language is re-applied when loadAudioTracks next runs.
            preferredAudioId = currentAudio
            restoreSubtitleSelection()
        }
    }

    @Suppress("unused")
    fun selectTrack(track: TrackItem) {
        val selector = trackSelector
        val trackParams =
            selector.currentMappedTrackInfo ?: return
        val currentParams = selector.parameters.buildUpon()

        // 2️⃣ Create override
        val override = DefaultTrackSelector.SelectionOverride(
            track.groupIndex,
            track.trackIndex
        )

        // The override is tied to this renderer's current track groups, so it applies only while
        // those groups are unchanged.
        val targetGroup = trackParams.getTrackGroups(track.rendererIndex)

        currentParams.setSelectionOverride(
            track.rendererIndex,
            targetGroup,
            override
        )

        // 3️⃣ Apply parameters
        trackSelector.setParameters(currentParams)

        // Stores the language, not a track index, so two tracks in the same language count as the
        // same selection.
        selectedAudioId = track.language
        preferredAudioId = track.language
    }

    @Suppress("unused")
    fun setPlayerBrightnessPublic(value: Int) {
        setPlayerBrightness(value)
    }

    fun enableSubtitles() {
        setSubtitleEnabled(true)
    }

    fun setVideoSpeedPublic(speed: Float) {
        setVideoSpeed(speed)
    }

    @Suppress("unused")
    fun cancelPending() {
        // The job is cancelled but the reference is kept.
        pendingJob?.cancel()
    }

    fun updateTrackButtonVisibility() {

        // With one audio track and no subtitles the button is GONE. With two audio tracks, or any
        // subtitle track, it is VISIBLE.
        val hasMultipleAudioTracks = trackItems.size > 1
        val noSubtitles = subtitleTracks.isNullOrEmpty()
        val showTrackButton = hasMultipleAudioTracks || !noSubtitles
        binding?.playerView?.findViewById<View>(R.id.track_select_container)?.let { button ->
            button.visibility = if (showTrackButton) VISIBLE else GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Writes back the value read at construction, again only when write permission is granted.
        setBrightness(originalBrightness)
    }

    /**
     * Lifecycle callbacks fire only after this registers the view.
     */
    fun setLifeCycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    /**
     * A null list leaves the current queue as it is. Any list, even an empty one, is wrapped in a
     * new Playlist that becomes the queue.
     */
    fun setQueue(queue: List<DalvivioPlayerViewItem>?) {
        val newQueue=queue?.let {
            Playlist().apply {
                items=queue
            }
        }
        newQueue?.let { setQueue(it) }
    }

    fun setUseController(showControls: Boolean) {
        // Turns the player view's built-in controller on or off.
        binding?.playerView?.useController = showControls
    }
}
