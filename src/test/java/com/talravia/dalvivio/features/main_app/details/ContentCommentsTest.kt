/*
 * Checks content comments against the test server, once through the drawn details screen of the
 * main activity and once by driving ContentCommentsViewModel directly. The view-model tests first
 * sign a fresh account in through the password screen. They then take the comments model from the
 * same activity's ViewModelProvider, send intents, and wait on the model's state before comparing
 * it with what the server keeps.
 */
package com.talravia.dalvivio.features.main_app.details

import androidx.lifecycle.ViewModelProvider
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.data.api.entities.categories.CommentDto
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel
import comments.AddCommentIntent
import comments.OnCommentFieldChange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import passwordflow.SubmitPasswordEvent

@RunWith(RobolectricTestRunner::class)
class ContentCommentsTest : ReplacementServerTest() {

    /** Signs a new account in through the password screen; returns the comments view model of the same activity. */
    private fun signedInComments(phone: String): ContentCommentsViewModel {
        // The password is built from the phone, so each account gets its own, for example
        // "pw-+201055500002".
        val id = server.register(phone, "pw-$phone")
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val password = ViewModelProvider(activity)[PasswordViewModel::class.java]
        password.preferencesHelper.setPhoneNumber(phone)
        password.sendEvent(SubmitPasswordEvent("pw-$phone"))
        // Waiting until the stored user carries the registered id ensures sign-in has finished
        // before any comment is posted as that user.
        settleUntil { password.preferencesHelper.getUser()?.id == id }
        return ViewModelProvider(activity)[ContentCommentsViewModel::class.java]
    }

    /**
     * Reads each comment's text. A null list counts as empty, and every item is expected to be a
     * CommentDto.
     */
    private fun texts(model: ContentCommentsViewModel) = model.state.value.comments.orEmpty().map { (it as CommentDto).commentContent }

    @Test
    fun theDetailsListScrollsDownToTheCommentsWhoseNextPageLoadsAtTheirEnd() {
        // Twelve comments kept on film 101, newest first, ten to a page.
        server.details.comments["101"] = (12 downTo 1).map {
            mapOf("id" to it, "commentContent" to "comment $it", "contentId" to "101", "name" to "Viewer", "dateEn" to "Today")
        }.toMutableList()
        val (main, _) = signInToMain("+201055500001")
        settleUntil { "Films 1" in shown(main) }
        click(main, "Films 1")
        settleUntil { "Comments" in shown(main) }
        click(main, "Comments")
        // The details list, swiped down, reaches the first page of comments; the comments' own list,
        // swiped to its end, shows the next page.
        swipeUntil(main, 0f, 500f) { "comment 12" in shown(main) }
        // This swipe targets the last list that holds a "comment " text, which is the comments'
        // own list rather than the outer details list.
        swipeUntil(main, 0f, 500f, { lists -> lists.lastOrNull { nodes(it).any { n -> text(n)?.startsWith("comment ") == true } } }) { "comment 1" in shown(main) }
        // All twelve appear in server order: the first page gives comments 12 down to 3, and the
        // next page gives 2 and 1.
        assertEquals((12 downTo 1).map { "comment $it" }, shown(main).filter { it.startsWith("comment ") })
    }

    @Test
    fun anAddedCommentIsKeptAndShows() {
        val model = signedInComments("+201055500002")
        model.sendEvent(OnCommentFieldChange("Loved it"))
        // Waiting here ensures the field change has reached the state before the intent reads it
        // back.
        settleUntil { model.state.value.comment == "Loved it" }

        model.sendEvent(AddCommentIntent(model.state.value.comment!!, "105"))
        settleUntil { texts(model).isNotEmpty() }
        assertEquals(listOf("Loved it"), texts(model))
        // The comment comes back named with the poster's phone number.
        assertEquals("+201055500002", (model.state.value.comments!![0] as CommentDto).name)
        // The server stores exactly one comment for content 105, holding the typed text.
        assertEquals("Loved it", server.details.comments["105"]!!.single()["commentContent"])
    }

    @Test
    fun anEmptyCommentIsSentButTheServerKeepsNothing() {
        val model = signedInComments("+201055500003")
        model.sendEvent(AddCommentIntent("", "106"))
        // The view model posts it as typed, then reloads the list: it stays empty.
        settleUntil { model.state.value.showEmptyState }
        assertTrue(model.state.value.showEmptyState)
        assertEquals(emptyList<String>(), texts(model))
        // The result is null rather than an empty list: the server made no entry at all for
        // content 106.
        assertEquals(null, server.details.comments["106"])
    }
}
