/*
 * Builds the home screen of a video app in Jetpack Compose. HomeScreen reads sections, categories,
 * banners and a loading flag from HomeViewModel and shows a LazyColumn with one renderSection call
 * per section under a hazed top bar. renderSection chooses a layout from the section's
 * categoryType string: a ranked VideoCard row, a carousel, a branding block or an artist row. Taps
 * travel back up as callbacks, and one-shot view-model events are turned into navigation or focus
 * changes in HomeScreen. renderPagedList and ContinueWatchingCard show a resumable row that asks
 * for more items at its end, and renderFeaturedSection shows the first video of a section.
 */
package app.home.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import branding.BrandingSection
import buttons.PlayButton
import coil.compose.AsyncImage
import com.talravia.dalvivio.features.main_app.home.domain.models.ArtistModel
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel
import com.talravia.dalvivio.features.main_app.home.domain.models.ContinueWatchingModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SectionModel
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel
import com.talravia.dalvivio.utils.extensions.isAtBottom
import com.talravia.dalvivio.utils.extensions.toImageRequest
import com.talravia.dalvivio.utils.theme.AppThemeViewModel
import com.google.common.util.concurrent.a_2
import com.google.common.util.concurrent.b_2
import components.ArtistItem
import components.FeaturedVideoItem
import components.HomeTopBar
import components.HorizontalList
import dev.chrisbanes.haze.HazeDefaults
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import events.ObserveAsEvents
import headers.SectionHeader
import images.thumbnail
import modifiers.cardOffset
import ranking.RankNumber
import scroll.ScrollToTopButton
import theme.AppTheme
import theme.LocalAppFontSizes
import unnamed.VideoCarousel

/**
 * Draws one home section as an optional tappable header followed by content chosen by
 * categoryType. Any type not matched below falls to the ranked VideoCard row.
 */
@Composable
fun renderSection(
    section: SectionModel,
    onVideoClick: (VideoModel) -> Unit,
    onSeeAllClick: (SectionModel) -> Unit,
    onArtistClick: (ArtistModel) -> Unit,
    mThemeViewModel: AppThemeViewModel = hiltViewModel()
) {
    // The vertical padding plus the 6dp and 14dp spacers fix the gap around the header for every
    // section type.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimens.large)
    ) {
        Spacer(modifier = Modifier.height(6.dp))

        // BRANDING sections get no header row at all. Every other type gets a clickable row that
        // opens "see all" for the section.
        if (section.categoryType != "BRANDING") {
            // SECTION HEADER
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = AppTheme.dimens.medium)
                    .clickable { onSeeAllClick(section) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Title and arrow only appear when the title is non-null, non-blank and the
                // section is not DALVIVIO_ORIGINALS. Otherwise the row is still built but empty.
                section.title
                    ?.takeIf { it.isNotBlank() && section.categoryType != "DALVIVIO_ORIGINALS" }
                    ?.let {
                        // section.title is already known non-null here, so the elvis fallback
                        // never applies.
                        Text(
                            text = section.title ?: "",
                            modifier = Modifier.padding(
                                horizontal = AppTheme.dimens.small,
                                vertical = AppTheme.dimens.medium
                            ),
                            color = AppTheme.colors.onBackground,
                            style = AppTheme.typography.titleMedium.copy(
                                fontSize = LocalAppFontSizes.current.sectionTitle,
                                fontWeight = FontWeight.ExtraLight
                            )
                        )
                        // A small white arrow nudged 3dp down so it lines up with the title
                        // baseline.
                        Icon(
                            painter = painterResource(2131230846),
                            contentDescription = "",
                            modifier = Modifier
                                .size(14.dp)
                                .offset(x = 0.dp, y = 3.dp),
                            tint = Color.White
                        )
                    }
            }
        }

        Spacer(modifier = Modifier.height(14.dp))

        // SECTION CONTENT
        when (section.categoryType) {
            "DALVIVIO_ORIGINALS" -> {
                renderDemoList(
                    section.data,
                    onItemClick = { onVideoClick(it) }
                )
            }
            "BRANDING" -> {
                BrandingSection(section.data, section.imageUrl, onItemClick = { onVideoClick(it) })
            }
            "CONTENT_ARTIST" -> {
                // A null artists list renders nothing, so an artist section without artists shows
                // only its header.
                section.artists?.let {
                    HorizontalList(items = it, spacing = AppTheme.dimens.large) { artist ->
                        ArtistItem(artist, mThemeViewModel, onArtistClick)
                    }
                }
            }

            else -> {
                // indexOf finds the first match, so each card's rank is its 1-based position; for
                // example, the third video gets index 3. A video that appears twice gets the rank
                // of its first occurrence.
                HorizontalList(
                    items = section.data,
                    modifier = Modifier.fillMaxWidth(),
                    spacing = AppTheme.dimens.medium
                ) { video ->
                    VideoCard(
                        item = video,
                        index = section.data.indexOf(video) + 1,
                        onClick = onVideoClick
                    )
                }
            }
        }
    }
}


/**
 * Shows the resumable row with a header and pages it in by calling onLoadMore whenever the row
 * reaches its end.
 */
@Composable
fun renderPagedList(
    items: List<ContinueWatchingModel>,
    onVideoClick: (ContinueWatchingModel) -> Unit,
    onLoadMore: () -> Unit
) {
    val listState = rememberLazyListState()

    // Request the next page once the list is scrolled to its end
    val atBottom = listState.isAtBottom()
    // Keying on items.size as well as atBottom means that, after a page arrives while the row is
    // still at its end, the effect restarts and asks for another page. If a load adds no items,
    // neither key changes and no further request is made.
    LaunchedEffect(atBottom, items.size) {
        if (atBottom) {
            onLoadMore()
        }
    }

    // The header text comes from a string resource.
    SectionHeader(stringResource(2131886202))
    HorizontalList(
        items = items,
        state = listState,
        spacing = AppTheme.dimens.medium
    ) { item ->
        ContinueWatchingCard(item = item, onClick = onVideoClick)
    }
}


/**
 * A 120x180dp rounded card: thumbnail, a progress bar for how far the item was watched, and a
 * one-line title strip. A play button sits over the centre.
 */
@Composable
fun ContinueWatchingCard(
    item: ContinueWatchingModel,
    onClick: (ContinueWatchingModel) -> Unit
) {
    Box(
        modifier = Modifier
            .width(120.dp)
            .height(180.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(AppTheme.colors.background.copy(alpha = 0.5f), RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Clicks anywhere on the card body and on the play button both call onClick with the same
        // item.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onClick(item) }
        ) {
            // Thumbnail
            AsyncImage(
                model = item.imageUrl.toImageRequest(LocalContext.current),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().thumbnail(),
                contentScale = ContentScale.FillBounds
            )

            // The lambda form lets the bar read item.progress during drawing rather than at
            // composition.
            LinearProgressIndicator(
                progress = { item.progress },
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.primary,
                trackColor = Color.LightGray
            )

            // Title & meta
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Gray.copy(alpha = 0.5f), RectangleShape)
            ) {
                // One line with an ellipsis keeps every card the same height whatever the title
                // length.
                Text(
                    text = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.small, vertical = AppTheme.dimens.medium),
                    color = AppTheme.colors.onBackground,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.bodySmall.copy(fontSize = 12.sp)
                )
            }
        }

        // Declared after the Column, so it is drawn above it. The Box's Center alignment places it
        // mid-card, lifted by the bottom padding.
        PlayButton(
            modifier = Modifier.padding(bottom = AppTheme.dimens.medium),
            onClick = { onClick(item) }
        )
    }
}

/**
 * Shows only the first video of the section as a featured item. first() throws
 * NoSuchElementException if section.data is empty.
 */
@Composable
fun renderFeaturedSection(
    section: SectionModel,
    onVideoClick: (VideoModel) -> Unit,
    onPersonClick: (ArtistModel) -> Unit,
    onCategoryClick: (CategoryModel) -> Unit
) {
    // Person and category taps are forwarded unchanged so the caller can route them.
    FeaturedVideoItem(
        video = section.data.first(),
        onClick = { onVideoClick(it) },
        onPersonClick = { onPersonClick(it) },
        onCategoryClick = { onCategoryClick(it) }
    )
}

/**
 * Thin wrapper that hands the list to VideoCarousel. The return just yields its Unit.
 */
@Composable
fun renderDemoList(
    demo: List<VideoModel>,
    onItemClick: (VideoModel) -> Unit
){
    return VideoCarousel(demo, onItemClick = { onItemClick(it) })
}

/**
 * A ranked card for the generic section row. index is the 1-based rank, and ranks 1 and 10 get
 * special sizing and placement.
 */
@Composable
fun VideoCard(
    modifier: Modifier = Modifier,
    mThemeViewModel: AppThemeViewModel = hiltViewModel(),
    item: VideoModel,
    index: Int,
    onClick: (VideoModel) -> Unit
){
    // Rank 10 gets a wider card (220dp against 183dp), giving room for its two-digit number, which
    // is centred instead of right-aligned.
    val cardWidth = if (index == 10) 220.dp else 183.dp
    // Every card except the first is shifted by cardOffset(20.dp). The first instead gets a
    // leading spacer so the row starts inset.
    val cardModifier = if (index == 1) modifier else modifier.cardOffset(20.dp)

    if (index == 1) {
        Spacer(modifier = Modifier.width(AppTheme.dimens.large))
    }

    val cardHeight = 200.dp
    Box(
        modifier = cardModifier
            .width(cardWidth)
            .height(cardHeight)
            .padding(end = AppTheme.dimens.extraLarge)
    ) {
        // The rank number is shifted differently for the Arabic UI
        val rankOffsetX = if (mThemeViewModel.language == "ar") {
            if (index == 1) 20.dp else if (index in 2 until 10) 25.dp else 100.dp
        } else {
            38.dp
        }
        // The y offset of -50dp lifts the number above the card's top edge.
        RankNumber(
            index,
            Modifier
                .wrapContentSize()
                .align(if (index != 10) Alignment.TopEnd else Alignment.TopCenter)
                .padding(top = AppTheme.dimens.medium)
                .width(70.dp)
                .height(87.dp)
                .offset(x = rankOffsetX, y = (-50).dp)
        )

        // The card content is fixed at 133dp wide and the shared 200dp height, narrower than the
        // Box, so the number has room to show.
        b_2.i(
            item = item,
            onClick = { onClick(it) },
            width = 133.dp,
            height = cardHeight
        )
    }
}


/**
 * Root home screen. It wires view-model state into the top bar and section list and turns
 * view-model events into the caller's navigation callbacks.
 */
@Composable
fun HomeScreen(model: HomeViewModel = hiltViewModel(),
               onItemClick: (VideoModel) -> Unit,
               navController: NavController,
               onHeaderClick: () -> Unit = {},
               showError: () -> Unit,
               onGenresNavigate: () -> Unit,
               onSearchClick: () -> Unit
){
    val view = LocalView.current
    val uiState = model.uiState
    val listState = rememberLazyListState()
    val bannerScrollState = rememberScrollState()
    val selectedItem = remember { mutableStateOf<Any?>(null) }
    val coroutineScope = rememberCoroutineScope()

    val isLoading = remember { mutableStateOf(false) }

    // Each event is handled once as it arrives. Select only stores the item in selectedItem, and
    // ClearFocus drops focus from the hosting view.
    ObserveAsEvents(model.events) { event ->
        when (event) {
            is HomeEvent.OpenVideo -> onItemClick(event.video)
            HomeEvent.OpenHeader -> onHeaderClick()
            HomeEvent.Error -> showError()
            is HomeEvent.Navigate -> navController.navigate(event.route)
            HomeEvent.OpenGenres -> onGenresNavigate()
            HomeEvent.OpenSearch -> onSearchClick()
            is HomeEvent.Select -> selectedItem.value = event.item
            HomeEvent.ClearFocus -> view.clearFocus()
        }
    }

    // When the section list changes, for example after a category switch, the list jumps back to
    // its first item so the new content is not shown mid-scroll.
    LaunchedEffect(uiState.value.sections.value) {
        listState.scrollToItem(0)
    }

    // Likewise resets the banner scroll position whenever the banner list changes.
    LaunchedEffect(uiState.value.banners.value) {
        bannerScrollState.scrollTo(0)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        // Shared between the top bar and the Surface below. The Surface is marked as the haze
        // source, and the top bar uses the same state to draw its background effect.
        val hazeState = remember { HazeState() }

        // zIndex(1f) draws the bar above the Surface even though it is declared first. The bar
        // also receives listState so it can react to scrolling.
        HomeTopBar(
            modifier = Modifier
                .heightIn(min = 90.dp)
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .zIndex(1f),
            listState = listState,
            onCategoryClick = { model.onCategorySelected(it) },
            hazeState = hazeState,
            categories = uiState.value.categories ?: emptyList(),
            selectedCategory = uiState.value.selectedCategory.value,
            onRefresh = { model.refresh() }
        )

        Surface(
            modifier = Modifier
                .background(AppTheme.colors.background, RectangleShape)
                .fillMaxSize()
                .haze(
                    state = hazeState,
                    style = HazeDefaults.style(backgroundColor = Color.Yellow)
                )
        ) {
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize()
            ) {
                // One renderSection call per section. Video taps go straight to onItemClick, while
                // see-all and artist taps go through the view model, which may answer with an
                // event.
                items(uiState.value.sections.value) { section ->
                    renderSection(
                        section = section,
                        onVideoClick = { onItemClick(it) },
                        onSeeAllClick = { model.onSeeAllClick(it) },
                        onArtistClick = { model.onArtistClick(it) }
                    )
                }
            }
        }

        // The Box's BottomEnd alignment places this button in the bottom-right corner. It gets the
        // list state and scope so it can scroll the list itself.
        ScrollToTopButton(
            listState,
            Modifier.padding(AppTheme.dimens.medium),
            coroutineScope
        )
    }

    // Reading isLoading.value here makes HomeScreen recompose when the flag flips, so the call
    // below is added or removed with it.
    if (uiState.value.isLoading.value) {
        a_2.k()
    }
}
