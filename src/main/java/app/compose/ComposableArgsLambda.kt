/*
 * Holds the captured arguments of one composable call and, when Compose invokes it with a
 * composer, calls that composable again; tag picks which of seven calls runs. The three
 * constructors fill the same five fields in different orders, so what a field means depends on the
 * tag. For tags 0 to 2, flags holds an item index and argument its key, while for tags 3, 5 and
 * the default, flags carries the changed bits and changed the defaults mask. Each branch casts
 * target and argument to the types its call needs, so a constructor and tag that don't match fail
 * with ClassCastException only when invoke runs.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.CommentComponents
import app.compose.grid.GridItemProviderImpl
import app.compose.runtime.ComposeHelpersKt
import app.compose.staggered.StaggeredGridItemProviderImpl
import app.ui.common.CommonComposables
import app.ui.compose.ComposeLayoutKt
import app.ui.inputs.InputComposables
import kotlin.jvm.internal.Lambda

/** Restart lambdas for composables taking a target, an argument and two int values. */
class ComposableArgsLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Selects the branch of invoke; the second constructor always sets 3, while the other two take
     * it from the caller.
     */
    @JvmField val tag: Int
    @JvmField val target: Any?
    @JvmField val argument: Any?
    @JvmField val flags: Int
    @JvmField val changed: Int

    constructor(
        modifier: Modifier,
        function: Function<*>,
        flags: Int,
        changed: Int,
        tag: Int
    ) : super(2) {
        this.tag = tag
        this.target = modifier
        this.argument = function
        this.flags = flags
        this.changed = changed
    }

    constructor(
        modifier: Modifier,
        function: Function1<*, *>,
        flags: Int,
        changed: Int
    ) : super(2) {
        this.tag = 3
        this.target = modifier
        // Casting to Lambda requires the passed function to be a Kotlin lambda instance; any other
        // Function1 implementation fails here.
        this.argument = function as Lambda<*>
        this.flags = flags
        this.changed = changed
    }

    constructor(
        target: Any?,
        flags: Int,
        argument: Any?,
        changed: Int,
        tag: Int
    ) : super(2) {
        this.tag = tag
        this.target = target
        this.flags = flags
        this.argument = argument
        this.changed = changed
    }

    /**
     * The intArg from Compose is ignored; every branch rebuilds its flags from the captured
     * fields, setting bit 0 before ComposeHelpersKt.updateChangedFlags.
     */
    override fun invoke(composer: Composer, intArg: Int) {
        val tag = this.tag
        when (tag) {
            0 -> {
                // For the three item providers, flags is the item index and argument the key,
                // matching LazyListItemProviderImpl.Item, which builds this object as (this,
                // index, key, changed, 0) through the five-argument constructor.
                val updated = ComposeHelpersKt.updateChangedFlags(changed or 1)
                val index = flags
                val key = argument
                (target as LazyListItemProviderImpl).Item(index, key, composer, updated)
            }
            1 -> {
                val updated = ComposeHelpersKt.updateChangedFlags(changed or 1)
                val index = flags
                val key = argument
                (target as GridItemProviderImpl).Item(index, key, composer, updated)
            }
            2 -> {
                val updated = ComposeHelpersKt.updateChangedFlags(changed or 1)
                val index = flags
                val key = argument
                (target as StaggeredGridItemProviderImpl).Item(index, key, composer, updated)
            }
            3 -> {
                // Here the roles swap: flags holds the caller's changed bits and changed holds the
                // defaults mask passed as the last argument.
                val updated = ComposeHelpersKt.updateChangedFlags(flags or 1)
                val function = argument as Lambda<*>
                val defaults = changed
                InputComposables.InputField(target as Modifier, function as Function1<*, *>, composer, updated, defaults)
            }
            4 -> {
                val updated = ComposeHelpersKt.updateChangedFlags(changed or 1)
                // Tag 4 passes flags through as a plain int argument of ItemList, and changed
                // supplies the changed bits.
                CommentComponents.ItemList(target as ArrayList<*>, flags, argument as Function1<*, *>, composer, updated)
            }
            5 -> {
                val updated = ComposeHelpersKt.updateChangedFlags(flags or 1)
                val action = argument as Function0<*>
                val defaults = changed
                CommonComposables.ActionContent(target as Modifier, action, composer, updated, defaults)
            }
            else -> {
                val updated = ComposeHelpersKt.updateChangedFlags(flags or 1)
                val measurePolicy = argument as Function2<*, *, *>
                val defaults = changed
                ComposeLayoutKt.SubcomposeLayout(target as Modifier, measurePolicy, composer, updated, defaults)
            }
        }
    }
}
