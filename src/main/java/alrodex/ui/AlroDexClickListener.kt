/*
 * Maps a click on a video head control to an action code fixed at construction.
 */
package alrodex.ui

import android.view.View
import com.velvira.dalvivio_player.video_head.AlroDexService
import events.XBus
import events.XPlayerAction

/**
 * Click listener for video head actions
 */
class AlroDexClickListener(
    private val service: AlroDexService,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Code 0 stops the service that owns the head.
                service.stopSelf()
            }
            1 -> {
                // Code 1 publishes a convert-to-video event carrying the service on the shared bus
                // subject.
                XBus.subject.onNext(
                    XPlayerAction.ConvertToVideoClick(service)
                )
            }
            // Actions 2 and above have no effect
            2 -> {
            }
            else -> {
            }
        }
    }
}
