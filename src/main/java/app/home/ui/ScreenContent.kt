/*
 * Stores the arguments of one of three composable calls in shared untyped fields and repeats that
 * call when invoked with a composer. Each constructor sets kind and spreads its arguments over the
 * same fields in its own order. invoke reads kind and casts each field back to the type its
 * constructor took. It then passes value, with its lowest bit set and run through Q.d_2.O, as the
 * change flags.
 */
package app.home.ui

import A.I_2
import androidx.compose.animation.OnLookaheadMeasured
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel
import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel
import com.talravia.dalvivio.utils.theme.AppThemeViewModel

/**
 * Field names do not describe their contents in every kind. Each constructor is the only record of
 * which argument sits in which field.
 */
class ScreenContent : Function2<Composer, Int, Unit> {
    /**
     * Set to 0, 1 or 2 by the three constructors. invoke sends any other value to the last branch.
     */
    private val kind: Int
    private val modifierResId: Modifier
    /**
     * k1 holds the list in kinds 0 and 1 but the transition in kind 2. k2 holds the state, the
     * theme model or the visible function.
     */
    private val k1: Any?
    private val k2: Any?
    private val viewModel: Any?
    private val onClick: Any?
    private val modifierArg: Any?
    private val penultimateArg: Any?
    private val lastArg: Any?
    private val value: Int

    /**
     * Kind 0 puts the four click actions into viewModel, onClick, modifierArg and penultimateArg
     * in that order, and the home model into lastArg.
     */
    constructor(
        modifier: Modifier,
        items: List<*>,
        state: h5.t_2,
        clickAction: SliderClickAction,
        secondClickAction: SliderClickAction,
        thirdClickAction: SliderClickAction,
        fourthClickAction: SliderClickAction,
        homeViewModel: HomeViewModel,
        changed: Int,
    ) {
        kind = 0
        modifierResId = modifier
        k1 = items
        k2 = state
        viewModel = clickAction
        onClick = secondClickAction
        modifierArg = thirdClickAction
        penultimateArg = fourthClickAction
        lastArg = homeViewModel
        value = changed
    }

    /**
     * Kind 1 stores items in k1 and the theme model in k2, which is the reverse of their parameter
     * order.
     */
    constructor(
        modifier: Modifier,
        themeViewModel: AppThemeViewModel,
        listState: I_2,
        onCategoryClick: Function1<*, *>,
        options: V7.g,
        items: List<*>,
        category: CategoryModel,
        onBack: Function0<*>,
        changed: Int,
    ) {
        kind = 1
        modifierResId = modifier
        k2 = themeViewModel
        viewModel = listState
        onClick = onCategoryClick
        modifierArg = options
        k1 = items
        penultimateArg = category
        lastArg = onBack
        value = changed
    }

    /**
     * Kind 2 keeps the modifier in modifierResId like the other kinds. enter, exit, shouldDispose,
     * onLookaheadMeasured and content fill the five fields after it.
     */
    constructor(
        transition: v.b0_2,
        visible: Function1<*, *>,
        modifier: Modifier,
        enter: u.K_2,
        exit: u.L_2,
        shouldDispose: Function2<*, *, *>,
        onLookaheadMeasured: OnLookaheadMeasured,
        content: Y.a_2,
        changed: Int,
    ) {
        kind = 2
        k1 = transition
        k2 = visible
        modifierResId = modifier
        viewModel = enter
        onClick = exit
        modifierArg = shouldDispose
        penultimateArg = onLookaheadMeasured
        lastArg = content
        value = changed
    }

    override fun invoke(composer: Composer, changed: Int) {
        // All branches share these flags, built from value or 1. For example, value = 8 and value
        // = 9 both reach Q.d_2.O as 9.
        val updatedChanged = Q.d_2.O(this.value or 0x1)
        when (kind) {
            // Each cast must match where the kind 0 constructor placed that argument. Reading a
            // field as the wrong type throws ClassCastException.
            0 -> {
                HorizontalSwipeToPushlinkScreen(
                    modifierResId,
                    k1 as List<*>,
                    k2 as h5.t_2,
                    viewModel as SliderClickAction,
                    onClick as SliderClickAction,
                    modifierArg as SliderClickAction,
                    penultimateArg as SliderClickAction,
                    lastArg as HomeViewModel,
                    composer,
                    updatedChanged
                )
            }
            // k2, viewModel, onClick and modifierArg are read before k1 here. This follows the
            // parameter order of the kind 1 constructor, not the field order.
            1 -> {
                PromoSwipeToRefreshBannerScreen(
                    modifierResId,
                    k2 as AppThemeViewModel,
                    viewModel as I_2,
                    onClick as Function1<*, *>,
                    modifierArg as V7.g,
                    k1 as List<*>,
                    penultimateArg as CategoryModel,
                    lastArg as Function0<*>,
                    composer,
                    updatedChanged
                )
            }
            else -> {
                // Reached by kind 2, which casts k1 and k2 back to the transition and visible
                // function and passes the rest in constructor order.
                androidx.compose.animation.a_2.a(
                    k1 as v.b0_2,
                    k2 as Function1<*, *>,
                    modifierResId,
                    viewModel as u.K_2,
                    onClick as u.L_2,
                    modifierArg as Function2<*, *, *>,
                    penultimateArg as OnLookaheadMeasured,
                    lastArg as Y.a_2,
                    composer,
                    updatedChanged
                )
            }
        }
    }
}
