/*
 * Emits snackbar content in two shapes, chosen by mode. Mode 0 calls the optional text slot inside
 * its own replaceable group and then calls action. Mode 1 builds a layout node by hand: it derives
 * a modifier from W_2.c with 1.0f and b_2.q with an 8f spacing, obtains a measure policy, then
 * creates or reuses the node and sets its policy, locals and key hash. After running the modifier
 * materializer, it passes a nested mode-0 instance with the same text and action to L.h_2.c, so
 * the child content always follows the mode-0 path.
 */
package snackbar

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda

class PaddedContentLambda(
    @JvmField val text: Function2<Composer, Int, Unit>?,
    @JvmField val action: ComposableLambda?,
    @JvmField val mode: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Skips only when the masked bits equal 2 and the composer allows skipping. For
                // example, changed 2 gives 2 & 0xb = 2 and may skip, while changed 3 gives 3 and
                // the content runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the conditional text call sits inside this group, so the group is
                    // opened and closed whether text is null or not.
                    composer.startReplaceableGroup(-1046483318)
                    val text = this.text
                    if (text != null) {
                        text.invoke(composer, 0)
                    }
                    composer.endReplaceableGroup()
                    // action has no null check, unlike text, so a null action throws
                    // NullPointerException here.
                    this.action!!.invoke(composer, 0)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.W_2.c(androidx.compose.ui.j.a, 1.0f)
                    // This same spacing value is passed to b_2.q for the modifier and later as the
                    // first argument of L.h_2.c.
                    val spacing = 8f
                    val paddedModifier = androidx.compose.foundation.layout.b_2.q(modifier, spacing, 2)
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = androidx.compose.foundation.layout.p.f(
                        androidx.compose.ui.b_2.a,
                        false, composer, 0
                    )
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = B0.i_2.b
                    val materializer = z0.I_2.k(paddedModifier)
                    if (composer.applier !is Applier<*>) {
                        Q.d_2.z()
                    }
                    // Create or reuse the layout node, then apply its policy and locals
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Q.d_2.K(composer, measurePolicy, B0.i_2.g_2)
                    Q.d_2.K(composer, localMap, B0.i_2.f)
                    val setCompositeKeyHash = B0.i_2.j
                    // The call below runs only when a new node is being inserted or when the
                    // remembered value differs from compositeKeyHash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        com.google.i18n.phonenumbers.f.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    materializer.invoke(Q.s0_2(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val action = this.action
                    // The nested instance reuses this object's text and action with mode 0,
                    // placing the text-then-action content inside the node built above.
                    L.h_2.c(spacing, 12, Y.b_2.b(1789213604, composer, PaddedContentLambda(text, action, 0)), composer, 438)
                    composer.endReplaceableGroup()
                    // endNode closes startReusableNode. The next two calls close the groups keyed
                    // -1323940314 and 733328855, in reverse order of opening.
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
