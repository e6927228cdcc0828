/*
 * Hosts an ExoPlayer inside a ConstraintLayout that inflates its own controller layout and wires
 * the episode, seek, subtitle, volume, brightness and track-settings controls to the player.
 * Loading an item goes through setItemView, which assigns viewItem; that setter builds the HLS
 * source, starts playback and restores the last position. Subtitles are added afterwards by
 * merging that stored HLS source with a VTT source. Audio language, subtitle language and the
 * episode queue are kept in fields, so the selections carry across episode switches. Lifecycle
 * callbacks and episode switches pause or reset the PlaybackTracker and push WatchEvents with the
 * position split into minutes and seconds onto AnalyticsBus.
 */
package com.velvira.dalvivio_player.player_view

import analytics.AnalyticsBus
import analytics.PlaybackTracker
import analytics.PlayerLifecycleEvent
import analytics.WatchEvent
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import audio.AudioTrackItem
import com.velvira.dalvivio_player.R
import com.velvira.dalvivio_player.domain.MappedSubtitleItem
import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Y_2
import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.q0
import com.google.android.exoplayer2.source.J_2
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.k_2
import com.google.android.exoplayer2.trackselection.p_2
import com.google.android.exoplayer2.util.y_2
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.ShofhaPlayerControllerBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import playback.EpisodeQueue
import playback.PlaybackListener
import settings.TrackSettingsSheet
import subtitle.SubtitleTrack
import tracking.SubtitleAnalytics
import unnamed.AudioTrackAdapter
import unnamed.SubtitleTrackAdapter

/**
 * The context passed in is cast to LifecycleOwner in init, so construction throws
 * ClassCastException for any other context. When hideDefaultControls is true, the subtitle
 * toggles, top controls and settings panel are hidden and the volume icons are wired.
 * subtitleItems is searched by id for each loaded item to find its subtitle tracks and introEnd.
 */
class DalvivioPlayer(
    context: Context,
    private val hideDefaultControls: Boolean = false,
    private val subtitleItems: List<MappedSubtitleItem>? = emptyList()
) : ConstraintLayout(context, null, 0), LifecycleObserver {

    /**
     * The helpers take the player view as thisObj. writeSettingsChecked lives in the companion, so
     * one value is shared by every instance in the process.
     */
    private companion object {
        private var writeSettingsChecked = false

        /**
         * Calls K with F0() minus forwardReplayDuration, which is min(F0(), 10000). At 25000 ms
         * the target is 15000; at 4000 ms it is 4000 - 4000 = 0, so the target is never before
         * zero.
         */
        private fun rewind(thisObj: DalvivioPlayer) = thisObj.player.let {
            it.K(it.F0() - thisObj.forwardReplayDuration)
        }

        /**
         * Adds the same capped amount. At 25000 ms the target is 35000, but at 4000 ms it is only
         * 8000, because the step is limited to the current F0().
         */
        private fun fastForward(thisObj: DalvivioPlayer) = thisObj.player.let {
            it.K(it.F0() + thisObj.forwardReplayDuration)
        }

        /**
         * Emits a "nextEpisode" event and then loads the queue's successor. Unlike
         * advanceToNextEpisode, it does not carry the audio language into preferredLanguage.
         * Nothing is loaded when queue is null or next returns null, but the analytics event has
         * already been sent.
         */
        private fun playNextEpisode(thisObj: DalvivioPlayer) {
            val tracker = thisObj.playbackTracker
            tracker.pause()

            val position = thisObj.player.F0()
            // Example: at 125000 ms, minutes is 2 and seconds is 125 % 60 = 5.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(position)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(position) % 60

            AnalyticsBus.events.onNext(
                WatchEvent(
                    tracker.buildEvent().copy(
                        minutes = minutes,
                        seconds = seconds,
                        seasonNumber = thisObj.episodeIndex,
                        type = thisObj.viewItem?.genre ?: "",
                        eventId = "2"
                    ), "nextEpisode"
                )
            )

            thisObj.queue?.let { q ->
                val nextItem = q.next(thisObj.viewItem?.contentId ?: "")

                if (nextItem != null) {
                    // viewItem is assigned here and again inside setItemView, so the setter's
                    // source setup runs for each assignment.
                    thisObj.viewItem = nextItem
                    thisObj.setItemView(nextItem)
                    // Runs after setItemView has replaced subtitleTracks, so the saved
                    // subtitleLanguage is looked up among the new item's tracks.
                    thisObj.loadSubtitleUrl()
                    thisObj.cancelPendingJob()

                    thisObj.player.apply {
                        S(true)
                    }
                }
            }
        }

        /**
         * Steps the queue back by one item, keeping the audio and subtitle languages. indexOfFirst
         * returns -1 when the current contentId is absent, so getOrNull returns null and nothing
         * loads. The 0 fallback applies only when items is null. At index 0 the index stays at 0
         * and the first item is reloaded. Example: the current item at index 3 loads index 2.
         */
        private fun playPreviousEpisode(thisObj: DalvivioPlayer) {
            val tracker = thisObj.playbackTracker
            tracker.pause()

            val position = thisObj.player.F0()
            val minutes = TimeUnit.MILLISECONDS.toMinutes(position)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(position) % 60

            AnalyticsBus.events.onNext(
                WatchEvent(
                    tracker.buildEvent().copy(
                        minutes = minutes,
                        seconds = seconds,
                        seasonNumber = thisObj.episodeIndex,
                        type = thisObj.viewItem?.genre ?: "",
                        eventId = "1"
                    ), "previousEpisode"
                )
            )

            // These values are captured before setItemView clears selectedAudioLanguage. The
            // subtitle URL is turned into a language because the URLs differ between items while
            // the languages can match.
            val previousLang = thisObj.selectedAudioLanguage
            val currentSub = thisObj.subtitleUrl
            if (currentSub != null) {
                thisObj.subtitleTracks
                    ?.find { it.url == currentSub }
                    ?.let { thisObj.subtitleLanguage = it.language }
            }

            thisObj.queue?.let { q ->
                val contentId = thisObj.viewItem?.contentId ?: ""
                val itemExists = q.items?.indexOfFirst {
                    it.contentId == contentId
                } ?: 0

                q.index = itemExists

                if (itemExists > 0) {
                    q.index = itemExists - 1
                }
                q.items?.getOrNull(q.index)?.let { newItem ->
                    thisObj.viewItem = newItem
                    thisObj.setItemView(newItem)

                    // Restoring preferredLanguage lets collectAudioTracks reselect this language
                    // once the new item's audio tracks are known.
                    thisObj.preferredLanguage = previousLang
                    thisObj.cancelPendingJob()

                    thisObj.player.apply {
                        S(true)
                    }

                    CoroutineScope(Dispatchers.Main).launch {
                        thisObj.loadSubtitleUrl()
                    }
                }
            }
        }

        /**
         * Applies the choices from the settings sheet when Apply is pressed, and dismisses the
         * sheet in every case. The audio track changes only when its language differs from the
         * current one. The Firebase event fires only if the user actually tapped an audio row.
         * Subtitle handling runs only when the chosen URL differs from subtitleUrl, and a null URL
         * means subtitles off.
         */
        private fun onTrackSelectionChanged(
            selectedAudio: AudioTrackItem?,
            selectedSub: String?,
            thisObj: DalvivioPlayer,
            sheetDialog: TrackSettingsSheet,
            selectedNewTrack: Boolean
        ) {
            selectedAudio?.let { selected ->
                val language = selected.language
                if (language != thisObj.selectedAudioLanguage) {
                    thisObj.selectAudioTrack(selected)

                    if (selectedNewTrack) {
                        FirebaseAnalytics.getInstance(thisObj.context).logEvent(
                            "dubbing_toggled",
                            Bundle().apply { putString("language", language) })
                    }
                }
            }
            if (selectedSub != thisObj.subtitleUrl) {
                thisObj.subtitleUrl = selectedSub

                // Find the track by URL
                val selectedTrack = selectedSub?.let { url ->
                    thisObj.subtitleTracks?.find { it.url == url }
                }

                if (selectedTrack != null) {
                    val selectedTrackLanguage = selectedTrack.language
                    thisObj.subtitleLanguage = selectedTrackLanguage

                    SubtitleAnalytics.logSelection(thisObj.context, selectedTrackLanguage)

                    Log.e("SubtitleFirebaseTEst", "Selected: $selectedTrackLanguage")
                } else {
                    thisObj.subtitleLanguage = null

                    SubtitleAnalytics.logSelection(thisObj.context, "Off")

                    Log.e("SubtitleFirebaseTEst", "Selected: Off")
                }

                // Enabling rebuilds the media source with the VTT subtitle. Disabling goes through
                // setSubtitleEnabled(false), which also calls disableTextTrack.
                if (selectedSub != null)
                    thisObj.setSubtitleEnabled(true)
                else {
                    thisObj.setSubtitleEnabled(false)
                    thisObj.disableTextTrack()
                }
            }
            sheetDialog.dismiss()
        }

        /**
         * Rebuilds audioTracks from trackSelector.c and returns early, leaving the list empty,
         * when c is null. It visits every group and track of the matching renderers. Each track
         * gets language format.c, or "unknown" when that is null, and label format.b, falling back
         * to that language.
         */
        private fun collectAudioTracks(thisObj: DalvivioPlayer) {
            val result = thisObj.audioTracks
            result.clear()
            val initialTrackSize = result.size
            val mappedTrackInfo = thisObj.trackSelector.c ?: return
            for (rendererIndex in 0 until mappedTrackInfo.a) {
                // 1 is the audio track type
                if ((mappedTrackInfo.b_3 as IntArray)[rendererIndex] == 1) {
                    val trackGroups = (mappedTrackInfo.c as Array<J_2>)[rendererIndex]
                    for (groupIndex in 0 until trackGroups.a) {
                        val trackGroup = trackGroups.a(groupIndex)
                        for (trackIndex in 0 until trackGroup.a) {
                            val format = trackGroup.d[trackIndex]
                            val language = format.c ?: "unknown"
                            val label = format.b ?: language
                            result.add(
                                AudioTrackItem(
                                    rendererIndex, groupIndex, trackIndex, language, label
                                )
                            )
                        }
                    }
                }
            }
            if (result.size > 0 || initialTrackSize != result.size) {
                thisObj.updateTrackButtonVisibility()
            }
            // Re-select the saved language if available
            thisObj.preferredLanguage?.let { saved ->
                result.find { it.language == saved }?.let {
                    thisObj.selectAudioTrack(it)
                }
            }
        }
    }

    private var backClickListener: OnBackClickListener? = null
    private var badConnectionListener: OnBadConnectionListener? = null
    private var pendingJob: Job? = null
    private var episodeIndex = 0
    private var wasEnded = false

    /**
     * Set per item by setItemView from subtitleItems. It is null when the item has no entry.
     */
    private var subtitleTracks: List<SubtitleTrack>? = null
    private var introEnd: Int? = null
    /**
     * URL of the active VTT subtitle; null means subtitles are off. showTrackSettings starts its
     * selection from this value.
     */
    private var subtitleUrl: String? = null
    /**
     * Survives setItemView, unlike selectedAudioLanguage, and is used to reselect audio after
     * tracks are collected for a new item.
     */
    private var preferredLanguage: String? = null
    /**
     * Survives item changes, so loadSubtitleUrl can find the same language among the next item's
     * tracks.
     */
    private var subtitleLanguage: String? = null
    private var pendingJob2: Job? = null
    /**
     * Stored by the viewItem setter and reused by enableSubtitleTrack. Enabling subtitles before
     * any item was loaded with a binding throws at the !! there.
     */
    private var hlsMediaSource: HlsMediaSource? = null

    /**
     * Assigned inside getExoPlayer, which runs while the player property is initialized.
     */
    private lateinit var trackSelector: p_2

    private var selectedAudioLanguage: String? = null

    /**
     * Both adapters must be assigned by the host before the settings trigger is tapped, otherwise
     * showTrackSettings throws UninitializedPropertyAccessException.
     */
    lateinit var audioAdapter: AudioTrackAdapter
    lateinit var subtitleAdapter: SubtitleTrackAdapter

    /**
     * The setter stores the item first, so the bindSubtitleLabel calls below read the new
     * contentId. A null value is only stored. Otherwise it sets the title, shows or hides the
     * episode buttons, builds an HLS source from videoUrl (Uri.EMPTY when null), hands it to the
     * player and attaches the player to the view. Then it calls K with lastPosition when that is
     * non-null.
     */
    private var viewItem: DalvivioPlayerViewItem? = null
        set(value) {
            val binding = viewBinding
            field = value
            if (value == null) return

            binding?.playerView?.findViewById<TextView>(R.id.dalvivio_player_movie_title)?.text =
                value.title

            bindSubtitleLabel(
                contentId = viewItem?.contentId ?: "",
                buttonId = R.id.previousEpisodeButton,
                labelId = R.id.previousEpisodeText,
                customLabelLogic = { contentId -> contentId }
            )

            bindSubtitleLabel(
                contentId = viewItem?.contentId ?: "",
                buttonId = R.id.nextEpisodeButton,
                labelId = R.id.nextEpisodeText,
                customLabelLogic = { contentId -> contentId }
            )

            if (binding != null) {
                val playerView = binding.playerView
                val uri = value.videoUrl?.let { Uri.parse(it) }
                val dataSourceFactory = com.google.android.exoplayer2.upstream.l_2().apply {
                    b = y_2.z(context, "Dalvivio")
                }
                val mediaSource = HlsMediaSource.Factory(dataSourceFactory)
                    .a(a0_2.a(uri ?: Uri.EMPTY))
                    .also { hlsMediaSource = it }

                player.apply {
                    U(PlaybackListener(this@DalvivioPlayer))
                    D0(mediaSource)
                    c()
                    S(true)
                }

                playerView.player = player
                playerView.setControllerHideOnTouch(true)
                val currentPlayer = playerView.player

                value.lastPosition?.toLong()?.let { lastPos ->
                    currentPlayer?.K(lastPos)
                }
            }
        }

    private var queue: EpisodeQueue? = null
    private var paused = false

    /**
     * Read once at construction, and 0 if the read throws. It seeds the brightness seek bar and is
     * written back in onDetachedFromWindow.
     */
    private val originalBrightness: Int = try {
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
    } catch (_: Exception) {
        0
    }

    /**
     * Must stay declared above player, because getExoPlayer passes it to U while player is
     * initialized.
     */
    private val playerListener = DalvivioPlayerListener(this)

    private var player: ExoPlayer = getExoPlayer()

    /**
     * Filled by collectAudioTracks and cleared by setItemView. More than one entry shows the
     * settings trigger.
     */
    private val audioTracks = ArrayList<AudioTrackItem>()

    private var videoSpeed = 1F
        set(value) {
            field = value
            player.k(q0(value))
        }

    /**
     * These defaults hold only until setItemView runs, which sets isFilm to false when the item is
     * null.
     */
    private val playbackTracker = PlaybackTracker().apply {
        contentId = ""
        isFilm = true
    }

    init {
        Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    /**
     * Assigning runs player.S with the same value. onLifecycleResumed relies on this by
     * reassigning true.
     */
    private var playing = true
        set(value) {
            field = value
            player.S(value)
        }

    private var appLanguage = "en"

    private val viewBinding: ShofhaPlayerControllerBinding?

    private val forwardReplayDuration: Long
        get() = if (player.F0() < 10_000L) player.F0() else 10_000L

    /**
     * The layout is inflated before bind, because bind looks up views that inflate has just added.
     * The listeners are wired here, so every control acts on the player and fields above.
     */
    init {
        inflate(context, R.layout.dalvivio_player_controller, this)
        viewBinding = ShofhaPlayerControllerBinding.bind(this)

        if (hideDefaultControls) {
            viewBinding?.playerView?.findViewById<View>(R.id.subtitles_on)?.visibility =
                View.INVISIBLE
            viewBinding?.playerView?.findViewById<View>(R.id.subtitles_off)?.visibility =
                View.INVISIBLE
            viewBinding?.playerView?.findViewById<View>(R.id.exo_controller_top_controls)?.visibility =
                View.INVISIBLE
            viewBinding?.playerView?.findViewById<View>(R.id.exo_settings_panel)?.visibility =
                View.INVISIBLE
        }
        viewBinding?.playerControlsBackground?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        viewBinding?.playerControlsBackground?.textAlignment = View.TEXT_ALIGNMENT_VIEW_END

        if (!writeSettingsChecked) {
            if (!Settings.System.canWrite(context)) {
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    .setData(Uri.parse("package:" + context.packageName))
            }
            writeSettingsChecked = true
        }

        viewBinding?.playerView?.findViewById<View>(R.id.previousEpisodeButton)
            ?.setOnClickListener { playPreviousEpisode(this@DalvivioPlayer) }

        viewBinding?.playerView?.findViewById<View>(R.id.nextEpisodeButton)
            ?.setOnClickListener { playNextEpisode(this@DalvivioPlayer) }

        // Hands the player to the host's back listener, so the host decides what to do with it.
        viewBinding?.playerControlsBackground?.setOnClickListener {
            backClickListener?.onBackClick(player)
        }

        // viewBinding was bound just above, so the !! holds here.
        if (hideDefaultControls) setVolume(viewBinding!!)

        viewBinding?.playerView?.findViewById<View>(R.id.exo_rew)
            ?.setOnClickListener { rewind(this@DalvivioPlayer) }

        viewBinding?.playerView?.findViewById<View>(R.id.exo_ffwd)?.setOnClickListener {
            fastForward(this@DalvivioPlayer)
        }

        viewBinding?.playerView?.findViewById<View>(R.id.subtitles_on)?.setOnClickListener {
            enableSubtitleTrack()
        }

        viewBinding?.playerView?.findViewById<View>(R.id.subtitles_off)?.setOnClickListener {
            disableTextTrack()
        }

        // Every progress change, including ones set in code, is written as the system screen
        // brightness, and setBrightness skips it when write permission is missing.
        viewBinding?.playerView?.findViewById<SeekBar>(R.id.brightness_seekbar)?.let { seekBar ->
            seekBar.progress = originalBrightness // Set initial progress = current value

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    setPlayerBrightness(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }

        // Tapping this calls advanceToNextEpisode at once.
        viewBinding?.btnCancelNext?.setOnClickListener {
            advanceToNextEpisode()
        }
        // At construction there are no audio tracks and subtitleTracks is null, so this hides the
        // settings trigger.
        updateTrackButtonVisibility()

        viewBinding?.playerView?.findViewById<View>(R.id.dalvivio_player_settings_trigger)
            ?.setOnClickListener {
                showTrackSettings()
            }

        // The b property of i_2 is observed as LiveData<Boolean> for the view's owner. Only an
        // explicit false calls the bad connection listener; true or null does nothing.
        val connectionMonitor = com.google.android.exoplayer2.extractor.i_2(context)
        val owner = context as LifecycleOwner
        (connectionMonitor.b as LiveData<Boolean>).observe(owner) { connected ->
            if (connected == false) badConnectionListener?.onBadConnection()
        }
    }

    /**
     * Also assigns trackSelector as a side effect, so any code reading trackSelector depends on
     * this having run during construction.
     */
    private fun getExoPlayer(): ExoPlayer {
        trackSelector = p_2(context)
        val renderersFactory = DefaultRenderersFactory(context)
        val loadControl = DefaultLoadControl()

        return ExoPlayer.Builder(context)
            .setRenderersFactory(renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
            .apply {
                U(playerListener)
            }
    }

    /**
     * The local variables hold the choices until Apply, so tapping rows alone changes nothing.
     * selectedSub starts at the current URL, so leaving subtitles untouched keeps them as they
     * are. Each call replaces the adapters' onTrackClick, so only the latest sheet's lambdas
     * receive clicks.
     */
    private fun showTrackSettings() {
        var selectedAudio: AudioTrackItem? = null
        var selectedSub: String? = subtitleUrl
        var selectedNewTrack = false

        val sheetDialog = TrackSettingsSheet(context, audioAdapter, subtitleAdapter)
        audioAdapter.onTrackClick = { track ->
            selectedAudio = track
            selectedNewTrack = true
        }
        subtitleAdapter.onTrackClick = { url -> selectedSub = url }
        sheetDialog.onApply = {
            onTrackSelectionChanged(
                selectedAudio, selectedSub, this@DalvivioPlayer, sheetDialog, selectedNewTrack
            )
        }
        sheetDialog.show()
    }

    /**
     * Grows the progress bar from width 0 to the controls background width over 10000 ms, then
     * advances after 9000 ms, which is 90% of the animation. Being a suspend function, cancelling
     * its coroutine during the delay stops the advance.
     */
    private suspend fun showNextEpisodeCountdown() {
        val progress = viewBinding?.nextEpisodeProgress
        progress?.layoutParams?.width = 0
        progress?.requestLayout()
        if (progress != null) {
            progress.animate()
                ?.translationX(0F)
                ?.setDuration(10000L)
                ?.setUpdateListener { animation ->
                    progress.layoutParams.width =
                        ((viewBinding?.playerControlsBackground?.width ?: 0) * animation.animatedFraction).toInt()
                    progress.requestLayout()
                }
                ?.start()
        }
        delay(9000L)
        advanceToNextEpisode()
    }

    /**
     * If set, it will show the episode skip buttons.
     */
    fun setQueue(items: List<DalvivioPlayerViewItem>?) {
        if (items != null) {
            setQueue(
                EpisodeQueue().apply {
                    this.items = items
                })
        }
    }

    /**
     * The previous button is made visible first, but bindSubtitleLabel can switch it to INVISIBLE
     * when no item with a contentId has been loaded yet.
     */
    private fun setQueue(queue: EpisodeQueue?) {
        this.queue = queue
        if (queue != null) {
            viewBinding?.playerView?.findViewById<View>(R.id.previousEpisodeButton)?.visibility =
                View.VISIBLE

            bindSubtitleLabel(
                contentId = viewItem?.contentId ?: "",
                buttonId = R.id.previousEpisodeButton,
                labelId = R.id.previousEpisodeText,
                customLabelLogic = { contentId -> contentId }
            )

            bindSubtitleLabel(
                contentId = viewItem?.contentId ?: "",
                buttonId = R.id.nextEpisodeButton,
                labelId = R.id.nextEpisodeText,
                customLabelLogic = { contentId -> contentId }
            )
        }
    }

    private fun setSubtitleEnabled(enabled: Boolean) {
        if (enabled) {
            enableSubtitleTrack()
        } else {
            disableTextTrack()
        }
    }

    /**
     * App's language code
     */
    fun setLanguage(language: String) {
        appLanguage = language
    }

    /**
     * Make sure that the current lifecycle is observed
     */
    fun setLifeCycle(lifecycle: Lifecycle) = lifecycle.addObserver(this)

    fun setOnBackClickListener(listener: OnBackClickListener) {
        backClickListener = listener
    }

    fun setOnBadConnectionListener(listener: OnBadConnectionListener) {
        badConnectionListener = listener
    }

    /**
     * Reads u0 from player.N() after calling s1() to choose which icon starts visible: 0F shows
     * the off icon. The click handlers pass 0F or 1F to y1 and swap the icons. It is called from
     * init only when hideDefaultControls is true.
     */
    fun setVolume(viewBinding: ShofhaPlayerControllerBinding) {
        val playerView = viewBinding.playerView
        val volumeOn = playerView.findViewById<View>(R.id.dalvivio_player_volume_on)
        val volumeOff = playerView.findViewById<View>(R.id.dalvivio_player_volume_off)

        val audioComponent = player.N()
        audioComponent.s1()
        val isVolumeOn = audioComponent.u0 != 0F

        if (isVolumeOn) {
            volumeOn?.visibility = View.VISIBLE
            volumeOff?.visibility = View.GONE
        } else {
            volumeOn?.visibility = View.GONE
            volumeOff?.visibility = View.VISIBLE
        }

        volumeOn?.setOnClickListener {
            player.N().y1(0F)
            volumeOn.visibility = View.GONE
            volumeOff?.visibility = View.VISIBLE
        }
        volumeOff?.setOnClickListener {
            player.N().y1(1F)
            volumeOn?.visibility = View.VISIBLE
            volumeOff.visibility = View.GONE
        }
    }

    fun setUseController(useController: Boolean) {
        viewBinding?.playerView?.useController = useController
    }

    /**
     * The tracker is paused before release, so the final elapsed time is taken while the player
     * still exists. The player cannot be used after release.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onLifecycleDestroyed() {
        playbackTracker.pause()
        player.release()
    }

    /**
     * The event id is "3" when wasEnded is set, and that flag is cleared so it is reported once;
     * otherwise the id is "4". It is used both as eventId and as the WatchEvent tag. paused is set
     * so that the next resume restarts the tracker from zero.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onLifecyclePaused() {
        val eventId = if (wasEnded) {
            wasEnded = false
            "3"
        } else {
            "4"
        }
        playing = false
        paused = true

        with(playbackTracker) {
            pause()

            val position = player.F0()
            val minutes = TimeUnit.MILLISECONDS.toMinutes(position)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(position) % 60

            AnalyticsBus.events.onNext(
                WatchEvent(
                    buildEvent().copy(
                        minutes = minutes,
                        seconds = seconds,
                        seasonNumber = episodeIndex,
                        type = viewItem?.genre ?: "",
                        eventId = eventId
                    ), eventId
                )
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onLifecycleResumed() {
        val binding = viewBinding
        AnalyticsBus.events.onNext(PlayerLifecycleEvent.RESUMED)
        binding?.playerView?.player = player

        // The tracker's counters are zeroed before start, so time from before the pause is not
        // counted again.
        if (paused) {
            Log.e("LIFECYCLE_STATE", "paused&resumed")

            playbackTracker.apply {
                startTime = 0L
                isRunning = false
                elapsedTime = 0L
                start()
            }
            paused = false
        }

        if (playing) playing = true

        if (!player.r()) {
            player.S(true)
            AnalyticsBus.events.onNext(PlayerLifecycleEvent.RESUMED)
            binding?.playerView?.player = player
        }

        binding?.playerView?.findViewById<View>(R.id.brightness_group)?.visibility =
            if (!Settings.System.canWrite(context)) View.GONE else View.VISIBLE
    }

    /**
     * Without write-settings permission the call does nothing and raises no error.
     */
    private fun setBrightness(value: Int) {
        if (Settings.System.canWrite(context)) {
            Settings.System.putInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                value
            )
        }
    }

    private fun setPlayerBrightness(brightnessValue: Int) {
        setBrightness(brightnessValue)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setBrightness(originalBrightness)
    }

    /**
     * Loads the given item and resets the playback tracker and its subtitle tracks
     */
    fun setItemView(item: DalvivioPlayerViewItem?) {
        selectedAudioLanguage = null
        audioTracks.clear()
        viewItem = item

        playbackTracker.apply {
            this.startTime = 0L
            this.isRunning = false
            this.elapsedTime = 0L
            this.contentId = item?.contentId ?: ""
            this.isFilm = item?.isFilm ?: false
        }

        val mappedItem = subtitleItems?.find { it.id.toString() == item?.contentId }

        subtitleTracks = mappedItem?.tracks
        introEnd = mappedItem?.introEnd
    }

    /**
     * Does nothing when subtitleLanguage is null or when no track has that language. Otherwise it
     * sets the URL and launches enabling on the main dispatcher.
     */
    fun loadSubtitleUrl() {
        subtitleLanguage?.let { lang ->
            val match = subtitleTracks?.find { it.language == lang }
            if (match != null) {
                subtitleUrl = match.url
                CoroutineScope(Dispatchers.Main).launch {
                    setSubtitleEnabled(true)
                }
            }
        }
    }

    /**
     * Returns when player.x() is not a p_2. It copies h under the lock on d into an i_2 builder,
     * adds C.TRACK_TYPE_TEXT to its z set and applies the result through k. enableSubtitleTrack
     * removes the same entry.
     */
    fun disableTextTrack() {
        val tSelector = player.x() as? p_2 ?: return

        val parameters = synchronized(tSelector.d) { tSelector.h }
        val builder = com.google.android.exoplayer2.trackselection.i_2(parameters)
        builder.z.add(C.TRACK_TYPE_TEXT)
        tSelector.k(com.google.android.exoplayer2.trackselection.j(builder))
    }

    /**
     * Requires a loaded item and a subtitle URL. The new source is built from the stored HLS
     * source each time, so switching URLs does not stack subtitle sources. F0() and r() are read
     * before D0 replaces the source, and K and S then restore the position and the play state.
     */
    fun enableSubtitleTrack() {
        if (viewItem == null) return
        val subUrl = subtitleUrl ?: return

        subtitleTracks?.find { it.url == subUrl }?.let {
            subtitleLanguage = it.language
            Log.e("SubtitleEnabled", "Saving language preference: $subtitleLanguage")
        }

        (player.x() as? p_2)?.let { tSelector ->
            val parameters = synchronized(tSelector.d) { tSelector.h }
            val builder = com.google.android.exoplayer2.trackselection.i_2(parameters)
            builder.z.remove(C.TRACK_TYPE_TEXT)
            tSelector.k(com.google.android.exoplayer2.trackselection.j(builder))
        }

        player.apply {
            val currentPos = F0()
            val wasPlaying = r()

            val dataSourceFactory = com.google.android.exoplayer2.upstream.l_2().apply {
                b = y_2.z(context, "Dalvivio")
            }
            val loadErrorHandlingPolicy = com.google.android.exoplayer2.upstream.p_2()

            val subtitleConfiguration = Y_2(Uri.parse(subUrl)).apply {
                a = "text/vtt"
                e = subtitleLanguage
                b = 1
            }
            val subtitleSource = com.google.android.exoplayer2.source.H_2(
                com.google.android.exoplayer2.Z_2(subtitleConfiguration),
                dataSourceFactory,
                loadErrorHandlingPolicy
            )

            D0(
                com.google.android.exoplayer2.source.x_2(
                    hlsMediaSource!!,
                    subtitleSource
                )
            )
            c()
            K(currentPos)
            S(wasPlaying)
        }
    }

    /**
     * Hides the countdown controls, reports "nextEpisode" and loads the queue's next item. Like
     * playPreviousEpisode, it keeps the audio language through preferredLanguage and the subtitle
     * language through subtitleLanguage. Nothing loads when queue is null or there is no next
     * item.
     */
    fun advanceToNextEpisode() {
        viewBinding?.playerControlsBackground?.visibility = View.GONE

        val position = player.F0()
        val minutes = TimeUnit.MILLISECONDS.toMinutes(position)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(position) % 60

        AnalyticsBus.events.onNext(
            WatchEvent(
                playbackTracker.buildEvent().copy(
                    minutes = minutes,
                    seconds = seconds,
                    seasonNumber = episodeIndex,
                    type = viewItem?.genre ?: "",
                    eventId = "2"
                ), "nextEpisode"
            )
        )

        val currentLang = selectedAudioLanguage
        val currentSub = subtitleUrl
        if (currentSub != null) {
            subtitleTracks?.find { it.url == currentSub }?.let { subtitleLanguage = it.language }
        }

        queue?.let { q ->
            val nextItem = q.next(viewItem?.contentId ?: "")

            if (nextItem != null) {
                viewItem = nextItem
                setItemView(nextItem)

                queue?.next(viewItem?.contentId ?: "")
                cancelPendingJob()

                player.apply {
                    S(true)
                }

                preferredLanguage = currentLang
                CoroutineScope(Dispatchers.Main).launch {
                    loadSubtitleUrl()
                }
            }
        }
    }

    /**
     * Returns when trackSelector.c is null. It builds a k_2 for the track's group and index and
     * keeps it in the per-renderer map from builder.O, creating that map on first use. The entry
     * is written when absent or when y_2.a(existing, new) is false. The result is applied through
     * trackSelector.j, and the language is stored as both selected and preferred.
     */
    fun selectAudioTrack(track: AudioTrackItem) {
        val mappedTrackInfo = trackSelector.c ?: return

        val parameters = synchronized(trackSelector.d) { trackSelector.h }
        val builder = com.google.android.exoplayer2.trackselection.i_2(parameters)
        val selectionOverride = k_2(track.groupIndex, 0, intArrayOf(track.trackIndex))
        val rendererIndex = track.rendererIndex
        val trackGroups = (mappedTrackInfo.c as Array<J_2>)[rendererIndex]

        // Store the override for this renderer's track groups
        val overrides = builder.O
        var rendererOverrides = overrides.get(rendererIndex) as MutableMap<J_2, k_2>?
        if (rendererOverrides == null) {
            rendererOverrides = HashMap()
            overrides.put(rendererIndex, rendererOverrides)
        }
        if (!rendererOverrides.containsKey(trackGroups) ||
            !y_2.a(rendererOverrides[trackGroups], selectionOverride)
        ) {
            rendererOverrides[trackGroups] = selectionOverride
        }

        trackSelector.j(com.google.android.exoplayer2.trackselection.j(builder))

        selectedAudioLanguage = track.language
        preferredLanguage = track.language
    }

    /**
     * Used to cancel the next episode suggestion job
     */
    fun cancelPendingJob() {
        pendingJob2?.cancel()
    }

    /**
     * Examples: one audio track and no subtitles gives GONE; two audio tracks gives VISIBLE; one
     * audio track plus any subtitle track gives VISIBLE.
     */
    fun updateTrackButtonVisibility() {
        val hasMultipleAudio = audioTracks.size > 1
        val hasSubtitles = !subtitleTracks.isNullOrEmpty()
        val shouldShow = hasMultipleAudio || hasSubtitles
        viewBinding?.playerView?.findViewById<View>(R.id.dalvivio_player_settings_trigger)?.visibility =
            if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * The text comes from customLabelLogic. The callers pass the contentId through unchanged, so
     * "" makes the button INVISIBLE, which keeps its space, and "abc" shows it with the label
     * "abc".
     */
    fun bindSubtitleLabel(
        contentId: String,
        buttonId: Int,
        labelId: Int,
        customLabelLogic: (String) -> String?
    ) {
        val button = viewBinding?.playerView?.findViewById<View>(buttonId)
        val label = viewBinding?.playerView?.findViewById<TextView>(labelId)

        val labelText = customLabelLogic(contentId)

        if (!labelText.isNullOrEmpty()) {
            button?.visibility = View.VISIBLE
            label?.text = labelText
        } else {
            button?.visibility = View.INVISIBLE
        }
    }

}
