/*
 * Builds the composable content of the subscription activity. Any kind other than 0 renders a
 * scaffold whose body is a composable lambda wrapping a kind-0 instance built around the same
 * activity. Kind 0 emits a layout node with a fill modifier and hosts the navigation graph in it,
 * starting at the SubscriptionMainScreen route. The routes come from a NavBuilderLambda that
 * captures the controller and the activity. Both branches take the composer and the change flags
 * and skip their work when the composer reports nothing to redo.
 */
package app.subscription.navigation

import app.navigation3.Navigator
import app.navigation3.NavHostController
import app.node.KeyHashSetter
import app.node.NodeConstructor
import app.node.NodeFactories
import app.graph.NavBuilderLambda
import app.modifiers.ModifierMaterializer
import app.runtime.ComposerOps

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.W_2
import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.p
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import com.google.i18n.phonenumbers.f

import app.mlkit.ScaffoldComposables
import app.compose.lambdas.ComposableLambdas

import kotlin.jvm.internal.Lambda

/**
 * Composable content of the subscription activity; [kind] 0 is the navigation host, others wrap it in the scaffold.
 */
class SubscriptionScreenContent(
    activity: NewSubscriptionActivity,
    kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val activity: NewSubscriptionActivity = activity

    override fun invoke(o: Any?, o1: Any?): Any? {
        val activity = this.activity
        when (kind) {
            0 -> {
                val composer = o as Composer
                // This is the usual restart-skip check: when the change bits under mask 0xb equal
                // 2 and the composer is skipping, the earlier output is kept instead of rebuilding
                // the navigation host.
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navController: NavHostController =
                        com.google.common.util.concurrent.a_2.P(arrayOf<Navigator>(), composer)
                    val fill: FillElement = W_2.c
                    val modifier: Modifier =
                        e0_2.a(fill, androidx.compose.foundation.layout.r_2.m(composer).e)
                    val policy: MeasurePolicy = p.e(androidx.compose.ui.b_2.a, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized: Modifier = ModifierMaterializer.materialize(composer, modifier)
                    val constructor: NodeConstructor = NodeFactories.constructor
                    // Without a usable applier no node can be emitted, so the problem is reported
                    // through ComposerOps.invalidApplier and composition stops with an exception.
                    if (composer.applier !is Applier<*>) {
                        ComposerOps.invalidApplier()
                        throw NullPointerException()
                    }
                    // On first insertion a new node is created from the constructor; on
                    // recomposition the existing node is reused. In both cases the measure policy,
                    // the composition locals, the key hash and the modifier are then applied to
                    // it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerOps.update(composer, policy, NodeFactories.setMeasurePolicy)
                    ComposerOps.update(composer, locals, NodeFactories.setCompositionLocals)
                    val setKeyHash: KeyHashSetter = NodeFactories.setCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs, so an unchanged hash costs no node update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        f.D(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerOps.update(composer, materialized, NodeFactories.setModifier)
                    // The graph is declared while the node is still open, so its content becomes
                    // that node's children, and endNode must follow to close the node started
                    // above.
                    com.google.common.util.concurrent.b_2.g(
                        navController, "SubscriptionMainScreen", null, null, null, null,
                        null, null, null, NavBuilderLambda(8, navController, activity), composer, 8
                    )
                    composer.endNode()
                }
            }
            else -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The composable lambda is keyed by a fixed integer so the same group is found
                    // again on each recomposition, and its body is a kind-0 instance built around
                    // the same activity.
                    ScaffoldComposables.scaffold(
                        null, null, null, null,
                        ComposableLambdas.composableLambda(798373077, composer, SubscriptionScreenContent(activity, 0)),
                        composer, 24576
                    )
                }
            }
        }
        return Unit
    }
}
