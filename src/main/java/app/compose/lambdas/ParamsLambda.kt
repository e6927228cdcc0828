/*
 * Re-invokes one of six composables with previously captured arguments, taking the Composer from
 * the first argument and ignoring the second. The kind chooses the target: lazy item content, item
 * slots, a function in the viewinterop package, a popup, an overlay layout or a segmented control.
 * The two Int fields change roles by kind, and the secondary constructors reorder their parameters
 * into the primary constructor so each target finds its values.
 */
package app.compose.lambdas

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.ui.SegmentedControl
import composable.ComposableBlock
import items.ItemSlots
import lazyitems.LazyItemHelper
import model.ContentSpec
import overlays.Overlays
import popup.PopupOptions
import runtime.RuntimeHelpers
import shared.SlotContent

/**
 * Merged recomposition lambda: [kind] selects the composable to call again with the captured
 * arguments and the updated changed flags.
 */
class ParamsLambda(
    private val captureA: Any?,
    private val captureB: Any?,
    private val captureC: Int,
    private val captureE: Any?,
    private val captureD: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Kind 4: the changed flags go into captureC, the defaults into captureD, and the slot content
     * into captureE.
     */
    constructor(modifier: Modifier, spec: ContentSpec, slot: SlotContent, changed: Int, defaults: Int) :
        this(modifier, spec, changed, slot, defaults, 4)

    /**
     * Kind 1: the scope is stored first and the item second, the reverse of their order in this
     * call, and captureD holds the changed flags.
     */
    constructor(item: Any?, index: Int, scope: SlotScope, content: ComposableBlock, changed: Int) :
        this(scope, item, index, content, changed, 1)

    /**
     * Kind 3: the dismiss-style callback, options and content land in captureA, captureB and
     * captureE, with flags in captureC and defaults in captureD.
     */
    constructor(function: () -> Any?, options: PopupOptions, content: ComposableBlock, changed: Int, defaults: Int) :
        this(function, options, changed, content, defaults, 3)

    constructor(function: (Any?) -> Any?, modifier: Modifier, function1: (Any?) -> Any?, changed: Int, defaults: Int) :
        this(function, modifier, changed, function1, defaults, 2)

    /**
     * Every branch sets the lowest bit of the stored flags before passing them through
     * RuntimeHelpers.changedFlags; for example, stored flags of 6 become 7. Kinds 0, 1 and the
     * default branch use captureC as a plain argument and captureD as the flags, while kinds 2, 3
     * and 4 use captureC as the flags and pass captureD unchanged as the last argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as Composer
        // Any kind other than 0 to 4 falls through to the segmented control.
        when (kind) {
            0 -> LazyItemHelper.content(
                captureA as LazyLayoutItemProvider,
                captureB,
                captureC,
                captureE,
                composer,
                RuntimeHelpers.changedFlags(captureD or 1)
            )
            // The item and index come from captureB and captureC, while the scope stored in
            // captureA is passed third.
            1 -> ItemSlots.content(
                captureB,
                captureC,
                captureA as SlotScope,
                captureE as ComposableBlock,
                composer,
                RuntimeHelpers.changedFlags(captureD or 1)
            )
            2 -> androidx.compose.ui.viewinterop.c_2.a(
                captureA as (Any?) -> Any?,
                captureB as Modifier,
                captureE as (Any?) -> Any?,
                composer,
                RuntimeHelpers.changedFlags(captureC or 1),
                captureD
            )
            3 -> Overlays.popup(
                captureA as () -> Any?,
                captureB as PopupOptions,
                captureE as ComposableBlock,
                composer,
                RuntimeHelpers.changedFlags(captureC or 1),
                captureD
            )
            4 -> Overlays.layout(
                captureA as Modifier,
                captureB as ContentSpec,
                captureE as SlotContent,
                composer,
                RuntimeHelpers.changedFlags(captureC or 1),
                captureD
            )
            else ->
                SegmentedControl.segmentedControl(
                    captureA as Modifier,
                    captureB as List<*>,
                    captureC,
                    captureE as (Any?) -> Any?,
                    composer,
                    RuntimeHelpers.changedFlags(captureD or 1)
                )
        }
        return Unit
    }
}
