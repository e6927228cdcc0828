package com.talravia.dalvivio.features.main_app.details

import androidx.lifecycle.ViewModelProvider
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.data.api.entities.categories.CommentDto
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel
import comments.AddCommentIntent
import comments.GetContentComments
import comments.GetNextPageOfComments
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
        val id = server.register(phone, "pw-$phone")
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val password = ViewModelProvider(activity)[PasswordViewModel::class.java]
        password.preferencesHelper.setPhoneNumber(phone)
        password.sendEvent(SubmitPasswordEvent("pw-$phone"))
        settleUntil { password.preferencesHelper.getUser()?.id == id }
        return ViewModelProvider(activity)[ContentCommentsViewModel::class.java]
    }

    private fun texts(model: ContentCommentsViewModel) = model.state.value.comments.orEmpty().map { (it as CommentDto).commentContent }

    @Test
    fun commentsLoadAPageAndThenTheNext() {
        // Twelve comments kept on content 104, newest first.
        server.details.comments["104"] = (12 downTo 1).map { mapOf("id" to it, "commentContent" to "comment $it", "contentId" to "104") }.toMutableList()
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[ContentCommentsViewModel::class.java]

        model.sendEvent(GetContentComments("104"))
        settleUntil { texts(model).size == 10 && !model.state.value.loading }
        assertEquals((12 downTo 3).map { "comment $it" }, texts(model))
        assertTrue(model.pageInfo.hasNext)

        model.sendEvent(GetNextPageOfComments("104"))
        settleUntil { texts(model).size == 12 }
        assertEquals((12 downTo 1).map { "comment $it" }, texts(model))
        assertEquals(false, model.pageInfo.hasNext)
    }

    @Test
    fun anAddedCommentIsKeptAndShows() {
        val model = signedInComments("+201055500002")
        model.sendEvent(OnCommentFieldChange("Loved it"))
        settleUntil { model.state.value.comment == "Loved it" }

        model.sendEvent(AddCommentIntent(model.state.value.comment!!, "105"))
        settleUntil { texts(model).isNotEmpty() }
        assertEquals(listOf("Loved it"), texts(model))
        assertEquals("+201055500002", (model.state.value.comments!![0] as CommentDto).name)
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
        assertEquals(null, server.details.comments["106"])
    }
}
