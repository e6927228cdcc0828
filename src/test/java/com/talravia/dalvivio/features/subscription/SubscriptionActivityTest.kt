package com.talravia.dalvivio.features.subscription

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.subscription.presentation.SubscriptionActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest : ReplacementServerTest() {

    @Test
    fun itOpensOnThePackagesWithTheFirstCountrysOperatorsAndTheirTerms() {
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // The countries load, the first one is picked and its operators are shown to choose from.
        val shown = listOf("Orange", "Vodafone", "Billed on your Orange line.")
        settleUntil { shown(activity).containsAll(shown) }
        assertTrue(shown(activity).toString(), shown(activity).containsAll(shown))
    }

    private fun root(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun shown(activity: Activity): List<String> =
        (root(activity.window.decorView)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList())
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } }
}
