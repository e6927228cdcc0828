/*
 * Fills a snackbar slot in one of three ways chosen by mode, casting the untyped data and content
 * fields to the types each branch expects. Mode 0 derives colors from color with L.N_2.c and
 * builds an L.r1_2 callback over material SnackbarData. It passes these, with a mode-0
 * TextSlotLambda label, to K5.d_2.i. Mode 1 reads a text style from a composition local and wraps
 * the PaddingValues and body in a composable lambda for y8.a_2.i. Every other mode builds
 * material3 button colors with color in their second position, remembers a click callback per
 * SnackbarData, and calls l0_2.j with a mode-1 TextSlotLambda label.
 */
package snackbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda

class SnackbarSlotLambda(
    @JvmField val mode: Int,
    @JvmField val color: Long,
    @JvmField val data: Any?,
    @JvmField val content: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val content = this.content
        val data = this.data
        when (this.mode) {
            0 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val colors = L.N_2.c(this.color, composer, 5)
                    val snackbarData = data as SnackbarData?
                    val onClick = L.r1_2(snackbarData, 1)
                    val label = content as String?
                    K5.d_2.i(onClick, colors, Y.b_2.b(-929149933, composer, TextSlotLambda(label, 0)), composer, 382)
                }
            }
            1 -> {
                // Modes 1 and 2 mask with 3 where mode 0 uses 0xb. With changed 2 both masks give
                // 2, so skipping is possible. With changed 3 both give 3, and the body runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textStyle = (composer.consume(androidx.compose.material3.Q1_2.a) as androidx.compose.material3.P1_2).m
                    val body = content as ComposableLambda?
                    val paddingValues = data as PaddingValues?
                    val wrapped = Y.b_2.c(1327513942, composer, androidx.compose.material3.y_2(paddingValues, body))
                    y8.a_2.i(this.color, textStyle, wrapped, composer, 384)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val unspecified = j0.v_2.i
                    val colorScheme = composer.consume(androidx.compose.material3.G_2.a) as androidx.compose.material3.E_2
                    // Default button colors are cached on the color scheme
                    var defaultColors = colorScheme.L
                    // The defaults are built only when this color scheme has none stored yet.
                    // After that, every call reuses colorScheme.L.
                    if (defaultColors == null) {
                        val transparent = j0.v_2.h
                        val enabledContent = androidx.compose.material3.G_2.c(colorScheme, 26)
                        val disabledContent = j0.v_2.b(0.38F, androidx.compose.material3.G_2.c(colorScheme, 18))
                        defaultColors = androidx.compose.material3.t_2(transparent, enabledContent, transparent, disabledContent)
                        colorScheme.L = defaultColors
                    }
                    // Only the second of the four arguments is this instance's color. The other
                    // three positions receive j0.v_2.i.
                    val colors = defaultColors.a(unspecified, this.color, unspecified, unspecified)
                    val snackbarData = data as androidx.compose.material3.SnackbarData?
                    val dataChanged = composer.changed(snackbarData)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet, as on first
                    // composition. Either that or a changed snackbarData rebuilds the callback,
                    // while an unchanged one reuses the stored callback.
                    if (dataChanged || onClick === Composer.Empty) {
                        onClick = androidx.compose.material3.x1_2(snackbarData, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = onClick as () -> Unit
                    val label = content as String?
                    androidx.compose.material3.l0_2.j(
                        action, null, false, null, colors, null, null, null, null,
                        Y.b_2.c(521110564, composer, TextSlotLambda(label, 1)), composer, 805306368
                    )
                }
            }
        }
    }
}
