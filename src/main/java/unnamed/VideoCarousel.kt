/*
 * Draws a fixed-height promo carousel. A blurred, darkened copy of the current video's image fills
 * the background, a gradient scrim covers it, and a logo-and-caption row sits above a horizontal
 * pager of VideoCard pages. The pager starts on the middle item. Its current page feeds the
 * background image through a derived index, and an effect runs autoScrollLoop on the same pager
 * state. Tapping a page passes that page's VideoModel to onClick.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import app.theme.AppTheme
import theme.LocalAppFontSizes

@Composable
fun VideoCarousel(
    items: List<VideoModel>,
    modifier: Modifier = Modifier,
    autoScrollEnabled: Boolean = true,
    autoScrollInterval: Long = 3500L,
    onClick: (VideoModel) -> Unit,
) {
    // Returning before any state is remembered keeps the modulo and list lookups below from
    // running with a size of zero.
    if (items.isEmpty()) return
    // Example: 5 items start on page 2, 4 items on page 2, and 1 item on page 0.
    val pagerState = rememberPagerState(
        initialPage = items.size / 2,
        pageCount = { items.size }
    )

    // Keyed on items.size, so a new list length rebuilds the derived state. derivedStateOf makes
    // readers recompose only when the computed index changes.
    val currentIndex = remember(items.size) {
        androidx.compose.runtime.derivedStateOf {
            pagerState.currentPage % items.size
        }
    }

    // The loop restarts when the item count or autoScrollEnabled changes, and it is cancelled when
    // the carousel leaves composition. autoScrollInterval is not a key, so changing it alone does
    // not restart the loop.
    LaunchedEffect(items.size, autoScrollEnabled) {
        autoScrollLoop(
            enabled = autoScrollEnabled,
            interval = autoScrollInterval,
            state = pagerState,
            count = items.size
        )
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(450.dp)
    ) {
        // Sfondo sfocato con l'immagine dell'elemento corrente
        AsyncImage(
            model = items[currentIndex.value].imageUrl,
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .blur(20.dp)
                .background(Color.Black.copy(alpha = 0.25f), RectangleShape),
            contentScale = ContentScale.FillBounds,
        )

        // An alpha of 0x99 gives about 60% black at the top and bottom edges, fading to
        // transparent in the middle, so the white text stays readable over the image.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0x99000000),
                            Color.Transparent,
                            Color(0x99000000)
                        )
                    )
                )
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = AppTheme.dimens.spacingLarge,
                        bottom = AppTheme.dimens.spacingMedium
                    )
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
                Image(
                    painter = painterResource(id = R.drawable.logo_text_it),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp)
                        .width(87.dp)
                )
                // The style keeps the theme's bodyMediumSemiBold but takes its size from
                // LocalAppFontSizes.
                Text(
                    text = stringResource(id = R.string.promo_carousel_desc),
                    modifier = Modifier.padding(8.dp),
                    color = Color.White,
                    style = AppTheme.typography.bodyMediumSemiBold.copy(
                        fontSize = LocalAppFontSizes.current.medium,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }

            // The 100dp side padding lets neighbouring pages show at both edges. On a 400dp-wide
            // screen each page is 200dp wide, with 12dp between pages.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 100.dp),
                pageSpacing = 12.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.dimens.spacingExtraLarge)
                    .height(300.dp)
            ) { page ->
                val item = items[page % items.size]
                // onClick is wrapped per page, so each card reports its own item.
                VideoCard(
                    item = item,
                    onClick = { onClick(item) },
                    modifier = Modifier
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
