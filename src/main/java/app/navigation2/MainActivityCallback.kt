/*
 * A one-argument callback bound to a MainActivity, where kind decides how the argument is cast and
 * used. A list of short videos opens the shorts player, and a string either opens an email chooser
 * or becomes the subscription id for the cancel-verification screen. A player argument only
 * triggers back navigation. The argument's runtime type must match kind, or the cast throws
 * ClassCastException.
 */
package app.navigation2

import android.content.Intent
import android.os.Parcelable
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelSubscriptionActivity
import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortVideoActivity
import com.talravia.dalvivio.utils.extensions.openEmailChooser
import com.google.android.exoplayer2.ExoPlayer

class MainActivityCallback(
    val activity: MainActivity,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val mainActivity = activity
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val videos = p1 as List<ShortVideo>
                // The list is turned into an array so it can be stored as a Parcelable array extra
                // under "short_videos". The cast two lines below relies on ShortVideo being
                // Parcelable.
                val videoArray = (videos as Collection<ShortVideo>).toTypedArray()
                val intent = Intent(mainActivity, ShortVideoActivity::class.java)
                intent.putExtra("short_videos", videoArray as Array<out Parcelable>)
                mainActivity.startActivity(intent)
            }
            1 -> {
                val contact = p1 as String
                mainActivity.openEmailChooser("", "", arrayOf<String>(contact))
            }
            2 -> {
                // The cast only checks the argument's type, and the player itself is not used. The
                // back press is handed to the activity.
                p1 as ExoPlayer
                mainActivity.onBackPressed()
            }
            else -> {
                val subscriptionId = p1 as String
                // The id reaches the next screen through a static field on its class rather than
                // through an intent extra, so it must be set before startActivity.
                VerifyCancelSubscriptionActivity.subscriptionId = subscriptionId
                val intent = Intent(mainActivity, VerifyCancelSubscriptionActivity::class.java)
                mainActivity.startActivity(intent)
                mainActivity.finish()
            }
        }
    }
}
