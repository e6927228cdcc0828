/*
 * Restart block stored on a recompose scope. When called back, it re-runs the one composable
 * chosen by kind, passing the saved modifier and flags; LoadingLottie registers kind 0 together
 * with its original changed value.
 */
package app.shorts.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.categorydetails.CategoryDetailsScreens
import app.compose.runtime.ComposeRuntime
import app.home.ui.ProfileScreens
import app.util.ResultUtils
import kotlin.jvm.internal.Lambda

/**
 * Recompose-scope block that re-invokes one of several modifier-only composables, selected by [kind].
 */
class ComposableUpdater : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val kind: Int
    val modifier: Modifier
    val changedFlags: Int

    constructor(modifier: Modifier, changedFlags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    /**
     * The changed argument is not read. Flags come from the saved changedFlags with bit 0 set; in
     * LoadingLottie a set bit 0 keeps (dirty and 0xb) from equalling 2, so that body is not
     * skipped unless updateChangedFlags clears the bit.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val flags = ComposeRuntime.updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> {
                ShortsComposables.LoadingLottie(modifier, composer, flags)
            }

            1 -> {
                androidx.compose.foundation.layout.p.a(modifier, composer, flags)
            }

            2 -> {
                CategoryDetailsScreens.EmptyCategoryView(modifier, composer, flags)
            }

            3 -> {
                ProfileScreens.SettingsCard(modifier, composer, flags)
            }

            4 -> {
                ProfileScreens.HorizontalDivider(modifier, composer, flags)
            }

            5 -> {
                ProfileScreens.ProgressCard(modifier, composer, flags)
            }

            6 -> {
                ResultUtils.ModifierContent(modifier, composer, flags)
            }

            else -> {
                com.google.common.util.concurrent.b_2.e(modifier, composer, flags)
            }
        }
    }
}
