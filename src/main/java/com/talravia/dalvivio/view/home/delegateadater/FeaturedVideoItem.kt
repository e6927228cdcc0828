/*
 * Binds featured-video rows, which can preview their video inline. Each bind loads the thumbnail,
 * then releases and hides any player left on the recycled view. A tap on the play layout builds a
 * fresh player through initPlayer and streams the item's URL as HLS; when there is no URL it hands
 * the item to the play callback instead. Tapping the playing surface stops playback and also hands
 * off, while the play and favourite buttons go straight to their callbacks. The started PlayerView
 * is posted on the default EventBus so other components can reach it.
 */
package com.talravia.dalvivio.view.home.delegateadater

import android.content.Context
import android.net.Uri
import android.view.View
import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.extensions.loadImg
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.LoadControl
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
import com.wangzai.rvadapter.base.DelegateType
import com.wangzai.rvadapter.base.ViewHolder
import kotlinx.android.synthetic.main.featured_video_item.view.*
import org.greenrobot.eventbus.EventBus

class FeaturedVideoItem : DelegateType<ContentItemViewEntity> {

    private var onFavClicked: (ContentItemViewEntity) -> Unit = {}
    fun setOnFavouriteClicked(favouriteClicked: (ContentItemViewEntity) -> Unit) {
        onFavClicked = favouriteClicked
    }

    private var onPlayClicked: (ContentItemViewEntity) -> Unit = {}
    fun setOnPlayClicked(playClicked: (ContentItemViewEntity) -> Unit) {
        onPlayClicked = playClicked
    }


    override fun getItemViewLayoutId() = R.layout.featured_video_item

    override fun isItemViewType(item: ContentItemViewEntity, position: Int) =
        item.isFeaturedVideo == true

    override fun convert(context: Context, holder: ViewHolder, item: ContentItemViewEntity, position: Int) {

        val thumbNailImage = holder.itemView.child_imageView
        thumbNailImage.loadImg(item.imageUrl?:"")
        // Rows are recycled, so a player from the previous item bound here would otherwise keep
        // playing and hold on to its resources.
        holder.itemView.player_view.player?.release()
        holder.itemView.player_view.visibility = View.GONE

        holder.itemView.playLayout.setOnClickListener {
            if (!item.videoUrl.isNullOrEmpty()) {
                holder.itemView.player_view.visibility = View.VISIBLE
                // initPlayer feeds this URI to an HLS source, so the URL has to point to an HLS
                // stream.
                val mp4VideoUri = Uri.parse(item.videoUrl)
                // Each tap builds a new player and attaches it to the view; the player it replaces
                // is released first.
                initPlayer(mp4VideoUri,holder.itemView.player_view)
                holder.itemView.player_view.player?.playWhenReady = true
                holder.itemView.player_view.hideController()
                // videoSurfaceView can be null, and in that case no tap-to-stop handler is
                // installed.
                holder.itemView.player_view.videoSurfaceView?.setOnClickListener {
                    holder.itemView.player_view.visibility = View.GONE
                    holder.itemView.player_view.player?.stop()
                    onPlayClicked(item)
                }
                // The event is the PlayerView itself, not the item, so subscribers receive the
                // view together with its current player.
                EventBus.getDefault().post(holder.itemView.player_view)

            } else {
                holder.itemView.player_view.visibility = View.GONE
                holder.itemView.player_view.player?.stop()
                onPlayClicked(item) }
        }

        holder.itemView.playButton.setOnClickListener {
            onPlayClicked(item)
        }

        holder.itemView.favouriteButton.setOnClickListener { onFavClicked(item) }
    }

}

/**
 * Releases whatever player the view holds and builds a new one with adaptive track selection and
 * default load control. It attaches the player to the view, prepares it with an HLS source for the
 * URI and adds an error listener. Playback starts only once the caller sets playWhenReady.
 */
private fun initPlayer(mp4VideoUri: Uri, player_view: PlayerView) {
    player_view.player?.release()
    val bandwidthMeter = DefaultBandwidthMeter.Builder(player_view.context).build()

    // 2. SetUp The track selector
    val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
    val trackSelector = DefaultTrackSelector(player_view.context, videoTrackSelectionFactory)
    val context=player_view.context
    //3. Create the player using Exoplayer library
    val renderersFactory = DefaultRenderersFactory(context)
    val loadControl: LoadControl = DefaultLoadControl()
    val player: SimpleExoPlayer? = SimpleExoPlayer.Builder(context, renderersFactory)
        .setTrackSelector(trackSelector).setLoadControl(loadControl)
        .build()

    player_view.requestFocus()
    // The player is attached before prepare, so the view's buffering indicator covers the initial
    // load.
    player_view.player = player
    player_view.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)

    //4. Produces DataSource instances through which media data is loaded.
    val dataSourceFactory = DefaultDataSourceFactory(
        context,
        Util.getUserAgent(context, "exoplayer2example"), bandwidthMeter
    )

    //5. This is the MediaSource representing the media to be played.
    val videoSource = HlsMediaSource.Factory(dataSourceFactory)
        .createMediaSource(MediaItem.fromUri(mp4VideoUri))
    val hlsMediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mp4VideoUri))
    // Wraps the same stream so that it repeats end to end; it is only used after a playback error.
    val loopingSource = LoopingMediaSource(videoSource)

    //6. Prepare the player with the source.
    player?.prepare(videoSource)


    // On a playback error, restart with the looping source
    player?.addListener(object : Player.Listener {
        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int
        ) {

        }

        override fun onTracksChanged(
            tracks: Tracks
        ) {

        }

        // The listener stays attached, so a further error on the looping source runs the same
        // stop-and-prepare again.
        override fun onPlayerError(error: PlaybackException) {
            player?.stop()
            player?.prepare(loopingSource)
        }

    })
    player_view.player!!.getDuration()
}
