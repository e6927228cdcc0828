/*
 * Feeds a ViewPager with slider pages built from a list of ContentItem, each showing an image, a
 * genre line in the chosen language, a favorite heart and click targets that forward the item to
 * callbacks set through the setters. For items with a video URL, the page's PlayerView stays
 * hidden until a five-second timer reveals it. Each page's PlayerView is kept in the container
 * list by position so the host can call playVideo and releasePlayer with a page index. initPlayer
 * builds a new ExoPlayer for an HLS stream on each call and releases the view's previous player
 * first. destroyItem releases the page's player and cancels its timer, so playVideo only acts on
 * positions that instantiateItem has already created.
 */
package com.talravia.dalvivio.view.home.adapter

import android.content.Context
import android.net.Uri
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.extensions.loadImg
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Favorite toggles write straight into the ContentItem objects of sliderArrayList, so the caller's
 * list sees the change.
 */
class SliderImagesAdapter(
    private val context: Context,
    private val sliderArrayList: List<ContentItem>,
    private val currentLanguage: String
) : PagerAdapter() {

    /*Player holding items .*/

    var container = mutableListOf<PlayerView>()
    /**
     * Holds only the most recently built player; the players that are actually playing are read
     * back through each PlayerView in container.
     */
    private var player: SimpleExoPlayer? = null


    fun isEmpty() = sliderArrayList.isEmpty()

    /**
     * The callbacks default to no-ops, so clicks made before the setters run do nothing.
     */
    private var onItemClicked: (ContentItem) -> Unit = {}
    private var onFavClicked: ((ContentItem, Boolean, TextView) -> Unit) =
        { _: ContentItem, _: Boolean, _: TextView ->}
    private var onPlayClicked: (ContentItem) -> Unit = {}


    override fun getCount(): Int {
        return sliderArrayList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the inflated root view itself
        // as the page key.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mLayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent; the view is attached later by addView in the ViewPager block.
        val itemView = mLayoutInflater.inflate(R.layout.item_slider, null)
        var imageView = itemView.findViewById<ImageView>(R.id.sliderImage)
        val imagUrl = sliderArrayList[position].imageUrl ?: ""
        imageView.loadImg(imagUrl)
        var genre: String = ""
/*Show movie categories*/
        if (currentLanguage == "en") {
            genre = sliderArrayList[position].category_en ?: ""
            // Each comma becomes a styled dash, so "Drama,Action" renders as Drama - Action with a
            // larger colored dash.
            genre = genre.replace(
                ",", "<font size='15' color='#880F50'><big>"
                        + "-" + "</big></font>"
            )
            // Any exception while looking up the view or parsing the HTML is swallowed, leaving
            // the genre text unset.
            try {
                itemView.findViewById<TextView>(R.id.genreText).text =
                    Html.fromHtml(genre)
            } catch (e: Exception) {

            }
        } else {
            genre = sliderArrayList[position].category_ar ?: ""
            genre = genre.replace(
                ",", "<font size='15' color='#880F50'><big>"
                        + "-" + "</big></font>"
            )
            try {
                itemView.findViewById<TextView>(R.id.genreText).text =
                    Html.fromHtml(genre)
            } catch (e: Exception) {

            }

        }

/*set favorite*/
        if (sliderArrayList[position].favorite == true) {

            // Only an explicit true shows the filled heart; false or null keep the icon defined in
            // the layout.
            itemView.findViewById<TextView>(R.id.sliderFav)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.heart_filled, 0, 0
                )
        }

        itemView.findViewById<ImageView>(R.id.sliderImage).setOnClickListener {
            onItemClicked(sliderArrayList[position])
        }

        itemView.findViewById<LinearLayout>(R.id.playLayout).setOnClickListener {
            onPlayClicked(sliderArrayList[position])
        }
        // The click flips the item's favorite flag before calling onFavClicked, so the callback
        // gets the new state and the TextView. Only the unfavorite branch resets the icon here and
        // calls notifyDataSetChanged.
        itemView.findViewById<TextView>(R.id.sliderFav).setOnClickListener {
            if (sliderArrayList[position].favorite == true) {
                sliderArrayList[position].favorite = false
                onFavClicked(
                    sliderArrayList[position],
                    false,
                    itemView.findViewById(R.id.sliderFav)
                )
                itemView.findViewById<TextView>(R.id.sliderFav)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        R.drawable.heart_gray, 0, 0
                    )
                notifyDataSetChanged()
            } else {
                sliderArrayList[position].favorite = true

                onFavClicked(
                    sliderArrayList[position],
                    true,
                    itemView.findViewById(R.id.sliderFav)
                )
            }

        }

        /*Show information*/
        itemView.findViewById<TextView>(R.id.info).setOnClickListener {
            onItemClicked(sliderArrayList[position])
        }

        (container as ViewPager).apply {


            // An existing slot for this position is overwritten; otherwise the view is appended at
            // index size, which matches position when pages are created in ascending order.
            if (this@SliderImagesAdapter.container.size > position) {

                this@SliderImagesAdapter.container.set(position, itemView.findViewById<PlayerView>(R.id.player_view))

            } else {
                this@SliderImagesAdapter.container.add(itemView.findViewById<PlayerView>(R.id.player_view))

            }
            Log.v("pageSelecee", "create  " + this@SliderImagesAdapter.container.size + "  >>  " + position)

            // Video pages start with the player hidden, and the timer's Disposable is stored in
            // the view tag so destroyItem can cancel it.
            if (!sliderArrayList.get(position).videoUrl.isNullOrEmpty()) {
                itemView.findViewById<PlayerView>(R.id.player_view).visibility = View.GONE
                // Reveal the player after a delay; only the first page starts playing on its own
                itemView.tag = Observable.timer(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        itemView.findViewById<PlayerView>(R.id.player_view).visibility =
                            View.VISIBLE
                        if (position == 0) {
                            playVideo(position)

                        }
                    }, {})
            } else {
                itemView.findViewById<PlayerView>(R.id.player_view).visibility = View.GONE

            }

            // The page is attached at child index 0 of the pager.
            addView(itemView, 0)
        }


        return itemView
    }

    /*Play video*/
    fun playVideo(pos: Int) {
        // Does nothing for positions not yet created, and for views still GONE, meaning either no
        // video or a timer that has not fired yet.
        if (pos < container.size)
            if (container!!.get(pos).visibility != View.GONE) {
                Log.v("pageSelec", "play  " + pos)
                val Mp4VideoUri =
                    Uri.parse(sliderArrayList[pos].videoUrl)
                // initPlayer attaches a new player to this PlayerView, so the next line starts
                // that new instance.
                initPlayer(Mp4VideoUri, container!!.get(pos))
                container!!.get(pos).player?.playWhenReady = true
                container!!.get(pos).hideController()

            }
    }


    /*Stop video*/
    fun releasePlayer(pos: Int) {
        if (pos < container.size)
            // Only stops playback; the player stays attached to the view and is released when
            // initPlayer or destroyItem runs for it.
            if (container!!.get(pos).visibility != View.GONE) {
                Log.v("pageSelec", "stop " + " index " + pos)
                container!!.get(pos).player?.stop()
            }
    }

    /*Main Play function*/
    private fun initPlayer(mp4VideoUri: Uri, playerView: PlayerView) {
        // The bandwidth meter is passed into the data source factory below.
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        val videoTrackSelectionFactory: ExoTrackSelection.Factory =
            AdaptiveTrackSelection.Factory()
        val trackSelector: TrackSelector =
            DefaultTrackSelector(context, videoTrackSelectionFactory)
        val renderersFactory = DefaultRenderersFactory(context)
        val loadControl = DefaultLoadControl()
        // Releases any player left on this view by an earlier playVideo call before a new one
        // replaces it.
        playerView.player?.release()
        val simpleExoPlayer =
            SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build()
        // The field keeps only the newest player. Each playVideo call creates a new instance, and
        // the error listener below restarts the player it was added to.
        player = simpleExoPlayer
        playerView.requestFocus()
        // The player is built from the renderers factory, track selector and load control created
        // above.
        playerView.player = player
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)


        val dataSourceFactory_hls = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, "exoplayer2example"),
            bandwidthMeter
        )

        // Playback first uses this single-pass source; loopingSource wraps the same source object
        // and is used only after an error.
        val hlsMediaSource: MediaSource = HlsMediaSource.Factory(dataSourceFactory_hls)
            .createMediaSource(MediaItem.fromUri(mp4VideoUri))
        val hlsMediaSourced_repet: MediaSource = HlsMediaSource.Factory(dataSourceFactory_hls)
            .createMediaSource(MediaItem.fromUri(mp4VideoUri))
        val loopingSource = LoopingMediaSource(hlsMediaSource)

        player?.prepare((hlsMediaSource))
        var retried = false


        player?.addListener(object : Player.Listener {
            override fun onTracksChanged(
                tracks: Tracks
            ) {
            }

            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
                // Reaching the ready state re-arms the one-shot error retry.
                if (playbackState == Player.STATE_READY) retried = false
            }

            // On any playback error the player is stopped and re-prepared with the looping source.
            // This happens once until playback reaches the ready state again.
            override fun onPlayerError(error: PlaybackException) {

                // Restart playback from a looping source after an error
                if (retried) return
                // Set before restarting, so an error raised during the re-prepare returns early
                // instead of looping.
                retried = true
                // Uses the captured local player rather than the field, which a later initPlayer
                // call may already have replaced.
                simpleExoPlayer.stop()
                simpleExoPlayer.prepare(loopingSource)
            }
        })

        var temp = playerView.player!!.duration


    }


    /**
     * Releases the page's player, cancels a pending reveal timer, then detaches the view. The
     * container entry for this position stays in the list until instantiateItem overwrites it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as View).findViewById<PlayerView>(R.id.player_view).player?.release()
        ((`object` as View).tag as? Disposable)?.dispose()
        (container as ViewPager).removeView(`object` as View)
    }

    /**
     * The setters replace the no-op defaults. Each click listener reads the field when the click
     * happens, so a callback set after the pages are created still receives later clicks.
     */
    fun setOnItemClicked(onClicked: (ContentItem) -> Unit) {
        onItemClicked = onClicked
    }

    fun setOnPlayClicked(onClicked: (ContentItem) -> Unit) {
        onPlayClicked = onClicked
    }
    fun setOnFavClicked(onClicked: ((ContentItem, Boolean, TextView) -> Unit)) {
        onFavClicked = onClicked
    }

}
