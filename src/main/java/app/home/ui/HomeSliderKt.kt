/*
 * Builds the home screen's hero slider. HomeSliderContent shows a no-data message when the list is
 * empty. Otherwise it shows a HorizontalPager of SliderItem pages, a page indicator, and two
 * overlaid action controls. One pagerState is shared by AutoScrolling, the pager, the indicator
 * and both controls, so a tap always acts on whichever item is showing at that moment. SliderItem
 * draws one page: an async image under stacked gradients, the title, the duration, and tags split
 * from the description, which go through SliderItemsRow to ThumbnailRowGrid.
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.home.domain.models.SliderItemModel
import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel
import com.talravia.dalvivio.utils.extensions.toImageRequest
import com.talravia.dalvivio.utils.extensions.AutoScrolling
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import app.list.scroll.PagerState
import app.theme.AppTheme
import app.theme.LocalDimensions
import app.home.actions.x_2

/**
 * Shows the tags of a slider item with [ThumbnailRowGrid].
 *
 * @param items The tag texts to display.
 * @param onSliderClick Handler forwarded to [ThumbnailRowGrid].
 */
@Composable
fun SliderItemsRow(items: List<String>, onSliderClick: (String) -> Unit) {
    // Each tag string is handed to ThumbnailRowGrid as is. The primary colour, white and 0 are
    // positional arguments whose meaning is defined by ThumbnailRowGrid. SliderItem passes an
    // empty lambda here, so tag taps on slider pages do nothing.
    ThumbnailRowGrid(
        items, AppTheme.colors.primary, Color.White, 0, onSliderClick = onSliderClick
    )
}

/**
 * Displays the slider content area, which contains either a message for empty data
 * or the auto-scrolling horizontal pager with its page indicator and action buttons.
 *
 * @param modifier The modifier for the pager column.
 * @param items The list of slider item models.
 * @param pagerState The state holder for the pager.
 * @param onItemClick Used when a slider item is tapped.
 * @param onFavoriteClick Used when the favourite button is tapped.
 * @param onShareClick Used when the round button is tapped.
 * @param onDetailsClick Used when the round button is tapped.
 * @param model Passed on to each [SliderItem].
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HomeSliderContent(
    modifier: Modifier,
    items: List<SliderItemModel>,
    pagerState: PagerState,
    onItemClick: x_2,
    onFavoriteClick: x_2,
    onShareClick: x_2,
    onDetailsClick: x_2,
    model: HomeViewModel
) {
    // Starts at 0 and, because of remember, survives recomposition. The pager's click handler
    // writes the tapped page index into it before forwarding the click.
    val currentIndexItem = remember { mutableStateOf(0) }

    // This runs before the empty check, so it is invoked on every composition in both branches, on
    // the same state the pager and buttons read.
    pagerState.AutoScrolling()

    // The empty case needs its own branch because the action controls index
    // items[pagerState.currentPage] directly, and an empty list has no valid index.
    if (items.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), Alignment.Center) {
            NoDataMessage()
        }
    } else {
        // The outer Box stacks its two Columns. The action Column is declared second, so it draws
        // on top of the pager and indicator.
        Box {
            Column(modifier = modifier.clip(RoundedCornerShape(12.dp))) {
                // Page height is 75% of the screen height in dp. For example, screenHeightDp 800
                // gives 800 * 0.75 = 600.0, so 600 dp. Each page index runs from 0 to items.size -
                // 1 and selects items[page].
                HorizontalPager(
                    count = items.size,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((LocalConfiguration.current.screenHeightDp * 0.75).dp),
                    state = pagerState
                ) { page ->
                    SliderItem(items[page], { item ->
                        currentIndexItem.value = page
                        // currentIndexItem is updated first, then the click is forwarded with the
                        // item SliderItem passed back, which may be null.
                        onItemClick(item)
                    }, model)
                }
                // The spacer keeps at least paddingMedium8 between the pager and the indicator.
                Spacer(Modifier.heightIn(min = AppTheme.dimensions.paddingMedium8))
                // The indicator reads the same pagerState, so it follows both swipes and
                // auto-scrolling. The 0 and the 0.dp values are positional arguments whose roles
                // belong to SliderPageIndicator.
                SliderPageIndicator(
                    pagerState,
                    Modifier.align(Alignment.CenterHorizontally),
                    0,
                    0.dp,
                    0.dp,
                    0.dp,
                    0.dp,
                    AppTheme.colors.primary,
                    Color.White
                )
            }
            // Action buttons laid over the bottom of the slider
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomStart)
                    .padding(bottom = AppTheme.dimensions.paddingMedium8),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The row centres the two controls side by side: the pill-shaped Box and the round
                // Button.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Modifier order matters here. clickable comes first, so the padding is part
                    // of the touch area. The border, 135x34 size, clip and surface background
                    // apply inside that padding. A 99 dp corner radius on a 34 dp high box fully
                    // rounds both ends. The item is looked up when tapped, not when composed.
                    Box(
                        modifier = Modifier
                            .clickable { onFavoriteClick(items[pagerState.currentPage]) }
                            .padding(
                                start = AppTheme.dimensions.paddingNormal,
                                top = AppTheme.dimensions.paddingSmall,
                                end = AppTheme.dimensions.paddingNormal,
                                bottom = AppTheme.dimensions.paddingSmall
                            )
                            .border(1.dp, AppTheme.colors.surface, CircleShape)
                            .width(135.dp)
                            .height(34.dp)
                            .clip(RoundedCornerShape(99.dp))
                            .background(AppTheme.colors.surface)
                    ) {
                        // The favourite drawable fills the whole pill as a bottom layer. The Row
                        // declared after it draws over it inside the same Box.
                        Image(
                            painter = painterResource(id = R.drawable.favorite),
                            contentDescription = "favouriteIcon",
                            modifier = Modifier.fillMaxSize()
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(34.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The share drawable is the leading icon. Its start padding uses the
                            // theme's extra-small spacing.
                            Image(
                                painter = painterResource(id = R.drawable.share),
                                contentDescription = "favouriteIcon",
                                modifier = Modifier
                                    .size(38.dp)
                                    .padding(start = AppTheme.dimensions.paddingExtraSmall)
                            )
                            // weight(1f) gives the label whatever width the icon leaves. With
                            // softWrap off, one line and ellipsis overflow, a long translation is
                            // cut rather than wrapped.
                            Text(
                                text = stringResource(R.string.details),
                                modifier = Modifier
                                    .padding(bottom = 6.dp)
                                    .weight(1f),
                                color = Color.White,
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                                style = AppTheme.typography.titleLarge.copy(fontSize = 16.sp)
                            )
                        }
                    }
                    // A single tap reads the current item once. It then calls onShareClick and
                    // onDetailsClick with that same item, in that order.
                    Button(
                        onClick = {
                            val item = items[pagerState.currentPage]
                            onShareClick(item)
                            onDetailsClick(item)
                        },
                        modifier = Modifier
                            .padding(
                                start = AppTheme.dimensions.paddingSmall,
                                end = AppTheme.dimensions.paddingSmall,
                                bottom = AppTheme.dimensions.paddingExtraSmall
                            )
                            .width(34.dp)
                            .height(34.dp)
                            .clip(CircleShape),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.secondary),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // getOrNull returns null when currentPage is outside the list, so the
                        // content description becomes null instead of throwing. The onClick above
                        // indexes directly.
                        val currentItem = items.getOrNull(pagerState.currentPage)
                        Icon(
                            imageVector = Icons.Filled.PlayArrow,
                            contentDescription = currentItem?.contentName,
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }
}


/**
 * Draws one page for a possibly null item. A null item yields empty title and duration strings and
 * no tags. The null imagePreview is still passed to toImageRequest, so that extension must accept
 * a nullable receiver. The click lambda receives the same nullable item.
 */
@Composable
fun SliderItem(
    item: SliderItemModel?, onItemClick: (SliderItemModel?) -> Unit, model: HomeViewModel?
) {
    // The composition's Context is needed to build the image request.
    val context = LocalContext.current
    val imageRequest = item?.imagePreview.toImageRequest(context)
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        // The image spans the full width and is cropped to its bounds. It is the only element here
        // with a click handler, and the overlays drawn after it are layered on top.
        AsyncImage(
            model = imageRequest,
            contentDescription = "sliderItemImage",
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onItemClick(item) },
            contentScale = ContentScale.Crop
        )
        // Darkening overlay over the whole image
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Transparent.copy(alpha = 0.1f),
                            Color.Transparent.copy(alpha = 0.2f),
                            Color.Transparent.copy(alpha = 0.3f),
                            Color.Transparent.copy(alpha = 0.5f)
                        )
                    )
                )
        )

        // The description holds tags separated by any of these delimiters
        val dataList =
            (item?.description ?: "").split(',', '،', ';', '|', '/', '•').map { it.trim() }
                .filter { it.isNotEmpty() }.distinct()

        // The top scrim fades from 70% to 10% of the background colour. Its height is at least
        // paddingLarge, so overlaid content at the top stays readable against bright images.
        Box(
            Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .heightIn(min = AppTheme.dimensions.paddingLarge)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            AppTheme.colors.background.copy(alpha = 0.7f),
                            AppTheme.colors.background.copy(alpha = 0.1f)
                        )
                    )
                )
        )
        // The bottom scrim runs from transparent to the solid background colour over at least four
        // times paddingLarge. This blends the image's lower edge into the screen behind it.
        Box(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .heightIn(min = AppTheme.dimensions.paddingLarge * 4)
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, AppTheme.colors.background)
                    )
                )
        )
        // The text block is centred horizontally and sits 70 dp above the page's bottom edge.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 70.dp)
                .align(Alignment.BottomStart),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is white, 30 sp and centred, using the theme's normal horizontal and
                // small vertical padding from LocalDimensions.
                Text(
                    text = item?.contentName ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalDimensions.current.paddingNormal,
                            vertical = LocalDimensions.current.paddingSmall
                        ),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.titleLarge.copy(color = Color.White, fontSize = 30.sp)
                )
                // The duration is limited to one line with ellipsis. The 20 dp bottom padding
                // separates it from the tag row.
                Text(
                    text = item?.duration ?: "",
                    modifier = Modifier.padding(bottom = 20.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bodyMedium.copy(fontSize = 16.sp)
                )
                // dataList splits the description on any listed delimiter, trims each piece, drops
                // empties and removes exact duplicates. For example, "Drama, Action / Drama|"
                // gives "Drama", " Action ", " Drama", "". After trimming and filtering, this
                // becomes ["Drama", "Action"]. The comparison is case-sensitive, so "drama" would
                // be kept separately.
                SliderItemsRow(dataList) {}
            }
        }
    }
}
