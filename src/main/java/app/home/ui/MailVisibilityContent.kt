/*
 * Draws the expanded mail items inside an AnimatedVisibility scope, padding only the end and
 * bottom by 5 dp and handing the items, owner and click callback to ItemListLambdas in mode 1.
 */
package app.home.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.n_2
import androidx.compose.ui.unit.dp
import app.lists.ItemListLambdas

@Composable
fun AnimatedVisibilityScope.MailVisibilityContent(
	items: List<MailIconItem>,
	owner: n_2,
	onClick: () -> Unit,
)
{
	val contentPadding = 5
	A.f.b(
		modifier = Modifier
			.padding(
				start = 0.dp,
				top = 0.dp,
				end = contentPadding.dp,
				bottom = contentPadding.dp,
			),
		content = ItemListLambdas(items, owner, onClick, 1),
	)
}
