package com.talravia.dalvivio.view.comments

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ViewCommentsTest : ViewScreenTest() {

    private fun comments(vararg extras: Pair<String, Boolean>) = Robolectric.buildActivity(CommentsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CommentsActivity::class.java).putExtra("id", "105")
            .apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    @Test
    fun aPostedCommentIsKeptAndListed() {
        signedIn("+201066600001")
        val add = comments()
        add.findViewById<EditText>(R.id.addComment).setText("Loved it")
        add.findViewById<TextView>(R.id.postComment).performClick()
        // The screen tells it in its message dialog.
        settleUntil { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.toastMsg)?.text == add.getString(R.string.commentAdded) } }
        assertEquals("Loved it", server.details.comments["105"]!!.single()["commentContent"])

        val list = comments("showComments" to true).window.decorView
        settleUntil { texts(list, R.id.commentDesc).isNotEmpty() }
        assertEquals(listOf("Loved it"), texts(list, R.id.commentDesc))
        assertEquals(listOf("+201066600001"), texts(list, R.id.userName))
    }
}
