// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout fragment_details
package kotlinx.android.synthetic.main.fragment_details.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.talravia.dalvivio.R

/**
 * A view missing from the inflated layout throws NullPointerException on access here, whereas a
 * real synthetic property yields null.
 */
val View.backFrame: FrameLayout get() = findViewById<FrameLayout>(R.id.backFrame)!!
val View.toolBarTitle: TextView get() = findViewById<TextView>(R.id.toolBarTitle)!!
val View.app_bar_layout: AppBarLayout get() = findViewById<AppBarLayout>(R.id.app_bar_layout)!!
val View.contentImage: ImageView get() = findViewById<ImageView>(R.id.contentImage)!!
val View.player_view: PlayerView get() = findViewById<PlayerView>(R.id.player_view)!!
val View.playLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.playLayout)!!
val View.contentTitle: TextView get() = findViewById<TextView>(R.id.contentTitle)!!
val View.catAndGenreTextView: TextView get() = findViewById<TextView>(R.id.catAndGenreTextView)!!
val View.ratingTextView: TextView get() = findViewById<TextView>(R.id.ratingTextView)!!
val View.continueWatching: LinearLayout get() = findViewById<LinearLayout>(R.id.continueWatching)!!
val View.continueWatchingString: TextView get() = findViewById<TextView>(R.id.continueWatchingString)!!
val View.timeLifting: TextView get() = findViewById<TextView>(R.id.timeLifting)!!
val View.progress: ProgressBar get() = findViewById<ProgressBar>(R.id.progress)!!
val View.descTextView: TextView get() = findViewById<TextView>(R.id.descTextView)!!
val View.castTextView: TextView get() = findViewById<TextView>(R.id.castTextView)!!
val View.favLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.favLayout)!!
val View.favImageView: ImageView get() = findViewById<ImageView>(R.id.favImageView)!!
val View.likesLin: LinearLayout get() = findViewById<LinearLayout>(R.id.likesLin)!!
val View.likesImage: ImageView get() = findViewById<ImageView>(R.id.likesImage)!!
val View.likesTextView: TextView get() = findViewById<TextView>(R.id.likesTextView)!!
val View.shareImageView: ImageView get() = findViewById<ImageView>(R.id.shareImageView)!!
val View.shareTextView: TextView get() = findViewById<TextView>(R.id.shareTextView)!!
val View.tabs: TabLayout get() = findViewById<TabLayout>(R.id.tabs)!!
val View.episodesTextView: TextView get() = findViewById<TextView>(R.id.episodesTextView)!!
val View.episodeLine: View get() = findViewById<View>(R.id.episodeLine)!!
val View.trailer: TextView get() = findViewById<TextView>(R.id.trailer)!!
val View.trailerLine: View get() = findViewById<View>(R.id.trailerLine)!!
val View.recommendedTextView: TextView get() = findViewById<TextView>(R.id.recommendedTextView)!!
val View.recommendationLine: View get() = findViewById<View>(R.id.recommendationLine)!!
val View.comments: TextView get() = findViewById<TextView>(R.id.comments)!!
val View.commentsLine: View get() = findViewById<View>(R.id.commentsLine)!!
val View.episodesRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.episodesRecyclerView)!!
val View.trailersRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.trailersRecyclerView)!!
val View.recommendedRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recommendedRecyclerView)!!
val View.commentsLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.commentsLayout)!!
val View.addCommentLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.addCommentLayout)!!
val View.commentUserName: TextView get() = findViewById<TextView>(R.id.commentUserName)!!
val View.seeMore: TextView get() = findViewById<TextView>(R.id.seeMore)!!
val View.commentsRecycler: RecyclerView get() = findViewById<RecyclerView>(R.id.commentsRecycler)!!
val View.loading: ContentLoadingProgressBar get() = findViewById<ContentLoadingProgressBar>(R.id.loading)!!
