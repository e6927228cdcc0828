/*
 * Robolectric test that starts AlroDexService through its controller and checks the floating head
 * view it attaches, then how the head's controls behave. It reads the head's window layout
 * parameters and publishes a PlayerEvent on RxBus to flip the play and pause buttons. It listens
 * on XBus.subject while clicking close, then clicks fullscreen and expects the service to have
 * stopped itself. All checks run in this order on one service instance.
 */
package com.velvira.dalvivio_player.video_head

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.talravia.dalvivio.R
import com.talravia.dalvivio.ReplacementServerTest
import events.PlayerEvent
import events.RxBus
import events.XBus
import events.XPlayerAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlroDexServiceTest : ReplacementServerTest() {

    @Test
    fun startingTheServiceShowsTheVideoHeadWhoseButtonsActAsItsCodeSays() {
        val app = RuntimeEnvironment.getApplication()
        // headView is read only after both create and startCommand (flags 0, start id 1) have run.
        val controller = Robolectric.buildService(AlroDexService::class.java, Intent(app, AlroDexService::class.java)).create().startCommand(0, 1)
        val service = controller.get()

        // The head floats over other apps at the bottom end, half the screen wide, 100 pixels up.
        val head = service.headView!!
        val params = head.layoutParams as WindowManager.LayoutParams
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)
        assertEquals(Gravity.END or Gravity.BOTTOM, params.gravity)
        assertEquals(100, params.y)
        // Integer division halves the screen width, so an odd width of 1081 pixels would be
        // expected as 540.
        assertEquals(app.resources.displayMetrics.widthPixels / 2, params.width)
        assertTrue(head.isAttachedToWindow)

        // A player event shows play and hides pause.
        RxBus.publisher.onNext(PlayerEvent())
        assertEquals(View.VISIBLE, head.findViewById<View>(R.id.exo_play)!!.visibility)
        assertEquals(View.GONE, head.findViewById<View>(R.id.exo_pause)!!.visibility)

        // Close asks, on the head's bus, for the video back; fullscreen stops the service.
        val asked = mutableListOf<XPlayerAction>()
        val watch = XBus.subject.subscribe { asked.add(it) }
        head.findViewById<View>(R.id.exo_close)!!.performClick()
        // single() fails if the close click sent no action or more than one, so exactly one
        // ConvertToVideoClick must carry this service.
        assertSame(service, (asked.single() as XPlayerAction.ConvertToVideoClick).service)
        watch.dispose()
        head.findViewById<View>(R.id.btn_fullscreen)!!.performClick()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
