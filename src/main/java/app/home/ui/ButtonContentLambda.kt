/*
 * Supplies a Compose row's content slot as one reusable function object, where the integer kind
 * picks what gets emitted. The companion holds shared instances for kinds 0 to 6. On each call,
 * invoke branches on kind. Every branch first tests the change flags so that a call with nothing
 * changed can be skipped. Otherwise it either makes a call built from a resource id or makes no
 * call at all.
 */
package app.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ButtonContentLambda(
    private val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Seven shared instances with kinds 0 to 6. FilledEmptyAlt has kind 6, which matches no
     * numbered branch and lands in else.
     */
    companion object {
        val OutlinedLabel = ButtonContentLambda(0)
        val FilledLabel = ButtonContentLambda(1)
        val OutlinedIcon = ButtonContentLambda(2)
        val FilledIcon = ButtonContentLambda(3)
        val FilledIconSpaced = ButtonContentLambda(4)
        val FilledEmpty = ButtonContentLambda(5)
        val FilledEmptyAlt = ButtonContentLambda(6)
    }

    // Each branch skips its content while the composer reports nothing changed
    override fun invoke(p1: RowScope, composer: Composer, p2: Int) {
        // An unknown kind never throws, because it falls through to else, which behaves the same
        // as kinds 4 and 5.
        when (kind) {
            0 -> {
                // 0x51 keeps the bits 1, 16 and 64, and the test needs exactly 16 among them. For
                // example, p2 = 16 passes and p2 = 18 also passes, since 2 is masked out. p2 = 17
                // or p2 = 80 fails and goes to the else path. Only when the test passes and
                // composer.s() returns true does the branch call composer.y() and nothing else.
                if ((p2 and 0x51) == 16 && composer.s()) {
                    composer.y()
                } else {
                    // Kinds 0 and 2 make this identical call with resource id 2131886083. Kind 1
                    // differs only in its id, 2131886643. The composer and the fixed 384, 0 and
                    // 131066 come last.
                    L.i2_2.b(
                        N6.j0_2.T(composer, 2131886083),
                        null,
                        j0.v_2.e,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        384,
                        0,
                        131066
                    )
                }
            }
            1 -> {
                if ((p2 and 0x51) == 16 && composer.s()) {
                    composer.y()
                } else {
                    L.i2_2.b(
                        N6.j0_2.T(composer, 2131886643),
                        null,
                        j0.v_2.e,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        384,
                        0,
                        131066
                    )
                }
            }
            2 -> {
                if ((p2 and 0x51) == 16 && composer.s()) {
                    composer.y()
                } else {
                    L.i2_2.b(
                        N6.j0_2.T(composer, 2131886083),
                        null,
                        j0.v_2.e,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        384,
                        0,
                        131066
                    )
                }
            }
            3 -> {
                if ((p2 and 0x51) == 16 && composer.s()) {
                    composer.y()
                } else {
                    // Kind 3 is the only branch that uses a second resource id, 2131231414,
                    // obtained through K5.d_2.G.
                    val painter = K5.d_2.G(composer, 2131231414)
                    val white = j0.v_2.e
                    val modifier = Modifier
                    // Modifier goes through two W_2 calls, each given 18.0F, before being passed
                    // along with the resource result, null and j0.v_2.e.
                    androidx.compose.material3.i0_2.a(
                        painter,
                        null,
                        androidx.compose.foundation.layout.W_2.e(
                            androidx.compose.foundation.layout.W_2.l(modifier, 18.0F),
                            18.0F
                        ),
                        white,
                        composer,
                        3512,
                        0
                    )
                }
            }
            // Kinds 4, 5 and the else branch only run the skip test and emit nothing whichever way
            // it goes.
            4 -> {
                if ((p2 and 0x51) == 16 && composer.s()) {
                    composer.y()
                }
            }
            5 -> {
                if ((p2 and 0x51) == 16 && composer.s()) {
                    composer.y()
                }
            }
            else -> {
                if ((p2 and 0x51) == 16 && composer.s()) {
                    composer.y()
                }
            }
        }
    }

}
