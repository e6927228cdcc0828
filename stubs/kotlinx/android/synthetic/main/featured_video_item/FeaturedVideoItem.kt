// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout featured_video_item
package kotlinx.android.synthetic.main.featured_video_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.talravia.dalvivio.R

/**
 * Unlike synthetics, a missing view throws on access here.
 */
val View.child_imageView: ImageView get() = findViewById<ImageView>(R.id.child_imageView)!!

val View.playLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.playLayout)!!

val View.player_view: PlayerView get() = findViewById<PlayerView>(R.id.player_view)!!

val View.playButton: ImageView get() = findViewById<ImageView>(R.id.playButton)!!

val View.favouriteButton: ImageView get() = findViewById<ImageView>(R.id.favouriteButton)!!
