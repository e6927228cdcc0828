/*
 * Runs CommentsActivity against the replacement server's comment store, for the content id given
 * in the id extra. One screen instance posts a comment, and a second one opened with showComments
 * lists it, with the poster's number as the user name. The paging test seeds 25 comments and drags
 * the list to its bottom again and again. It treats a showing loading dialog as the sign that a
 * page request is in flight.
 */
package com.talravia.dalvivio.view.comments

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ViewCommentsTest : ViewScreenTest() {

    /**
     * Extras are boolean flags that set the screen's mode. id defaults to the content the first
     * test posts on.
     */
    private fun comments(vararg extras: Pair<String, Boolean>, id: String = "105") = Robolectric.buildActivity(CommentsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CommentsActivity::class.java).putExtra("id", id)
            .apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    @Test
    fun aPostedCommentIsKeptAndListed() {
        // The signed-in number is what the list later shows as the commenter's name.
        signedIn("+201066600001")
        val add = comments()
        add.findViewById<EditText>(R.id.addComment).setText("Loved it")
        add.findViewById<TextView>(R.id.postComment).performClick()
        // The screen tells it in its message dialog.
        settleUntil { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.toastMsg)?.text == add.getString(R.string.commentAdded) } }
        // single() fails if the comment was stored twice or not at all.
        assertEquals("Loved it", server.details.comments["105"]!!.single()["commentContent"])

        // A separate screen instance lists the comments. Its decor view is searched so the whole
        // tree is covered.
        val list = comments("showComments" to true).window.decorView
        settleUntil { texts(list, R.id.commentDesc).isNotEmpty() }
        assertEquals(listOf("Loved it"), texts(list, R.id.commentDesc))
        assertEquals(listOf("+201066600001"), texts(list, R.id.userName))
    }

    @Test
    fun theListAsksForEachNextPageOnceAtItsBottomAndNoneAfterTheLast() {
        val id = signedIn("+201066600002")
        // 25 comments on another content: pages of 10, 10 and 5.
        repeat(25) { server.details.commentAnswer("Comment $it", "$id", "106", "success") }
        val list = comments("showComments" to true, id = "106").findViewById<RecyclerView>(R.id.commentsRecycler)
        // The screen shows its loading dialog while it asks for a page.
        val loading = { ShadowDialog.getShownDialogs().any { it.isShowing } }
        // A drag that ends at the bottom; the scroll callback can fire there more than once.
        val dragToBottom = { list.scrollBy(0, -1); list.scrollBy(0, 100_000) }
        // Each bottom asks for the next page once, however often it is reached while that loads.
        for (shown in listOf(10, 20, 25)) {
            settleUntil { list.adapter != null && !loading() }
            // With pages of 10, the counts after each load are 10, 20 and 25. Two drags per round
            // check that reaching the bottom again while a page loads asks for nothing extra.
            assertEquals(shown, list.adapter!!.itemCount)
            repeat(2) { dragToBottom() }
        }
        // The page after the last came empty: the bottom then asks for nothing more.
        settleUntil { !loading() }
        dragToBottom()
        // No dialog is showing after this drag, so no request went out.
        assertFalse(loading())
        // All 25 are listed, the oldest last.
        assertEquals(25, list.adapter!!.itemCount)
        // texts sees only the laid-out rows. After the drags the list sits at its bottom, so its
        // last text is the oldest comment.
        assertEquals("Comment 0", texts(list, R.id.commentDesc).last())
    }
}
