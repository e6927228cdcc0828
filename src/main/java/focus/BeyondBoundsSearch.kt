package focus

import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.BeyondBoundsLayout.BeyondBoundsScope
import androidx.compose.ui.layout.ModifierLocalBeyondBoundsLayout
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.nearestAncestor

object BeyondBoundsSearch {

    /**
     * Asks the [BeyondBoundsLayout] provided to [currentNode] to lay out content beyond its
     * bounds in the given [direction] and runs [onFound] there. Returns null when there is no
     * such layout or when the nearest focus target ancestor shares the same layout.
     */
    @JvmStatic
    fun searchBeyondBounds(
        currentNode: EditScreenState,
        direction: Int,
        onFound: BeyondBoundsScope.() -> Boolean
    ): Any? {
        // Check if the search is going on outside the same beyondBoundsLayout scope.
        currentNode.nearestAncestor(Nodes.FocusTarget)?.let { ancestor ->
            if (with(ancestor) { ModifierLocalBeyondBoundsLayout.current } ==
                with(currentNode) { ModifierLocalBeyondBoundsLayout.current }
            ) {
                // When the nearest focus target ancestor sees the same layout, nothing is laid out
                // here and the caller gets null.
                return null
            }
        }

        // For different beyondBoundsLayout scope, we invoke the custom layout API.
        with(currentNode) { ModifierLocalBeyondBoundsLayout.current }?.run {
            // The result of layout for onFound is returned as is.
            return layout(
                direction = when {
                    // Codes are checked in this order. Any code that matches none of 1 to 6 throws
                    // instead of returning null.
                    SearchDirection.matches(direction, 5) -> BeyondBoundsLayout.LayoutDirection.Above
                    SearchDirection.matches(direction, 6) -> BeyondBoundsLayout.LayoutDirection.Below
                    SearchDirection.matches(direction, 3) -> BeyondBoundsLayout.LayoutDirection.Left
                    SearchDirection.matches(direction, 4) -> BeyondBoundsLayout.LayoutDirection.Right
                    SearchDirection.matches(direction, 1) -> BeyondBoundsLayout.LayoutDirection.After
                    SearchDirection.matches(direction, 2) -> BeyondBoundsLayout.LayoutDirection.Before
                    else -> error("Unsupported direction for beyond bounds layout")
                },
                block = onFound
            )
        }

        // Null is also returned when no BeyondBoundsLayout is provided to currentNode.
        return null
    }
}
