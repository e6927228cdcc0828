package app.home.ui

import app.dispatch.ScopeDispatchLambda
import app.holder.ConstraintItem
import app.holder.ConstraintTarget
import app.holder.SizeRule
import app.holder.SizeRuleBox
import app.links.HorizontalLinks
import app.links.VerticalLinks
import kotlin.jvm.functions.Function1

/**
 * Constraint block: links top and bottom 8 away from the two references, start and end to the
 * parent, and queues a size rule on the scope.
 */
class ConstraintLinkLambda(
    val startAnchor: ConstraintItem,
    val endAnchor: ConstraintItem,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?): Unit {
        val scope = p0 as ConstraintTarget
        val margin = 8f
        // The top edge sits 8 below the start anchor's bottom and the bottom edge 8 above the end
        // anchor's top, so the item fills the gap between them.
        VerticalLinks.link(scope.top, startAnchor.bottom, margin, 4)
        VerticalLinks.link(scope.bottom, endAnchor.top, margin, 4)
        val parent = scope.parent
        HorizontalLinks.link(scope.start, parent.start)
        HorizontalLinks.link(scope.end, parent.end)
        // The fill rule is queued as a task instead of being applied now, so it runs when the
        // scope works through its tasks.
        val sizeRuleBox = SizeRuleBox()
        sizeRuleBox.rule = SizeRule.fillConstraints
        scope.tasks.add(ScopeDispatchLambda(12, scope, sizeRuleBox))
        return Unit
    }
}
