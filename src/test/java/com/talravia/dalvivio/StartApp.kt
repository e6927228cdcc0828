/*
 * Walks the app's first screens and prints them rather than checking them. It builds an activity
 * from an intent, lets the looper run, prints the texts found in the window and then follows the
 * next activity that screen started. Views and Compose roots are searched alike, and clickable
 * Compose nodes are printed as controls.
 */
package com.talravia.dalvivio

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.talravia.dalvivio.view.ViewScreenTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The README's start command: starts the app under Robolectric against the replacement server,
 * from the manifest's launcher or the activity named by -Dstart.activity, and prints what each
 * screen shows and which activity it opens next. The view screens' base starts the Facebook SDK
 * that the view activities need, as its provider would in a real build.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : ViewScreenTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is used only when no start.activity property is given.
        val launcher = System.getProperty("start.activity")
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        var intent: Intent? = Intent().setComponent(ComponentName(app, launcher))
        var screens = 0
        // The post-increment lets screens 0, 1 and 2 through, so at most three screens are shown,
        // and fewer if one starts nothing.
        while (intent != null && screens++ < 3) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            settle()
            println("SCREEN ${activityClass.name}")
            shown(activity.window.decorView).forEach { println("  $it") }
            // Only the first activity a screen started is followed; taking it removes it from the
            // queue.
            intent = shadowOf(app).nextStartedActivity
            intent?.let { println("OPENS ${it.component?.className}") }
        }
    }

    /** Runs the main looper for a second of its clock, in step with real time, so delayed work runs. */
    private fun settle() {
        repeat(50) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** The texts and controls a window shows: views' texts and the Compose semantics texts. */
    private fun shown(view: View): List<String> = when {
        // Compose roots are matched before view groups, so their texts come from the semantics
        // tree.
        view is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        // Empty text views are skipped; others are printed with their class's short name.
        view is TextView && view.text.isNotEmpty() -> listOf("${view.javaClass.simpleName}: ${view.text}")
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A clickable node prints one control line that joins its descendants' texts. The same texts
     * are printed again as text lines when its children are walked.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (if (node.config.contains(SemanticsActions.OnClick)) listOf("control: ${texts(node.children).joinToString(" ")}") else emptyList()) +
            (node.config.getOrNull(SemanticsProperties.Text)?.map { "text: ${it.text}" } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf("field: ${it.text}") } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    /**
     * Collects only the plain text values beneath the given nodes, without prefixes, to form a
     * control's label.
     */
    private fun texts(nodes: List<SemanticsNode>): List<String> =
        nodes.flatMap { n -> (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + texts(n.children) }
}
