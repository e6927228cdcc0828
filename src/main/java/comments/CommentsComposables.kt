/*
 * Wraps three composable bodies in one three-argument function picked by variant, exposed as
 * shared instances in the companion. Two bodies delegate straight to ProfileScreens; the third
 * draws a mirrored, fixed-size icon and may skip when the composer allows.
 */
package comments

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import effects.EffectHelper
import app.home.ui.ProfileScreens
import app.shared.dispatch.BlurMath

class CommentsComposables(private val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Variant 0 draws the empty state, 1 the icon and any other value the header; p3 must be a
        // Number or the cast throws.
        return when (variant) {
            0 -> {
                emptyState(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
                Unit
            }
            1 -> {
                favouriteIcon(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
                Unit
            }
            else -> {
                headerSection(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
                Unit
            }
        }
    }

    private fun emptyState(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ) {
        // Scope and i are unused here; 0 is passed on as the changed flags.
        ProfileScreens.EmptyStateContent(composer, 0)
    }

    private fun favouriteIcon(
        scope: RowScope,
        composer: Composer,
        i: Int
    ) {
        // When the masked change flags equal 16 and the composer is skipping, the group is skipped
        // and nothing is redrawn.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Mirrored horizontally
            val modifier = androidx.compose.ui.graphics.a_2.b(
                androidx.compose.foundation.layout.b_2.q(Modifier, 6f, 5), -1f, 1f, 0f, 0f, 0f,
                null, false, 131068
            )
            // The same size feeds both nested W_2 calls, so editing it changes both at once.
            val size = 18f
            val sizedModifier = androidx.compose.foundation.layout.W_2.e(
                androidx.compose.foundation.layout.W_2.l(modifier, size), size
            )
            val str = "favouriteIcon"
            BlurMath.image(EffectHelper.painter(composer, 2131231451), str, sizedModifier, null, null, 0f, null,
                composer, 56, 120)
        }
    }

    private fun headerSection(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ) {
        ProfileScreens.ProfileHeaderSection(composer, 0)
    }

    companion object {
        val EMPTY_STATE = CommentsComposables(0)
        val FAVOURITE_ICON = CommentsComposables(1)
        val HEADER_SECTION = CommentsComposables(2)
    }
}
