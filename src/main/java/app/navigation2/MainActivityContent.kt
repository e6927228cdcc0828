/*
 * A two-argument function bound to a MainActivity that always returns Unit. Kind 0 passes two
 * strings, the second nullable, to a_2.S together with the activity. Any other kind is the
 * activity's root composable body, which receives a Composer and a changed mask. It keeps the
 * launch intent's "id" extra as state, builds a nav controller, publishes a navigate callback on
 * MainActivity, runs an effect with an IntentNavigationEffect, and renders the scaffold with the
 * navigation content.
 */
package app.navigation2

import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.lambdas.ContentLambda
import app.compose.ComposerEmptyHolder
import app.compose.ComposerEmptyMarker
import app.compose.ComposeHelpersKt
import app.navigation.NavigationItem
import app.navigation.NavLambdaWrapper
import app.ui.compose.ModalContentLambda
import app.compose.EffectRunner
import app.mlkit.ScaffoldComposables
import comments.ComposableLambdas
import com.talravia.dalvivio.features.main_app.MainActivity
import com.google.common.util.concurrent.a_2

class MainActivityContent(
    val activity: MainActivity,
    val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val unit = Unit
        when (kind) {
            0 -> {
                val value = p1 as String
                val value2 = p2 as String?
                a_2.S(activity, value, value2)
            }
            else -> {
                var intent: Intent? = null

                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Only bits 0, 1 and 3 of the mask are tested. For example, changed = 2 gives 2
                // and 11 = 2, so the body is skipped only if composer.s() is also true. changed =
                // 0 gives 0, which is not 2, so the body always runs.
                if ((changed and 11) != 2 || !composer.s()) {
                    // This intent is used below both for the effect's id argument and inside
                    // IntentNavigationEffect. If it is null, both of them get null.
                    intent = activity.getIntent()
                    composer.e(-889615575)
                    var nextSlot = composer.f()
                    val empty = ComposerEmptyHolder.empty
                    // A new state is created only when the slot holds the empty marker. Otherwise
                    // the stored state object is reused, so the intent's "id" extra seeds videoId
                    // only the first time.
                    if (nextSlot === empty) {
                        val intent2 = activity.getIntent()
                        nextSlot = ComposeHelpersKt.createState(
                            intent2?.getStringExtra("id"),
                            ComposerEmptyMarker.statePolicy
                        )
                        composer.E(nextSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val videoId = nextSlot as MutableState<String?>
                    composer.I()

                    val navController =
                        a_2.P(arrayOf<NavigationItem>(), composer)
                    composer.e(-889615408)
                    var nextSlot2 = composer.f()
                    if (nextSlot2 === empty) {
                        nextSlot2 = ModalContentLambda(videoId, 8)
                        composer.E(nextSlot2)
                    }
                    val callback = nextSlot2 as Function1<*, *>
                    composer.I()
                    MainActivity.navigateCallback = callback
                    // navigateCallback is a static field on MainActivity, so code outside this
                    // composition can reach the nav controller through it. It is reassigned on
                    // every pass that runs this branch.
                    MainActivity.navigateCallback = NavLambdaWrapper(navController, 3)

                    EffectRunner.launch(
                        composer,
                        intent?.getStringExtra("id"),
                        IntentNavigationEffect(intent, navController, null)
                    )

                    ScaffoldComposables.render(
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdas.create(
                            -31377937,
                            composer,
                            ContentLambda(13, navController, activity)
                        ),
                        composer,
                        24576
                    )
                } else {
                    // Reached only when the masked value equals 2 and composer.s() returns true.
                    // No content is emitted here.
                    composer.y()
                }
            }
        }
        return unit
    }
}
