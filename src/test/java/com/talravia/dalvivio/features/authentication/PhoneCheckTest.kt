/*
 * Checks that the authentication screen shows the first country the server lists, and that
 * AuthViewModel reports a number with no account as not registered. Two texts overloads flatten
 * the window's views into every Text value in each Compose semantics tree. The test waits for the
 * dial code, then sends a CheckPhoneEvent padded with spaces and collects the view model's side
 * effects on the main dispatcher.
 */
package com.talravia.dalvivio.features.authentication

import com.talravia.dalvivio.ReplacementServerTest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.auth.PhoneNotRegistered
import authflow.CheckPhoneEvent
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneCheckTest : ReplacementServerTest() {

    /**
     * A Compose root continues from its unmerged root semantics node, and a group recurses into
     * its children in order. Any other view yields no texts.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth first: a node's own Text values come before those of its children.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    @Test
    fun theCountriesComeFromTheServerAndAnUnknownNumberIsNotRegistered() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        // The screen selects the first country the server lists: Egypt, key EG, dial code +20.
        settleUntil { "+20" in texts(activity.window.decorView) }
        // Both the country key and the dial code must be shown, not only the dial code the wait
        // looked for.
        assertTrue(texts(activity.window.decorView).containsAll(listOf("EG", "+20")))

        // A view model from the same graph asks the server about a number no account has.
        val model = ViewModelProvider(activity)[AuthViewModel::class.java]
        val effects = mutableListOf<ViewSideEffect>()
        val scope = CoroutineScope(Dispatchers.Main)
        // Collection starts before the event, so the single effect is not missed.
        scope.launch { model.sideEffectFlow.collect { effects += it } }
        // The spaces around the number test trimming: the expected effect carries +201000000000
        // without them.
        model.sendEvent(CheckPhoneEvent(" +201000000000 "))
        settleUntil { effects.isNotEmpty() }
        scope.cancel()
        assertEquals(listOf(PhoneNotRegistered("+201000000000")), effects)
        // After the not-registered answer, the state's isEnabled must be false.
        assertFalse(model.state.value.isEnabled)
    }
}
