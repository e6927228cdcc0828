/*
 * Renders the home tab from one HomeViewModel. Each composition reads the model's state to decide
 * which rows exist, and every item tap is sent to the model as an event instead of navigating.
 * Navigation to details or the player happens only when the model answers with a ToDetails or
 * ToPlayer side effect, which a LaunchedEffect collects. Section titles are the exception and call
 * onCategoryDetails directly. The private rows below hold no state, except that
 * ContinueWatchingRow keeps its own scroll state to ask for more pages.
 */
package app.home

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.actions.ClickItem
import app.home.actions.DismissCategoriesMenu
import app.home.actions.PlayItem
import app.home.actions.RetryEvent
import app.home.actions.ToDetails
import app.home.actions.ToPlayer
import app.theme.AppTheme
import coil.compose.AsyncImage
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.home.domain.models.CategoryModel
import com.talravia.dalvivio.features.main_app.home.domain.models.ContinueWatchingModel
import com.talravia.dalvivio.features.main_app.home.domain.models.NavigationDataModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SectionModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SliderItemModel
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel
import com.talravia.dalvivio.utils.extensions.toImageRequest

/**
 * The home tab: the category filter, the slider, the continue-watching row (its next page loads
 * when it is scrolled to its end) and the sections. A tapped item opens its details through
 * [onDetails]; a section's title, or an artist, opens the category details through
 * [onCategoryDetails]; a continue-watching item opens the player through [onPlay]; a category of
 * the filter reloads the sections with that category's.
 */
@Composable
fun HomeScreen(
    onDetails: (String) -> Unit,
    onCategoryDetails: (NavigationDataModel) -> Unit,
    onPlay: (String, String?) -> Unit,
    model: HomeViewModel = hiltViewModel()
) {
    // Every row below is built from this one read of the state.
    val state = model.state.value
    // Keyed on the model, so collection starts when the screen enters composition, stops when it
    // leaves and restarts only for a different model. Effects of any other type fall through the
    // when and are ignored.
    LaunchedEffect(model) {
        model.sideEffectFlow.collect { effect ->
            // The shorts player is opened by its own screens' code; the home routes to the details
            // screen and, for a continue-watching item, to the player at its episode.
            when (effect) {
                is ToDetails -> onDetails(effect.contentId)
                is ToPlayer -> onPlay(effect.contentId, effect.episodeId)
            }
        }
    }
    // Rows come in a fixed order: filter, slider, continue watching, then one item per section.
    // Each optional row is left out when its data is missing.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        // Only a null list hides the filter; an empty list still adds an empty row. Reading
        // selectedCategory.value here lets the highlighted chip follow changes to that shared
        // state.
        state.categories?.let { categories ->
            item { CategoryList(categories, state.selectedCategory.value) { model.sendEvent(DismissCategoriesMenu(it)) } }
        }
        // Null or empty banners drop the slider. A banner tap sends ClickItem with its contentId
        // turned into text, the same event a section video sends.
        state.banners?.takeIf { it.isNotEmpty() }?.let { banners ->
            item { SliderRow(banners) { model.sendEvent(ClickItem(it.contentId.toString())) } }
        }
        // products is a List<Any>? and this cast is not checked at run time, so the list must hold
        // only ContinueWatchingModel items. Another type would fail only when a row reads its
        // fields.
        @Suppress("UNCHECKED_CAST")
        (state.products as List<ContinueWatchingModel>?)?.takeIf { it.isNotEmpty() }?.let { items ->
            item {
                // A tap sends PlayItem with the item's id, content type, free flag and episode id.
                // Reaching the row's end sends RetryEvent.INSTANCE, the event used here to ask for
                // the next page.
                ContinueWatchingRow(items,
                    onClick = { model.sendEvent(PlayItem(it.id.toString(), it.contentType, it.isFree, it.episode_id)) },
                    onLoadMore = { model.sendEvent(RetryEvent.INSTANCE) })
            }
        }
        // A null sections list shows no sections. Video taps go through the model, while a title
        // tap builds NavigationDataModel from the section's id and title and navigates at once.
        items(state.sections ?: emptyList()) { section ->
            SectionRow(section,
                onVideoClick = { model.sendEvent(ClickItem(it.id)) },
                onSeeAllClick = { onCategoryDetails(NavigationDataModel(it.id, it.title)) })
        }
    }
}

/**
 * Chips are keyed by category id, so ids must be unique in the list; LazyRow rejects duplicate
 * keys.
 */
@Composable
private fun CategoryList(categories: List<CategoryModel>, selected: CategoryModel?, onSelect: (CategoryModel) -> Unit) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        items(categories, key = { it.id }) { category ->
            val isSelected = (selected?.id ?: "-1") == category.id
            // clip comes before background so the fill has rounded corners, and padding comes
            // after clickable so the padding is part of the tap area.
            Text(
                text = category.title,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (isSelected) AppTheme.colors.primary else AppTheme.colors.surface)
                    .clickable { onSelect(category) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = Color.White,
                style = AppTheme.typography.labelStyle
            )
        }
    }
}

/**
 * Each banner is a fixed 300 by 180 dp card. The image is cropped to fill it and the texts sit
 * over its bottom-left corner.
 */
@Composable
private fun SliderRow(items: List<SliderItemModel>, onClick: (SliderItemModel) -> Unit) {
    val context = LocalContext.current
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
        items(items) { item ->
            Box(
                modifier = Modifier
                    .width(300.dp)
                    .height(180.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onClick(item) }
            ) {
                AsyncImage(
                    model = toImageRequest(item.imagePreview, context),
                    contentDescription = "sliderItemImage",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                Column(Modifier.align(Alignment.BottomStart).padding(12.dp)) {
                    // A null contentName shows an empty title; the description is trimmed so
                    // surrounding blank space takes no room.
                    Text(text = item.contentName ?: "", color = Color.White, style = AppTheme.typography.titleStyle)
                    Text(text = item.description.trim(), color = Color.White, style = AppTheme.typography.bodyStyle)
                }
            }
        }
    }
}

@Composable
private fun ContinueWatchingRow(items: List<ContinueWatchingModel>, onClick: (ContinueWatchingModel) -> Unit, onLoadMore: () -> Unit) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // Request the next page once the list is scrolled to its end.
    val atEnd by remember {
        // With 10 items and index 9 visible last, 9 == 10 - 1 gives true. Before the first layout
        // nothing is visible, lastOrNull is null and the result is false. derivedStateOf makes
        // scrolling recompose only when this Boolean flips.
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1 }
    }
    // Keyed on atEnd and items.size. Reaching the end asks for a page once, and if a page arrives
    // while the end is still on screen, the new size asks again. If a request adds nothing,
    // neither key changes and no further request follows until the user scrolls away and back.
    LaunchedEffect(atEnd, items.size) { if (atEnd) onLoadMore() }
    Column(Modifier.padding(vertical = 8.dp)) {
        // The continue-watching title is clickable but does nothing.
        SectionTitle(stringResource(R.string.continue_watching)) {}
        LazyRow(state = listState, horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
            items(items) { item ->
                Column(
                    Modifier
                        .width(120.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { onClick(item) }
                ) {
                    AsyncImage(
                        model = toImageRequest(item.imageUrl, context),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().height(150.dp),
                        contentScale = ContentScale.Crop
                    )
                    LinearProgressIndicator(
                        progress = { item.progress },
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.primary,
                        trackColor = Color.LightGray
                    )
                    Text(text = item.title, color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.bodyStyle, modifier = Modifier.padding(4.dp))
                }
            }
        }
    }
}

@Composable
private fun SectionRow(section: SectionModel, onVideoClick: (VideoModel) -> Unit, onSeeAllClick: (SectionModel) -> Unit) {
    val context = LocalContext.current
    Column(Modifier.padding(vertical = 8.dp)) {
        // A null or blank title leaves the row without a heading, and so without its link to the
        // category screen.
        section.title?.takeIf { it.isNotBlank() }?.let { SectionTitle(it) { onSeeAllClick(section) } }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
            items(section.data) { video ->
                Column(
                    Modifier
                        .width(120.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { onVideoClick(video) }
                ) {
                    AsyncImage(
                        model = toImageRequest(video.imageUrl, context),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().height(170.dp),
                        contentScale = ContentScale.Crop
                    )
                    Text(text = video.title ?: "", color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.bodyStyle, modifier = Modifier.padding(4.dp))
                }
            }
        }
    }
}

/**
 * clickable comes before padding, so the whole padded text is the tap target.
 */
@Composable
private fun SectionTitle(title: String, onClick: () -> Unit) {
    Text(
        text = title,
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color.White,
        style = AppTheme.typography.titleStyle
    )
}
