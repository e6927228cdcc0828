// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_player
package kotlinx.android.synthetic.main.activity_player.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.talravia.dalvivio.R

/**
 * A missing view gives null from real synthetics; here !! throws NullPointerException on access.
 */
val View.player_view: PlayerView get() = findViewById<PlayerView>(R.id.player_view)!!
val View.close_icon_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.close_icon_layout)!!
val View.close_icon: ImageView get() = findViewById<ImageView>(R.id.close_icon)!!
val View.player_title_text_view: TextView get() = findViewById<TextView>(R.id.player_title_text_view)!!
val View.quality_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.quality_layout)!!
val View.quality_value: TextView get() = findViewById<TextView>(R.id.quality_value)!!
val View.previos_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.previos_layout)!!
val View.next_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.next_layout)!!
val View.frame_backward: FrameLayout get() = findViewById<FrameLayout>(R.id.frame_backward)!!
val View.frame_forward: FrameLayout get() = findViewById<FrameLayout>(R.id.frame_forward)!!
