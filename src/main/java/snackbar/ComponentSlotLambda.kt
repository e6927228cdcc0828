/*
 * Records every argument of one of two composable calls so that the same call can be made again
 * later. Each constructor fixes mode and fills the shared fields. invoke then switches on mode: it
 * calls J5.a_2.a for mode 0 and material3 l0_2.b for mode 1. The fields typed Any? hold different
 * types depending on which constructor ran, and invoke casts them back by that same mode. No field
 * is reassigned after construction, so each replay uses the values the constructor captured.
 */
package snackbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

class ComponentSlotLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {

    /**
     * Set to 0 by the first constructor and to 1 by the second. invoke treats any value other than
     * 0 as mode 1.
     */
    @JvmField val mode: Int

    @JvmField val content: ComposableLambda?
    @JvmField val modifier: Modifier?
    @JvmField val firstSlot: Function2<Composer, Int, Unit>?
    @JvmField val secondSlot: Function2<Composer, Int, Unit>?
    @JvmField val thirdSlot: Function2<Composer, Int, Unit>?
    @JvmField val shapeOrOnClick: Any?
    @JvmField val containerColor: Long
    @JvmField val contentColor: Long
    @JvmField val styleOrParams: Any?
    @JvmField val changed: Int

    /**
     * The parameter order here matches the argument order of J5.a_2.a in the mode-0 branch of
     * invoke.
     */
    constructor(
        content: ComposableLambda?,
        modifier: Modifier?,
        firstSlot: Function2<Composer, Int, Unit>?,
        secondSlot: Function2<Composer, Int, Unit>?,
        thirdSlot: Function2<Composer, Int, Unit>?,
        shapeOrOnClick: Shape?,
        containerColor: Long,
        contentColor: Long,
        styleOrParams: X0.s_2?,
        changed: Int
    ) : super(2) {
        this.mode = 0
        this.content = content
        this.modifier = modifier
        this.firstSlot = firstSlot
        this.secondSlot = secondSlot
        this.thirdSlot = thirdSlot
        this.shapeOrOnClick = shapeOrOnClick
        this.containerColor = containerColor
        this.contentColor = contentColor
        this.styleOrParams = styleOrParams
        this.changed = changed
    }

    /**
     * modifier comes first in this constructor. secondSlot and thirdSlot are typed as
     * ComposableLambda, so the casts in the mode-1 branch of invoke hold for them.
     */
    constructor(
        modifier: Modifier?,
        firstSlot: Function2<Composer, Int, Unit>?,
        content: ComposableLambda?,
        secondSlot: ComposableLambda?,
        thirdSlot: ComposableLambda?,
        shapeOrOnClick: (() -> Unit)?,
        styleOrParams: androidx.compose.material3.f1_2?,
        containerColor: Long,
        contentColor: Long,
        changed: Int
    ) : super(2) {
        this.mode = 1
        this.modifier = modifier
        this.firstSlot = firstSlot
        this.content = content
        this.secondSlot = secondSlot
        this.thirdSlot = thirdSlot
        this.shapeOrOnClick = shapeOrOnClick
        this.styleOrParams = styleOrParams
        this.containerColor = containerColor
        this.contentColor = contentColor
        this.changed = changed
    }

    // Re-invokes the owning component with the stored arguments on recomposition
    override fun invoke(composer: Composer, unused: Int) {
        when (mode) {
            0 -> {
                // Sets the lowest bit of the stored mask before passing it to Q.d_2.O. For
                // example, a stored changed of 6 becomes 7, and 7 stays 7.
                val changedFlags = Q.d_2.O(changed or 1)
                J5.a_2.a(
                    content,
                    modifier,
                    firstSlot,
                    secondSlot,
                    thirdSlot,
                    shapeOrOnClick as Shape?,
                    containerColor,
                    contentColor,
                    styleOrParams as X0.s_2?,
                    composer,
                    changedFlags
                )
            }
            else -> {
                val changedFlags = Q.d_2.O(changed or 1)
                @Suppress("UNCHECKED_CAST")
                androidx.compose.material3.l0_2.b(
                    modifier,
                    firstSlot,
                    content,
                    secondSlot as ComposableLambda?,
                    thirdSlot as ComposableLambda?,
                    shapeOrOnClick as (() -> Unit)?,
                    styleOrParams as androidx.compose.material3.f1_2?,
                    containerColor,
                    contentColor,
                    composer,
                    changedFlags
                )
            }
        }
    }
}
