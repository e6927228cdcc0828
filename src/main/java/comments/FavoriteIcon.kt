/*
 * Draws an 18 dp square favourite icon, picking one of two drawables by the favorite flag. Padding
 * is applied before size, so the icon occupies 30 by 28 dp in the row.
 */
package comments

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.FavoriteIcon(favorite: Boolean) {
    val iconSize = 18.dp
    Image(
        painter = painterResource(if (favorite) 2131230881 else 2131230842),
        contentDescription = "favouriteIcon",
        modifier = Modifier
            .padding(horizontal = 6.dp, vertical = 5.dp)
            .width(iconSize)
            .height(iconSize)
    )
}
