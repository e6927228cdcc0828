/*
 * A one-argument function whose behaviour depends on kind: 0 sets canFocus to false on a
 * FocusProperties, 1 and 2 cast the argument to SearchDirection and return
 * FocusRequestTarget.Default, and 3 or any other value passes an EditScreenState to
 * FocusTargetHandler.handle.
 */
package focus

import androidx.compose.ui.focus.FocusProperties

class FocusPropertiesAction(
    val kind: kotlin.Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as FocusProperties).canFocus = false
                Unit
            }
            1 -> {
                // An argument of another type throws ClassCastException here.
                p1 as SearchDirection
                FocusRequestTarget.Default
            }
            2 -> {
                p1 as SearchDirection
                FocusRequestTarget.Default
            }
            3 -> FocusTargetHandler.handle(p1 as EditScreenState)
            else -> FocusTargetHandler.handle(p1 as EditScreenState)
        }
    }

    companion object {
        val disableFocusProperties = FocusPropertiesAction(0)
        val enterExitHandler = FocusPropertiesAction(1)
        val exitEnterHandler = FocusPropertiesAction(2)
        val beyondBoundsSearch = FocusPropertiesAction(3)
        val beyondBoundsSearchAlternate = FocusPropertiesAction(4)
    }
}
