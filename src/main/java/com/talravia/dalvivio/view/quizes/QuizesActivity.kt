/*
 * Runs a quiz screen. It loads questions through the injected view model, shows the quiz media as
 * an image or an HLS stream, and shows one question at a time in a single answers list. The shared
 * cursor `pos` moves forward in the adapter callback and backward in `onBackPressed`.
 * `updateQuestion` refills `answersList` in place and notifies the adapter. Sending gathers
 * checked answers from every question and posts them with the subscriber id. On success it opens
 * `QuiezResult` and closes this screen.
 */
package com.talravia.dalvivio.view.quizes

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.base.loadingDialog
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.extensions.loadImg
import com.talravia.dalvivio.data.api.Answer
import com.talravia.dalvivio.data.api.Question
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.ActivityQuizesBinding
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import javax.inject.Inject

class QuizesActivity : BaseActivity<ActivityQuizesBinding>() {
    var player: SimpleExoPlayer? = null

    @Inject
    lateinit var viewModel: QuiezViewModelImp

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<QuiezViewModelImp>

    /**
     * Replaced in `onCreate` from preferences. Only the exact value "ar" picks Arabic content; any
     * other value shows English.
     */
    var currentLanguage = "ar"
    val list = mutableListOf<Question>()
    var answersList: MutableList<Answer> = mutableListOf()
    var selectedAnswers: MutableList<Int> = mutableListOf()

    data class QuiezRequest(val subscriberId: String, val answers: List<Int>)

    /**
     * Index into `list` of the question on screen. It stays within 0..list.size-1 while a question
     * is shown, and `onBackPressed` takes it to -1 only just before leaving.
     */
    var pos = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before `observe()` and `clicks()`, because they read the lateinit `viewModel`,
        // which throws if it is not set.
        DalvivioApp.appComponent.inject(this)

        currentLanguage = AppPreferencesHelper(this).getUserLanguage()

        viewModel.getQuiezQuestions()

        observe()
        clicks()
    }

    private fun clicks() {
        dataBinding.back.setOnClickListener {
            onBackPressed()
        }

        // selectedAnswers starts empty on each tap and re-collects every checked answer across
        // all questions.
        findViewById<TextView>(R.id.sendQuiez).setOnClickListener {
            // Reassigned, not appended, so each send holds only answers checked at that moment, in
            // question order. For example, answer 4 on question 1 and answer 9 on question 2 give
            // [4, 9].
            selectedAnswers = mutableListOf()
            list.forEach { i ->
                i.answers.forEach { a ->
                    if (a.checked) {
                        Log.v("testItemsL", a.id.toString())
                        selectedAnswers.add(a.id)
                    }
                }
            }

            Log.v("testItemsLA", selectedAnswers.toString())

            viewModel.sendRequest(
                QuiezRequest(
                    AppPreferencesHelper(this).getSubscriberId(),
                    selectedAnswers
                )
            )
        }

    }


    /**
     * Builds a player with an adaptive track selector and binds it to the view. It then prepares
     * an HLS source from the URI and starts playback with controls hidden. It is called on each
     * quiz load whose link is not an image, and it stores the player in the field that `onDestroy`
     * stops.
     */
    private fun initPlayer(mp4VideoUri: Uri, player_view: PlayerView) {
        val loadControl = DefaultLoadControl()
        val bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()

        val renderersFactory = DefaultRenderersFactory(this);

        val trackSelectionFactory = AdaptiveTrackSelection.Factory();
        val trackSelection = DefaultTrackSelector(this, trackSelectionFactory)

        player = SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelection).setLoadControl(loadControl).build()


        player_view.requestFocus()
        player_view.player = player
        player_view.setShowBuffering(2)

        val dataSourceFactory = DefaultDataSourceFactory(
            this,
            Util.getUserAgent(this, "exoplayer2example"),
            bandwidthMeter
        )

        val audioSource1 = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mp4VideoUri))
        val audioSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mp4VideoUri))

        // Used only by the error listener below; the first playback uses the plain, non-looping
        // source.
        val loopingSource = LoopingMediaSource(audioSource1)
        player?.prepare(audioSource1)

        player?.addListener(object : Player.Listener {
            override fun onTracksChanged(
                tracks: Tracks
            ) {
            }

            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
            }

            // On a playback error, restart with the looping source
            override fun onPlayerError(error: PlaybackException) {
                player?.stop()
                player?.prepare(loopingSource);
            }
        })
        player_view.player!!.duration
        player_view.player!!.playWhenReady = true
        player_view.hideController()
        // Together with the visibility listener below, this keeps playback controls from ever
        // staying on screen.
        player_view.useController = false

        player_view.setControllerVisibilityListener {
            player_view.hideController()
        }
    }


    private fun observe() {
        viewModel.progressStatus.observe(this) {
            loadingDialog(it)
        }

        viewModel.showAlert.observe(this) {
            myToast(it)
        }

        // The degree result travels under the extra key "result". `finish()` removes the quiz from
        // the back stack, so Back on the result screen does not return here.
        viewModel.quiezRequestSuccess.observe(this) {
            startActivity(
                Intent(this, QuiezResult::class.java).putExtra(
                    "result",
                    it.payload.resultInDegrees
                )
            )
            finish()
        }

        viewModel.quiezLoadedSuccess.observe(this) {
            // The media type is chosen by substring anywhere in the link, not by extension. A link
            // containing "png" or "jpg" shows an image, and any other link is played as a stream.
            // INVISIBLE keeps the hidden view's layout space.
            if (it.payload.sourceLink.contains("png") || it.payload.sourceLink.contains("jpg")) {
                findViewById<PlayerView>(R.id.player_view).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.quizImage).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.quizImage).loadImg(it.payload.sourceLink)
            } else {
                findViewById<PlayerView>(R.id.player_view).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.quizImage).visibility = View.INVISIBLE
                initPlayer(Uri.parse(it.payload.sourceLink), findViewById(R.id.player_view))
            }

            // `pos` is not reset here, so the question at the current `pos` is shown. The payload
            // needs at least pos+1 questions, or `list[pos]` throws IndexOutOfBoundsException.
            list.clear()
            list.addAll(it.payload.questions)

            if (currentLanguage == "ar") {
                findViewById<TextView>(R.id.question).text = list[pos].contentAr
            } else
                findViewById<TextView>(R.id.question).text = list[pos].contentEn

            // The adapter below is built over this same list object, which is why `updateQuestion`
            // mutates it instead of replacing it.
            answersList.addAll(list[pos].answers)

            // Advances to the next question; on the last one the send button is shown instead
            findViewById<RecyclerView>(R.id.answersRecycler).adapter = QuiezAdapter(this, answersList) {

                // Example with 3 questions: at pos 2 a tap makes pos 3, which is not below 3. The
                // else branch then sets pos back to 2 and shows the send button.
                pos += 1

                if (pos < list.size) {
                    findViewById<TextView>(R.id.sendQuiez).visibility = View.GONE
                    updateQuestion(pos)
                } else {
                    // Restores the last valid index so that later Back presses and taps still
                    // index `list` correctly.
                    --pos
                    findViewById<RecyclerView>(R.id.answersRecycler).adapter?.notifyDataSetChanged()
                    findViewById<TextView>(R.id.sendQuiez).visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Shows the question text in the current language and swaps in that question's answers. The
     * send button's visibility is not changed here.
     */
    fun updateQuestion(pos: Int) {
        if(currentLanguage=="ar"){
            findViewById<TextView>(R.id.question).text =  list[pos].contentAr
        }else{
            findViewById<TextView>(R.id.question).text =  list[pos].contentEn
        }
        answersList.clear()

        answersList.addAll(list[pos].answers)

        // Needed because the adapter holds the list object that was cleared and refilled above.
        findViewById<RecyclerView>(R.id.answersRecycler).adapter?.notifyDataSetChanged()
    }

    override fun resourceId(): Int {
        return R.layout.activity_quizes
    }

    /**
     * Back steps to the previous question. Only from the first question, when `pos` goes from 0 to
     * -1, does it stop playback and leave the screen. For example, pos 1 becomes 0 and redraws the
     * first question.
     */
    override fun onBackPressed() {
        pos -= 1

        if (pos >= 0) {
            updateQuestion(pos)
        } else {
            findViewById<PlayerView>(R.id.player_view).player?.stop()
            super.onBackPressed()
        }
    }

    /**
     * When `initPlayer` has run, the field and the view's player are the same object, so this
     * stops and releases that one player.
     */
    override fun onDestroy() {
        player?.stop()
        findViewById<PlayerView>(R.id.player_view).player?.release()
        findViewById<PlayerView>(R.id.player_view).player?.stop()
        super.onDestroy()
    }

}
