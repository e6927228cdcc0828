/*
 * Packs several one-argument lambdas for the mail screens into one class that picks its behaviour
 * by mode. The companion holds one shared instance per mode, and callers cast an instance to the
 * function type they need.
 */
package app.home.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

// Small lambdas of the mail screens, picked by [mode].
class MailFooterFlowRowLambdas(arity: Int, @JvmField val mode: Int): Lambda<Any?>(arity), Function1<Any?, Any?>
{
	override fun invoke(p: Any?): Any? = when(mode)
	{
		// Modes 0 and 1 return the number unchanged as an Int, so a height of 120 gives an offset
		// of 120.
		0 -> (p as Number).toInt()
		1 -> (p as Number).toInt()
		2 -> {
			(p as LazyGridScope).items(100, itemContent = PasswordTerminalAction.gridItem)
			Unit
		}
		3 -> {
			(p as LazyGridScope).items(100, itemContent = PasswordTerminalAction.alternateGridItem)
			Unit
		}
		4 -> {
			// Only checks that the argument is a String, throwing ClassCastException otherwise,
			// and discards it.
			p as String
			Unit
		}
		5 -> p as String
		6 -> {
			val scope = p as ConstrainScope
			scope.top.linkTo(scope.parent.top)
			scope.start.linkTo(scope.parent.start)
			scope.end.linkTo(scope.parent.end)
			Unit
		}
		else -> {
			// Mode 7 and any mode outside 0 to 6 land here, pinning the element to the parent's
			// bottom, start and end.
			val scope = p as ConstrainScope
			scope.bottom.linkTo(scope.parent.bottom)
			scope.start.linkTo(scope.parent.start)
			scope.end.linkTo(scope.parent.end)
			Unit
		}
	}

	companion object
	{
		@JvmField val slideInOffset = MailFooterFlowRowLambdas(1, 0)
		@JvmField val slideOutOffset = MailFooterFlowRowLambdas(1, 1)
		@JvmField val gridContent = MailFooterFlowRowLambdas(1, 2)
		@JvmField val alternateGridContent = MailFooterFlowRowLambdas(1, 3)
		@JvmField val ignoreText = MailFooterFlowRowLambdas(1, 4)
		@JvmField val sameText = MailFooterFlowRowLambdas(1, 5)
		@JvmField val constrainToTop = MailFooterFlowRowLambdas(1, 6)
		@JvmField val constrainToBottom = MailFooterFlowRowLambdas(1, 7)
	}
}
