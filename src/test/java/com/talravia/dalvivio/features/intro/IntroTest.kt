/*
 * Checks that IntroActivity's pages come from the server and that its sign-in button opens
 * AuthenticationActivity. The test waits for the view model's ui state and picks the title field
 * that matches the stored language code. It compares the server's intro page titles with the shown
 * states. It then finds the node showing the login button's title and clicks the nearest clickable
 * node at or above it.
 */
package com.talravia.dalvivio.features.intro

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.intro.presentation.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroTest : ReplacementServerTest() {

    /**
     * A Compose root continues from its unmerged root semantics node, and a group recurses into
     * its children in order. Any other view yields nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theIntroScreensComeFromTheServerAndSignInLeadsToTheAuthScreen() {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The wait needs ui present and loading cleared, so the pages compared below are the
        // finished ones.
        settleUntil { activity.viewModel.state.value.ui != null && !activity.viewModel.state.value.loading }
        val ui = activity.viewModel.state.value.ui!!
        val language = activity.viewModel.repository.preferencesHelper.languageCode
        // A language code of ar reads titleAr, en reads titleEn, and any other code reads titleFr.
        val title = if (language == "ar") "titleAr" else if (language == "en") "titleEn" else "titleFr"
        assertEquals(server.more.introPages.map { it[title] }, ui.states.map { it.title })

        // The sign-in button, with the server's label, opens the authentication screen.
        settleUntil { nodes(activity.window.decorView).any { text(it) == ui.loginBtnTitle } }
        val button = nodes(activity.window.decorView).first { text(it) == ui.loginBtnTitle }
        // The walk starts at the text node itself and goes up through its parents to the first
        // that has OnClick; if none has one, first throws.
        generateSequence(button) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity must be the authentication screen; a null here fails the test.
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
