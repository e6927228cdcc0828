/*
 * Builds the Compose UI for one content's details page: a header with artwork, title, tags and
 * actions; a tab row that switches between recommended items or episodes and a comments tab; and
 * the comments panel with its input. DetailsScreen loads the content by sending GetContentDetails
 * to DetailsViewModel and renders from its state. It forwards user clicks to the caller through
 * onEvent, while side effects from the model open the share sheet, the player or the shorts
 * screen. ContentComments uses its own ContentCommentsViewModel, sending events to load, page,
 * edit and add comments and reading the text, list, loading and empty flags back from its state.
 * Most of the other composables are pieces of these two, alongside a share helper and a host for
 * the app's player view.
 */
package comments

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import com.talravia.dalvivio.utils.extensions.toImageRequest
import app.theme.AppTheme
import com.talravia.dalvivio.data.api.entities.categories.CommentDto
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerActivity
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortVideoActivity
import android.os.Parcelable
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.viewinterop.AndroidView
import app.content.ContentLinks
import app.player.DalvivioPlayerView
import app.home.ui.VideoCard
import com.talravia.dalvivio.features.main_app.details.domain.models.EpisodeDataModel
import app.rx.pages.PageInfoDefaults
import common.ObserveAsEvents
import components.CommentsList
import components.ItemsGrid
import components.TagsRow
import modifiers.mirrorLayout

/**
 * Single-row comment field with an avatar icon, a text field and a send label. The field is
 * controlled, so it shows exactly placeholder, and each keystroke goes out through onSend with the
 * full new text. Unless the caller stores that text and passes it back in, typing has no visible
 * effect. ContentComments does this by routing onSend into OnCommentFieldChange and reading
 * state.comment back.
 */
@Composable
fun CommentInput(modifier: Modifier,placeholder:String
,onSend: (comment: String) -> Unit, onAvatarClick: () -> Unit) {
    Row(
        modifier = modifier
    , verticalAlignment = Alignment.CenterVertically){
        Image(
            painter = painterResource(id = R.drawable.custom_icon_person_filled_24),
            contentDescription = "userImage",
            modifier = Modifier.padding(start = AppTheme.dimensions.paddingSmall4),
        )
        // weight(1f) gives the field the width left over after the icon and the send label are
        // measured, so the label stays in the row.
        TextField(
            value = placeholder,
            onValueChange = { onSend(it) },
            modifier = Modifier
                .padding(horizontal = 2.dp)
                .fillMaxWidth()
                .weight(1f),
            textStyle = AppTheme.typography.bodyStyle.copy(color = AppTheme.colors.text),
            placeholder = { Text(text = stringResource(id = R.string.comment_hint))},
            colors = TextFieldDefaults.colors(
                cursorColor = AppTheme.colors.accent,
                focusedIndicatorColor = AppTheme.colors.accent
            )
        )
        // The send label calls onAvatarClick. ContentComments wires that callback to
        // AddCommentIntent.
        Text(
            text = stringResource(id = R.string.send),
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.paddingLarge16)
                .clickable { onAvatarClick() },
            color = AppTheme.colors.text,
            style = AppTheme.typography.labelStyle
        )
    }
}

/**
 * Renders one comment as a round white avatar beside three stacked lines: the author name, the
 * comment text and the dateEn field in the hint colour.
 */
@Composable
fun CommentItem(comment: CommentDto) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 2.dp)){
        Row {
            // The white circle sits behind the 40 dp icon and its 2 dp padding, so the avatar disc
            // is 44 dp across.
            Box(
                modifier = Modifier.background(Color.White, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.custom_icon_person_filled_24),
                    contentDescription = "userImage",
                    modifier = Modifier
                        .padding(2.dp)
                        .size(40.dp)
                )
            }
            Column(
                modifier = Modifier
                    .padding(start = AppTheme.dimensions.paddingSmall4)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(text = comment.name, color = AppTheme.colors.text, style = AppTheme.typography.titleStyle)
                Text(text = comment.commentContent, color = AppTheme.colors.text, style = AppTheme.typography.bodyStyle)
                Text(text = comment.dateEn, color = AppTheme.colors.hint, style = AppTheme.typography.labelStyle)
            }
        }
    }
}

/**
 * Message shown in place of the comments when the model reports none. Its 100 dp bottom padding
 * matches the space the list leaves for the input bar.
 */
@Composable
fun EmptyComments() {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 100.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall4))
        Text(text = stringResource(id = R.string.no_comments),
            color = AppTheme.colors.text,
            style = AppTheme.typography.titleStyle)
    }
}

/**
 * Comments panel for one content. It reads the model's state on each recomposition, requests the
 * first page when contentId changes and requests further pages as the user reaches the end of the
 * scroll. It overlays the input bar, a spinner and the empty message on the list.
 */
@Composable
fun ContentComments(contentId : String,model: ContentCommentsViewModel) {
    val state = model.state.value
    // The scroll state is created here and handed to CommentsList, so this composable can read how
    // far the list has scrolled.
    val scrollState = rememberScrollState()
    // Keyed on contentId, so the first page is requested again only when a different content is
    // shown.
    LaunchedEffect(contentId) {
        model.sendEvent(GetContentComments(contentId))
    }
    // request the next page once the list is scrolled to its end, and again when a page arrives
    // while it still is
    val reachedEnd = scrollState.value == scrollState.maxValue
    // When the comments do not fill the area, value and maxValue are both 0, so a short list
    // counts as reached end. Keying on the comment count restarts this effect after each page is
    // appended, so a list still at its end asks again. If a page adds nothing, the count and
    // reachedEnd stay the same and no further request is made.
    LaunchedEffect(contentId, reachedEnd, state.comments?.size) {
        if (reachedEnd) {
            model.sendEvent(GetNextPageOfComments(contentId))
        }
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = AppTheme.dimensions.paddingLarge16)
        ) {
        // Nothing is drawn for the list while comments is null. The 100 dp bottom padding keeps
        // the last comments clear of the input bar, which is aligned to the bottom of this Box.
        state.comments?.let { comments ->
            CommentsList(
                comments,
                Modifier
                    .padding(bottom = 100.dp)
                    .align(Alignment.TopStart),
                scrollState
            )
        }
        CommentInput(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(AppTheme.colors.surface),
            placeholder = state.comment ?: "",
            onSend = {
                model.sendEvent(OnCommentFieldChange(it))
            },
            onAvatarClick = {
                model.sendEvent(AddCommentIntent(state.comment ?: "", contentId))
            },
        )
        AnimatedVisibility(visible = state.loading) {
            CircularProgressIndicator()
        }
        // showEmptyState comes from the model; this panel does not check the list size itself.
        if (state.showEmptyState) {
            EmptyComments()
        }
    }
}

/**
 * Details page for contentId. Until state.content is non-null, the LazyColumn has no items and
 * only the loading indicator can show. The header, the description with cast, the tab row and the
 * selected tab's body are separate lazy items. User actions go out through onEvent rather than
 * straight to the model. The comments model is obtained here, outside the comments item, so the
 * same instance is passed in each time the tab opens and its paging can be reset from here.
 */
@Composable
fun DetailsScreen(
    model: DetailsViewModel = hiltViewModel(),
    contentId : String,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    lifecycleOwner: LifecycleOwner,
    onEvent: (DetailsAction) ->Unit
    ) {
    val state = model.state
    val listState = rememberLazyListState()
    val context = LocalContext.current
    val commentsModel = hiltViewModel<ContentCommentsViewModel>()
    // Index of the open tab: 0 is recommended items or episodes, 1 is comments. It is remembered
    // but not saved, so it returns to 0 whenever the screen leaves composition.
    val selectedTab = remember { mutableStateOf(0) }

    LaunchedEffect(contentId) {
        // Runs once per contentId; recompositions with the same id do not reload the details.
        model.sendEvent(GetContentDetails(contentId))
    }
    // Each side effect of the view model is handled once: a share URL opens the share sheet with
    // the title current at that moment, a play target opens the player or the shorts.
    ObserveAsEvents(model.sideEffectFlow) { effect ->
        when (effect) {
            is Share -> shareContent(context, effect.url, state.value.content?.contentName ?: "")
            is ToPlayer -> context.startActivity(
                Intent(context, PlayerActivity::class.java).putExtra("id", effect.contentFileId)
                    .putExtra("episode_id", effect.episodeId)
            )
            // The videos go as an array extra under "short_videos", the key the shorts screen reads.
            is ToShorts -> context.startActivity(
                Intent(context, ShortVideoActivity::class.java)
                    .putExtra("short_videos", (effect.shortVideos as List<*>).map { it as Parcelable }.toTypedArray())
            )
        }
    }
    // content is read once per recomposition, and the lazy items below close over this value.
    val content = state.value.content
    Box (
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopCenter
    )  {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            if (content != null) {
                // Header built from the loaded content. Optional fields fall back to empty
                // strings, so DetailsHeader never receives null text.
                item {
                    val progressDTO = content.progressDTO
                    // onFavoriteClicked writes the new flag onto the content object itself, then
                    // sends ToggleItemFavorite with the content id and that flag.
                    DetailsHeader(
                        imageUrl = content.imageUrl ?: "",
                        itemName = content.contentName,
                        // The label shows only for a watched content; otherwise the image shows alone.
                        continueWatching = if (progressDTO != null && progressDTO.watched) stringResource(R.string.continue_watching) else "",
                        episode = content.episode ?: "",
                        remainingTime = content.minutesRemaining ?: "",
                        // progress_percentage is on a 0 to 100 scale.
                        progress = if (progressDTO != null) progressDTO.progress_percentage * 0.01f else 0f,
                        onPlayNowClicked = { onEvent(OnPlayNowClicked(content)) },
                        onBackClick = { navController.popBackStack() },
                        info = content.duration ?: "",
                        tags = content.genreName,
                        isFavorite = content.isFavorite,
                        rating = content.rate,
                        onFavoriteClicked = {
                            content.isFavorite = it
                            onEvent(ToggleItemFavorite(content.id, it))
                        },
                        onShareClicked = { onEvent(ShareContent(ContentLinks.buildContentUrl(content.id))) },
                        contentId = content.id,
                        shareUrl = state.value.shortUrl ?: ""
                    )
                }
                // Description followed by the cast names. The cast goes through ItemList with a
                // click handler that does nothing.
                item {
                    Column(modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingLarge16)) {
                        Text(text = content.description, color = AppTheme.colors.text, style = AppTheme.typography.bodyStyle)
                        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium8))
                        Text(text = stringResource(R.string.cast), color = AppTheme.colors.hint, style = AppTheme.typography.labelStyle)
                        ItemList(content.cast) {}
                    }
                }
                // Two tabs: the first label depends on isFilm and the second is the comments
                // label. A click only changes selectedTab, which recomposes the list below.
                item {
                    // A film's first tab lists what is recommended with it, a series' its episodes.
                    val first = stringResource(if (content.isFilm()) R.string.more_like_this else R.string.episodes)
                    TabRow(
                        tabs = arrayListOf(first, stringResource(R.string.comments)),
                        selected = selectedTab.value,
                        onTabClicked = { selectedTab.value = it }
                    )
                }
                // Tab 0 shows one of two bodies chosen by isFilm. A film gets a single item
                // holding a grid of recommended items; a series gets one lazy item per episode in
                // the next block.
                if (selectedTab.value == 0 && content.isFilm()) {
                    // A null recommendedItems list becomes an empty grid.
                    item(key = content.recommendedItems) {
                        // A recommended card opens that content's details.
                        ItemsGrid(
                            content.recommendedItems ?: emptyList(),
                            Modifier.padding(start = AppTheme.dimensions.paddingLarge16),
                            spacing = AppTheme.dimensions.paddingSmall4
                        ) { video ->
                            VideoCard(video, onClick = { navController.navigate("DetailsScreen/${it.id}") }, cardWidth = 120.dp, thumbnailHeight = 180.dp)
                        }
                    }
                }
                // One lazy item per episode; each click reports OnEpisodeItemClicked with the
                // content and that episode's id. A null episode list adds no items.
                if (selectedTab.value == 0 && !content.isFilm()) {
                    items(content.episodes ?: emptyList()) { episode ->
                        EpisodeRow(episode) { onEvent(OnEpisodeItemClicked(content, episode.id)) }
                    }
                }
                // Tab 1 hosts the whole comments panel as a single lazy item, passing it the model
                // obtained above.
                if (selectedTab.value == 1) {
                    item { ContentComments(content.id, commentsModel) }
                } else {
                    // The comments paging starts again whenever the comments tab is left.
                    commentsModel.pageInfo = PageInfoDefaults.defaultPageInfo()
                }
            }
        }
        // Screen-wide spinner tied to the details loading flag, fading in and out. The comments
        // panel has its own spinner.
        AnimatedVisibility(
            visible = state.value.loading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CircularProgressIndicator()
        }
    }
}



/**
 * Round 32 dp translucent button for the favourite toggle. It reports the opposite of favorite: a
 * click passes false when favorite is true and true otherwise. The caller decides whether to store
 * the new value.
 */
@Composable
fun FavoriteButton(favorite: Boolean, onClick : (Boolean) -> Unit) {
    Button(
        onClick = { onClick(!favorite) },
        modifier = Modifier
            .padding(start = AppTheme.dimensions.paddingSmall4, end = AppTheme.dimensions.paddingSmall4)
            .width(32.dp)
            .height(32.dp)
            .clip(CircleShape),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.surface.copy(alpha = 0.6f)),
        contentPadding = PaddingValues(0.dp)
    ) {
        Icon(painter = painterResource(id = R.drawable.ic_nav_favorites),
            contentDescription = "favouriteIcon",
            tint = LocalContentColor.current
        )
    }
}


/**
 * Hero area of the details page, 70 percent of the screen height, built as layers in one Box. The
 * layers are the cropped artwork, an optional continue-watching band at the bottom, a top gradient
 * with the back arrow and logo, and the title block with tags and action buttons. It only draws
 * and forwards clicks; the caller supplies every value.
 */
@Composable
fun DetailsHeader(
    imageUrl: String,
    itemName : String,
    continueWatching : String,
    episode: String,
    remainingTime: String,
    progress: Float,
    onPlayNowClicked: () -> Unit,
    onBackClick: () -> Unit,
    info: String,
    tags: String?,
    isFavorite: Boolean,
    rating: Float,
    onFavoriteClicked:(Boolean) -> Unit,
    onShareClicked: () -> Unit,
    contentId: String,
    shareUrl: String
) {

    // Tags arrive as one string, which is split on any of six separators, trimmed, stripped of
    // empty pieces and deduplicated, in that order. For example, "Drama, Action|Drama / " gives
    // [Drama, Action], and a null or blank string gives an empty list.
    val tagList = (tags ?: "")
        .split(',', '،', ';', '|', '/', '•')
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .distinct()
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()) {
        // screenHeightDp comes from the current configuration, so on a screen 800 dp tall the
        // header is 560 dp.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height((LocalConfiguration.current.screenHeightDp * 0.7).dp)) {
            // The image fills the Box, and Crop scales it to cover the whole area, cutting off
            // whatever overflows.
            AsyncImage(
                model = toImageRequest(imageUrl, LocalContext.current),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The band shows only when continueWatching holds non-blank text. DetailsScreen passes
            // an empty string when progress is missing or not watched, which also hides the
            // progress bar.
            if (!continueWatching.isBlank()) {
                // The band is three times paddingXXXXLarge tall and fades from transparent to the
                // full surface colour, so the label and bar stand out against the bottom of the
                // artwork.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(AppTheme.dimensions.paddingXXXXLarge * 3)
                    .align(Alignment.BottomStart)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                AppTheme.colors.surface.copy(alpha = 0f),
                                AppTheme.colors.surface.copy(alpha = 0.72f),
                                AppTheme.colors.surface
                            )
                        )
                    )) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(AppTheme.dimensions.paddingXXXXLarge)
                                .padding(
                                    start = AppTheme.dimensions.paddingLarge16,
                                    bottom = AppTheme.dimensions.paddingSmall4
                                )
                                .mirrorLayout(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // The label joins the two strings with a hyphen and pads both ends
                            // with a space.
                            Text(
                                text = " $continueWatching-$episode ",
                                style = AppTheme.typography.headingStyle.copy(color = Color.White, fontSize = 14.sp)
                            )
                            Text(
                                text = remainingTime,
                                modifier = Modifier.padding(horizontal = 16.dp),
                                style = AppTheme.typography.bodyStyle
                                    .copy(color = AppTheme.colors.hint, fontSize = 12.sp)
                            )
                        }
                        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall4))
                        // progress is expected in the range 0 to 1. DetailsScreen converts the
                        // percentage, so 40 becomes 0.4 and fills 40 percent of the bar.
                        LinearProgressIndicator(
                            progress = progress,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            color = AppTheme.colors.accent,
                            trackColor = AppTheme.colors.disabled
                        )
                    }
                }
            }
            // Top gradient, from the full surface colour to transparent over 80 dp, drawn behind
            // the back arrow and logo.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .align(Alignment.TopStart)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            AppTheme.colors.surface,
                            AppTheme.colors.surface.copy(alpha = 0.4f),
                            AppTheme.colors.surface.copy(alpha = 0f)
                        )
                    )
                )) {
                // scaleX of -1 flips the arrow drawable horizontally. Because clickable comes
                // after the padding, only the 28 dp icon itself takes the tap.
                Icon(
                    painter = painterResource(id = R.drawable.outline_arrow_back_ios_new_24),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(
                            start = AppTheme.dimensions.paddingLarge16,
                            top = AppTheme.dimensions.paddingXXXLarge40,
                            end = AppTheme.dimensions.paddingLarge16
                        )
                        .width(28.dp)
                        .height(28.dp)
                        .graphicsLayer(scaleX = -1f, scaleY = 1f)
                        .clickable { onBackClick() },
                    tint = Color.White
                )
                Image(
                    painter = painterResource(id = R.drawable.logo),
                    contentDescription = "dalvivioLogo",
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(
                            start = AppTheme.dimensions.paddingLarge16,
                            top = AppTheme.dimensions.paddingXXXLarge40,
                            end = AppTheme.dimensions.paddingLarge16
                        )
                        .width(122.dp)
                        .height(28.dp)
                )
            }
            // The title block is centred in the header and then drawn 150 dp lower. offset moves
            // only drawing and input, not the space the Box takes in layout.
            Box(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.Center)
                .offset(x = 0.dp, y = 150.dp)) {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.Center)) {
                    Text(
                        text = itemName,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 2.dp,
                                vertical = AppTheme.dimensions.paddingMedium8
                            ),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headingStyle.copy(color = Color.White, fontSize = 30.sp)
                    )
                    // info is limited to one line, and any longer text is cut off.
                    Text(
                        text = info,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 2.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = AppTheme.typography.bodyStyle
                            .copy(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Normal)
                    )
                    TagsRow(tagList)
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingXLarge24))
                    // Action row order: play, favourite, then the share button, each reporting to
                    // its own callback.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        PlayNowButton(onPlayNowClicked = { onPlayNowClicked() })
                        FavoriteButton(isFavorite) { onFavoriteClicked(it) }
                        Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingMedium8))
                        // BackButton is used here for sharing: its click calls onShareClicked,
                        // which DetailsScreen turns into a ShareContent event.
                        BackButton(onClick = { onShareClicked() })
                        Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingXLarge24))
                    }
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium8))
                }
            }
        }
    }
}

/**
 * Draws the tab titles in a horizontal lazy row and reports the index of the clicked tab. The tab
 * whose index equals selected is drawn as selected; the caller keeps the selection and passes it
 * back in.
 */
@Composable
fun TabRow(
    tabs: ArrayList<String>,
    selected: Int,
    onTabClicked: (Int) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme.dimensions.paddingLarge16),
        horizontalArrangement = Arrangement.Center
    ) {
        itemsIndexed(tabs) { index, title ->
            SectionHeader(title, index == selected) { onTabClicked(index) }
        }
    }
}

/** One episode: its name, description and duration, and a bar of the watched part; a click plays it. */
@Composable
fun EpisodeRow(episode: EpisodeDataModel, onClick: () -> Unit) {
    // clickable comes after the padding, so the padding around the episode is not part of the
    // click target.
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimensions.paddingLarge16, vertical = AppTheme.dimensions.paddingSmall4)
            .fillMaxWidth()
            .clickable { onClick() }
    ) {
        Text(text = episode.name, color = AppTheme.colors.primary, style = AppTheme.typography.headingStyle)
        // description and duration are optional, and their lines are left out when null.
        episode.description?.let { Text(text = it, color = AppTheme.colors.text, style = AppTheme.typography.bodyStyle) }
        episode.duration?.let { Text(text = it, color = Color.LightGray, style = AppTheme.typography.labelStyle) }
        // progress is a percentage: 75 becomes 0.75; no progress hides the bar.
        val progress = (episode.progress ?: 0f) * 0.01f
        if (progress != 0f) {
            LinearProgressIndicator(
                progress = progress,
                trackColor = AppTheme.colors.surface,
                color = AppTheme.colors.accent,
                modifier = Modifier.fillMaxWidth(0.4f).padding(top = 8.dp)
            )
        }
    }
}

/**
 * Lays the strings out with ItemsGrid, each as a Text that passes its own string to onItemClick
 * when clicked.
 */
@Composable
fun ItemList(list: List<String>, onItemClick: (String) -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ItemsGrid(
            list,
            Modifier
                .padding(top = 2.dp)
                .padding(start = AppTheme.dimensions.paddingLarge16)
                .fillMaxSize(),
            spacing = AppTheme.dimensions.paddingSmall4
        ) { item ->
            Text(text = item, modifier = Modifier.clickable { onItemClick(item) })
        }
    }
}

/**
 * Round 32 dp translucent button with the back arrow icon, in the same shape and colours as
 * FavoriteButton. It only calls onClick.
 */
@Composable
fun BackButton(onClick: () -> Unit) {
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .padding(start = AppTheme.dimensions.paddingSmall4, end = AppTheme.dimensions.paddingSmall4)
            .width(32.dp)
            .height(32.dp)
            .clip(CircleShape),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.surface.copy(alpha = 0.6f)),
        contentPadding = PaddingValues(0.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.outline_arrow_back_ios_new_24),
            contentDescription = null,
            tint = LocalContentColor.current
        )
    }
}

/**
 * One tab title, centred, drawn in the text colour when selected and in the hint colour otherwise.
 * A selected tab also gets a 3 dp accent-coloured bar between the title and the bottom spacer.
 */
@Composable
fun SectionHeader(title: String,selected: Boolean,onClick: () -> Unit) {
    Column(modifier = Modifier
        .clickable { onClick() }
        .fillMaxWidth()
        .wrapContentHeight()) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headingStyle.copy(
                color = if (selected) AppTheme.colors.text else AppTheme.colors.hint,
                fontSize = AppTheme.dimensions.textSizeMedium14
            )
        )
        Spacer(modifier = Modifier.height(2.dp))
        if (selected) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .background(AppTheme.colors.accent)) {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.accent),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headingStyle.copy(
                        color = AppTheme.colors.accent,
                        fontSize = AppTheme.dimensions.textSizeMedium14
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))
    }
}


/**
 * Hosts the app's DalvivioPlayerView inside Compose, in a box half the screen height. The height
 * is screenHeightDp minus its integer half, so 800 gives 400 dp and 801 gives 401 dp.
 */
@Composable
fun PlayerScreen(
    contentId : String,
    lifecycleOwner : LifecycleOwner,
    item: DalvivioPlayerViewItem,
    onClick: (Boolean) -> Unit
) {

    val configuration = LocalConfiguration.current
    Box(modifier = Modifier
        .fillMaxWidth()
        .height((configuration.screenHeightDp - configuration.screenHeightDp / 2 ).dp)){
        // The app's player view, playing the item; its back button reports through onClick.
        AndroidView(
            factory = { ctx ->
                DalvivioPlayerView(ctx).apply {
                    // factory runs once, when the view is created, and there is no update block. A
                    // later item, lifecycleOwner or onClick therefore does not reach the existing
                    // view. The lifecycle and back listener are attached before setItemView hands
                    // over the item.
                    setLifeCycle(lifecycleOwner.lifecycle)
                    setOnBackClickListener(object : DalvivioPlayerView.OnBackClickListener {
                        // The ExoPlayer passed to the listener is not used; the back click reports
                        // true through onClick.
                        override fun onBackClick(exoPlayer: com.google.android.exoplayer2.ExoPlayer) = onClick(true)
                    })
                    setItemView(item)
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Pill-shaped play button, 135 by 34 dp, with a background image and a centred play icon and
 * label. clickable comes first in the modifier chain, so the padding around the pill also takes
 * the tap.
 */
@Composable
fun PlayNowButton(onPlayNowClicked: () -> Unit) {
    Box(
        modifier = Modifier
            .clickable { onPlayNowClicked() }
            .padding(
                start = AppTheme.dimensions.paddingLarge16,
                end = AppTheme.dimensions.paddingLarge16,
                bottom = AppTheme.dimensions.paddingSmall4
            )
            .border(1.dp, AppTheme.colors.primary, CircleShape)
            .width(135.dp)
            .height(34.dp)
            .clip(RoundedCornerShape(99))
            .background(AppTheme.colors.primary)
    ) {
        // The background image is drawn over the primary colour and fills the clipped pill.
        Image(
            painter = painterResource(id = R.drawable.play_button_background),
            contentDescription = "favouriteIcon",
            modifier = Modifier.fillMaxSize()
        )
        Row(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_play),
                contentDescription = "favouriteIcon",
                modifier = Modifier
                    .size(38.dp)
                    .padding(start = 2.dp)
            )
            // weight(1f) gives the label the width left after the 38 dp icon.
            Text(
                text = stringResource(id = R.string.play_now),
                modifier = Modifier
                    .padding(bottom = 6.dp)
                    .weight(1f),
                color = Color.White,
                textAlign = TextAlign.Justify,
                style = AppTheme.typography.headingStyle.copy(color = Color.White, fontSize = 16.sp)
            )
        }
    }
}

/**
 * Opens the system share chooser with plain text. The title is the subject, and the body is the
 * title, a blank line and then the URL.
 */
fun shareContent(context: android.content.Context, url: String, title: String) {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, title)
        putExtra(Intent.EXTRA_TEXT, "$title\n\n$url")
    }
    val shareIntent = Intent.createChooser(sendIntent,"Share via")
    // Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
    // so the flag is added only in that case.
    if (context is Activity) {
        context.startActivity(shareIntent)
    } else {
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }
}
