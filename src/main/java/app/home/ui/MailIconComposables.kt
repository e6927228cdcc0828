/*
 * Provides two composables for mail controls. mailIconButton draws one icon button at the right
 * end of its row and hands mono, owner and the click callback to its click handler. mailIconToggle
 * keeps a remembered flag that one button flips. That flag shows or hides MailVisibilityContent
 * with the email and post items, and it picks the button's container color. The slide offsets for
 * showing and hiding come from MailFooterFlowRowLambdas.
 */
package app.home.ui

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.f0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.n_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppTheme

object AnimatedVisibilityBlock0
{
	@Composable
	fun mailIconButton(
		icon: Int,
		mono: Int,
		owner: n_2,
		onMailIconCLick: () -> Unit,
	)
	{
		Row(
			modifier = Modifier,
			horizontalArrangement = Arrangement.End,
			verticalAlignment = Alignment.CenterVertically
		)
		{
			// The weighted spacer with fill takes all the width the row has left, so the 10 dp gap
			// and the 45 dp button end up at its right edge.
			Spacer(modifier = Modifier.weight(weight = 1f, fill = true))
			Spacer(modifier = Modifier.width(width = 10.dp))
			// The click handler is remembered and rebuilt only when mono, owner or onMailIconCLick
			// changes, so recompositions with the same inputs reuse one instance.
			f0_2.a(
				onClick = remember(mono, owner, onMailIconCLick) { kotlin.text.g(mono, owner, onMailIconCLick) },
				modifier = Modifier.size(size = 45.dp),
				shape = G.e_2.a,
				containerColor = AppTheme.colors.buttonBackground,
			)
			{
				Icon(
					painter = painterResource(id = icon),
					contentDescription = null,
				)
			}
		}
	}

	@Composable
	fun mailIconToggle(
		owner: n_2,
		onMailIconCLick: () -> Unit,
	)
	{
		// Starts false, so the items stay hidden until the first tap; remember keeps the value
		// across recompositions.
		val mailIconState = remember {mutableStateOf(value = false)}
		val mailList = listOf(
			MailIconItem(icon = R.drawable.email, mono = 1),
			MailIconItem(icon = R.drawable.post, mono = 2),
		)
		// Both offset lambdas return the height they are given. The content therefore slides in
		// from its full height below and slides back down on exit. For content 120 px tall, the
		// offset runs from 120 to 0 on entry and from 0 to 120 on exit, while the exit fade lasts
		// 2000 ms.
		Column(
			horizontalAlignment = Alignment.End,
		)
		{
			// Fully qualified so that the ColumnScope overload is not picked.
			androidx.compose.animation.AnimatedVisibility(
				visible = mailIconState.value,
				enter = fadeIn() +
					slideInVertically(initialOffsetY = MailFooterFlowRowLambdas.slideInOffset as (Int) -> Int) +
					u.F_2.b(),
				exit = fadeOut(animationSpec = tween(durationMillis = 2000)) +
					slideOutVertically(targetOffsetY = MailFooterFlowRowLambdas.slideOutOffset as (Int) -> Int) +
					u.F_2.f(),
				content =
				{
					MailVisibilityContent(
						items = mailList,
						owner = owner,
						onClick = onMailIconCLick,
					)
				},
			)
			val transition = updateTransition(targetState = mailIconState.value, label = "transition")
			val iconRotation = transition.animateFloat { expanded -> if(expanded) 315f else 0f }
			// The container color switches between two fixed values as the flag flips. remember
			// without keys is enough here, because the lambda only touches mailIconState, which is
			// itself remembered.
			f0_2.a(
				onClick = remember
				{
					{
						mailIconState.value = !mailIconState.value
					}
				},
				modifier = Modifier,
				shape = G.e_2.a,
				containerColor = j0.L_2.d(if(!mailIconState.value) 0xFF181D27 else 0xFF910045),
			)
			{
				Icon(
					painter = painterResource(id = R.drawable.email),
					contentDescription = null,
				)
			}
		}
	}
}
