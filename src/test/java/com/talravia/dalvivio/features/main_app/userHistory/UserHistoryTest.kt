package com.talravia.dalvivio.features.main_app.userHistory

import androidx.lifecycle.ViewModelProvider
import app.dispatch.UserHistoryEvent
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryActivity
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import passwordflow.SubmitPasswordEvent

@RunWith(RobolectricTestRunner::class)
class UserHistoryTest : ReplacementServerTest() {

    @Test
    fun theHistoryListsWhatTheUserWatchedAndLoadsItsNextPage() {
        val id = server.register("+201066666666", "history-pass")
        // Twelve films watched, 101 first: the last watched comes first, ten to a page.
        server.catalogue.progress[id] = LinkedHashMap((101..112).associateWith { 60 })
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val password = ViewModelProvider(auth)[PasswordViewModel::class.java]
        password.preferencesHelper.setPhoneNumber("+201066666666")
        password.sendEvent(SubmitPasswordEvent("history-pass"))
        settleUntil { password.preferencesHelper.getUser()?.id == id }

        val activity = Robolectric.buildActivity(UserHistoryActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[UserHistoryViewModel::class.java]
        // The screen asks for the first page when it is shown.
        settleUntil { model.state.value.userHistory?.isNotEmpty() == true }
        assertEquals((112 downTo 103).map { it.toString() }, model.state.value.userHistory!!.map { it.contentId })

        model.sendEvent(UserHistoryEvent.LoadNextPage)
        settleUntil { model.state.value.userHistory!!.size == 12 }
        assertEquals((112 downTo 101).map { it.toString() }, model.state.value.userHistory!!.map { it.contentId })
    }
}
