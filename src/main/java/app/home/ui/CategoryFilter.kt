/*
 * Shows a titled, horizontally scrolling strip of category cards and reports which category the
 * user taps. FilterList places a section title above a LazyRow keyed by category id and builds one
 * FilterItem per entry. Each card lays the category title over a cropped remote image and hands
 * taps back through onSelect. No selection is stored here, so the caller decides what a tap does.
 */
package app.home.ui

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel
import components.SectionTitle
import app.theme.AppTheme

/**
 * Draws one card at a fixed 140 by 205 dp, and the whole card area, image and title included, is
 * tappable.
 */
@Composable
fun FilterItem(
    model: CategoryModel,
    modifier: Modifier,
    width: Float,
    height: Float,
    onClick: () -> Unit
) {

    Box(
        modifier = modifier
            .width(140.dp)
            .height(205.dp)
            .background(AppTheme.colors.brandPrimary.copy(alpha = 0.3f))
            .clip(RoundedCornerShape(6.dp))
            .clickable { onClick() }
    ) {

        // This runs on every composition of the card, so the same URL is logged again whenever the
        // item recomposes.
        Log.e("FilterItemImages", "imageUrl: ${model.imageUrl}")

        // With crop scaling, the image covers the card and trims whichever side overflows. For
        // example, a square image is scaled to 205 dp and loses about 32 dp on the left and right.
        AsyncImage(
            model = model.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // The title is declared after the image in the Box, so it draws on top of it. The 30 and
        // 40 dp padding lifts it off the lower-left corner.
        Text(
            text = model.title,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 30.dp, vertical = 40.dp),
            color = Color.White,
            style = AppTheme.typography.chromeSans16.copy(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            ),
        )

    }


}

@Composable
fun FilterList(list: List<CategoryModel>, onSelect: (CategoryModel) -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(stringResource(id = R.string.str_title_filter))
        // Items are keyed by category id, so ids must be unique within the list, because Compose
        // rejects duplicate keys in a lazy list.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            content = {
                items(list, key = { it.id }) { item ->

                    FilterItem(
                        model = item,
                        modifier = Modifier,
                        width = 140f,
                        height = 205f,
                        onClick = { onSelect.invoke(item) }
                    )
                }
            }
        )
    }

}
