/*
 * Calls LazyListComposables.LazyRow again with the row parameters and changed bits captured in its
 * nine fields, whenever Compose invokes it with a composer.
 */
package app.compose

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.runtime.ComposeHelpersKt
import kotlin.jvm.internal.Lambda

/** Restart lambda that calls [LazyListComposables.LazyRow] again with the captured arguments. */
class ContentRowComposable(
    @JvmField val modifier: Modifier,
    @JvmField val state: ListScrollState,
    @JvmField val contentPadding: PaddingValues,
    @JvmField val reverseLayout: Boolean,
    @JvmField val horizontalArrangement: Arrangement.Horizontal,
    @JvmField val verticalAlignment: Alignment.Vertical,
    @JvmField val flingBehavior: FlingBehavior,
    @JvmField val contentFunction: Function1<*, *>,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The changed argument supplied by Compose is not used; the flags come from changedFlags
     * captured at construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the captured flags before ComposeHelpersKt.updateChangedFlags rewrites
        // them for the restarted call.
        val updatedFlags = ComposeHelpersKt.updateChangedFlags(changedFlags or 1)
        val arrangement = horizontalArrangement
        val alignment = verticalAlignment
        LazyListComposables.LazyRow(
            modifier,
            state,
            contentPadding,
            reverseLayout,
            arrangement,
            alignment,
            flingBehavior,
            contentFunction,
            composer,
            updatedFlags
        )
    }
}
