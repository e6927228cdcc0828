/*
 * Lays out items as rounded thumbnails in centered rows with a fixed column count, and each
 * thumbnail shows its item's toString() text. ThumbnailRowGrid splits the list into rows and calls
 * ClickableThumbnail for each item. It passes one optional onClick down, so every thumbnail
 * reports its own item.
 */
package app.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * backgroundColorB is used as the text color, not as a second background.
 */
@Composable
fun ClickableThumbnail(
    item: Any,
    backgroundColorA: Color,
    backgroundColorB: Color,
    modifier: Modifier = Modifier,
    onClick: ((Any) -> Unit)?
) {
    // The same 50 dp shape clips the modifier and shapes the Surface, so the click ripple stays
    // inside the rounded outline.
    val clipShape = RoundedCornerShape(50.dp)
    val clippedModifier = modifier.clip(clipShape)

    // When onClick is null, no clickable is added, so the thumbnail neither reacts to taps nor is
    // exposed as a button.
    Surface(
        modifier = if (onClick != null) {
            clippedModifier.clickable { onClick(item) }
        } else {
            clippedModifier
        },
        shape = clipShape,
        color = backgroundColorA,
        content = {
            Text(text = item.toString(), color = backgroundColorB)
        }
    )
}

@Composable
fun ThumbnailRowGrid(
    items: List<Any>,
    backgroundColorA: Color,
    backgroundColorB: Color,
    columns: Int,
    onClick: ((Any) -> Unit)?,
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // chunked needs columns to be at least 1, or it throws. With 5 items and columns 2, the
        // rows hold 2, 2 and 1 items, and the Column centers the shorter last row. An empty list
        // draws no rows.
        items.chunked(columns).forEach { rowItems ->

            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Items render in list order with 8 dp between them. No key is given, so
                // thumbnails are matched by position on recomposition.
                rowItems.forEach { item ->

                    ClickableThumbnail(
                        item,
                        backgroundColorA,
                        backgroundColorB,
                        onClick = onClick
                    )
                }
            }
        }
    }
}
