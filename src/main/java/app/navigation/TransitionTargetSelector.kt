/*
 * Picks the animation for a navigation transition. Kind 0 returns an enter animation for the
 * target entry; any other kind returns an exit animation for the initial entry. It searches the
 * destination's hierarchy from NavGraphUtils and takes the first ComposeDestination whose matching
 * transition lambda returns non-null. The pop variants are used while the holder's isPop state is
 * true. If no container supplies an animation, one of the two constructor selectors is asked
 * instead.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import app.animation.EnterAnimation
import app.animation.ExitAnimation
import app.navigation3.NavBackStackEntry
import app.navigation3.NavGraphUtils
import kotlin.jvm.functions.Function1

class TransitionTargetSelector(
    val stateHolder: NavDestinationsHolder,
    val enterSelector: Function1<Any?, Any?>,
    val exitSelector: Function1<Any?, Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * scope must be an AnimatedContentTransitionScope whose states are NavBackStackEntry values
     * with ComposeDestination destinations; otherwise the casts throw.
     */
    override fun invoke(scope: Any?): Any? {
        val scoped = scope as AnimatedContentTransitionScope<*>

        // In both branches, enterSelector is the fallback whenever isPop is true and exitSelector
        // whenever it is false.
        return when (kind) {
            0 -> {
                val destination = (scoped.targetState as NavBackStackEntry).destination as ComposeDestination
                // isPop is read on every call, so the same instance gives pop or forward
                // animations according to the holder's state at that moment.
                val isPop = stateHolder.isPop.value as kotlin.Boolean
                if (isPop) {
                    NavGraphUtils.hierarchy(destination)
                        .firstNotNullOfOrNull { container ->
                            if (container is ComposeDestination) {
                                // A popEnterTransition that returns null does not end the search;
                                // the next container in the hierarchy is tried.
                                container.popEnterTransition?.invoke(scoped) as EnterAnimation?
                            } else {
                                // Containers that are not ComposeDestination contribute no
                                // animation.
                                null
                            }
                        }
                        ?: enterSelector.invoke(scoped) as EnterAnimation?
                } else {
                    NavGraphUtils.hierarchy(destination)
                        .firstNotNullOfOrNull { container ->
                            if (container is ComposeDestination) {
                                container.enterTransition?.invoke(scoped) as EnterAnimation?
                            } else {
                                null
                            }
                        }
                        ?: exitSelector.invoke(scoped) as EnterAnimation?
                }
            }

            else -> {
                // The exit case looks up the entry being left, from initialState, rather than the
                // target.
                val destination = (scoped.initialState as NavBackStackEntry).destination as ComposeDestination
                val isPop = stateHolder.isPop.value as kotlin.Boolean
                if (isPop) {
                    NavGraphUtils.hierarchy(destination)
                        .firstNotNullOfOrNull { container ->
                            if (container is ComposeDestination) {
                                // As in the enter case, a null result from one container passes
                                // the search on to the next.
                                container.popExitTransition?.invoke(scoped) as ExitAnimation?
                            } else {
                                null
                            }
                        }
                        ?: enterSelector.invoke(scoped) as ExitAnimation?
                } else {
                    NavGraphUtils.hierarchy(destination)
                        .firstNotNullOfOrNull { container ->
                            if (container is ComposeDestination) {
                                container.exitTransition?.invoke(scoped) as ExitAnimation?
                            } else {
                                null
                            }
                        }
                        ?: exitSelector.invoke(scoped) as ExitAnimation?
                }
            }
        }
    }
}
