/*
 * Holds the arguments of one CategoryListComposable.render call and replays it when invoked with a
 * Composer, so the call can be rerun as a (Composer, Int) -> Unit. The flags captured at
 * construction become the call's changed value, with their lowest bit set and passed through
 * updateChangedFlags.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation3.NavGraph
import app.navigation3.NavHostController
import app.runtime.updateChangedFlags
import com.google.common.util.concurrent.CategoryListComposable
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ScreenContentLambda(
    val viewModel: NavHostController,
    val state: NavGraph,
    val modifier: Modifier,
    val alignment: Alignment,
    val onFirst: Function1<*, *>,
    val onSecond: Function1<*, *>,
    val onThird: Function1<*, *>,
    val onFourth: Function1<*, *>,
    val flags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        CategoryListComposable.render(
            viewModel = viewModel,
            state = state,
            modifier = modifier,
            alignment = alignment,
            onFirst = onFirst,
            onSecond = onSecond,
            onThird = onThird,
            onFourth = onFourth,
            composer = composer,
            changed = updateChangedFlags(flags or 1),
        )
    }
}
