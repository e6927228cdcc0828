/*
 * Builds a full-width card for one video. A blurred, darkened copy of its cover fills the
 * background, and the sharp cover, title, description, a play box and a round favourite toggle sit
 * on top of it. Taps leave the card only through the three callbacks. The play box passes the item
 * to onClickPlay, and the toggle picks onUnFavouriteItem or onFavouriteItem from the item's
 * current isFavourite value. Nothing here changes isFavourite, so the heart only switches when the
 * caller recomposes with an updated item.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import com.talravia.dalvivio.utils.extensions.toImageRequest
import app.theme.AppTheme
import theme.LocalFontSizes
import androidx.compose.material.Text as MaterialText

@Composable
fun VideoItem(
    item: VideoModel,
    modifier: Modifier,
    onClickPlay: (VideoModel) -> Unit,
    onFavouriteItem: (VideoModel) -> Unit,
    onUnFavouriteItem: (VideoModel) -> Unit
) {


    // The Box wraps its content height, so the Column below sets the card's height, and the
    // background image follows that height through matchParentSize.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {

        // Blurred, darkened copy of the cover behind the content
        AsyncImage(
            model = item.imageUrl.toImageRequest(LocalContext.current),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .matchParentSize()
                .blur(20.dp)
                .background(Color.Black.copy(alpha = 0.25f)),
            contentScale = ContentScale.Crop
        )

        // The 50 dp vertical padding makes the blurred backdrop extend 50 dp above and below the
        // foreground content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp, vertical = 50.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Fit keeps the whole cover visible at the column's width, so its height follows the
            // image's aspect ratio. For example, a 16:9 cover in a 328 dp wide column is about 184
            // dp tall.
            AsyncImage(
                model = item.imageUrl.toImageRequest(LocalContext.current),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Fit
            )

            Spacer(Modifier.height(AppTheme.dims.spacing8))

            // A null title becomes an empty string instead of removing the Text, so its line and
            // the surrounding spacers are still laid out. Long titles are cut to one line with an
            // ellipsis.
            Text(
                text = item.title ?: "",
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.monumentExtended16.copy(
                    fontSize = LocalFontSizes.current.titleSize,
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(Modifier.height(AppTheme.dims.spacing8))

            // No maxLines is set here, so the centred description wraps onto as many lines as it
            // needs.
            Text(
                text = item.description ?: "",
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.monumentExtended16.copy(
                    fontSize = LocalFontSizes.current.bodySize,
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(Modifier.height(AppTheme.dims.spacing8))

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {

                // clickable comes first, so the whole 130 by 40 dp box responds to taps. The 99 dp
                // corner radius is larger than half the 40 dp height, so the shape resolves to
                // fully rounded ends before the accent fill is drawn inside it.
                Box(
                    modifier = Modifier
                        .clickable { onClickPlay(item) }
                        .border(1.dp, AppTheme.colors.accent, CircleShape)
                        .width(130.dp)
                        .height(40.dp)
                        .clip(RoundedCornerShape(99.dp))
                        .background(AppTheme.colors.accent)
                ) {
                    // This image is drawn first, so it sits under the icon and label row that
                    // follows.
                    Image(
                        painter = painterResource(2131231415),
                        contentDescription = "favouriteIcon",
                        modifier = Modifier.fillMaxSize()
                    )

                    // The label takes weight 1, so it gets whatever width the 38 dp icon leaves,
                    // which is about 92 dp of the 130 dp box.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(2131231419),
                            contentDescription = "favouriteIcon",
                            modifier = Modifier
                                .size(38.dp)
                                .padding(start = AppTheme.dims.spacingSmall)
                        )

                        // The 6 dp bottom padding nudges the label slightly above the row's
                        // vertical centre.
                        MaterialText(
                            text = stringResource(R.string.str_click_our_animation),
                            modifier = Modifier
                                .padding(bottom = 6.dp)
                                .weight(1f),
                            color = Color.White,
                            textAlign = TextAlign.Justify,
                            style = AppTheme.typography.monumentExtended16.copy(
                                color = Color.White,
                                fontSize = 16.sp
                            )
                        )
                    }
                }

                // The gap between the play box and the favourite button is this spacer plus the
                // button's own start padding, both spacingLarge.
                Spacer(modifier = Modifier.width(AppTheme.dims.spacingLarge))

                // Padding comes before size, so the circle stays 40 dp and the padding adds space
                // around it. The bottom padding also shifts the circle above the row's centre. A
                // null isFavourite counts as not favourite, so a tap then calls onFavouriteItem.
                Button(
                    onClick = {
                        if (item.isFavourite == true) onUnFavouriteItem(item)
                        else onFavouriteItem(item)
                    },
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dims.spacingLarge,
                            end = AppTheme.dims.spacingLarge,
                            bottom = AppTheme.dims.spacingSmall
                        )
                        .size(40.dp)
                        .clip(CircleShape),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AppTheme.colors.buttonBackground
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // This uses the same isFavourite == true test as onClick, so the filled heart
                    // always appears together with the unfavourite action.
                    Image(
                        painter = if (item.isFavourite == true)
                            painterResource(R.drawable.ic_9artists_like_filled_fill)
                        else
                            painterResource(R.drawable.ic_9artists_like_filled_empty),
                        contentDescription = null
                    )
                }

            }

        }

    }


}
