/*
 * Shows a category's or an artist's contents in a three-column grid and drives
 * CategoriesListViewModel through events. navigationData picks the request once for each distinct
 * value, and isArtist decides both which event is sent and which list of the state is shown. A tap
 * sends ToDetailsScreenEvent, and the model answers with CategoryDetailsBack, whose video id goes
 * to onDetails. The title and item names follow the stored language code.
 */
package app.categorydetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppTheme
import categorydetails.CategoryDetailsBack
import coil.compose.AsyncImage
import com.talravia.dalvivio.features.main_app.home.domain.models.NavigationDataModel
import com.talravia.dalvivio.features.main_app.home.presentation.category_details.CategoriesListViewModel
import com.talravia.dalvivio.utils.extensions.toImageRequest

/**
 * The category details list: a category's name and its contents, or an artist's contents, in a
 * grid; a tapped content opens its details through [onDetails].
 */
@Composable
fun CategoryDetailsScreen(
    navigationData: NavigationDataModel?,
    onDetails: (String) -> Unit,
    model: CategoriesListViewModel = hiltViewModel()
) {
    val state = model.state.value
    // Keyed on navigationData, so a new target reloads. A null value sends nothing, which leaves
    // the grid empty.
    LaunchedEffect(navigationData) {
        navigationData?.let {
            model.sendEvent(if (it.isArtist) ArtistsContentById(it.id) else CategoryDetailsById(it.id))
        }
    }
    // Collected in a coroutine tied to the model, which restarts only if the model instance
    // changes. Effects other than CategoryDetailsBack are skipped.
    LaunchedEffect(model) {
        model.sideEffectFlow.collect { effect -> if (effect is CategoryDetailsBack) onDetails(effect.videoId) }
    }
    val context = LocalContext.current
    val language = model.preferencesHelper.languageCode
    // For "ar" or "fr", a missing translated name makes the whole expression null, so the title
    // falls to navigationData's title and then to an empty string. Other languages try name_en,
    // then name. Example: "fr" with name_fr null shows the navigation title.
    val title = state.details?.let {
        when (language) {
            "ar" -> it.name_ar
            "fr" -> it.name_fr
            else -> it.name_en ?: it.name
        }
    } ?: navigationData?.title ?: ""
    // An artist reads state.contents and anything else reads state.categories. A list that is not
    // loaded yet shows as an empty grid.
    val items = (if (navigationData?.isArtist == true) state.contents else state.categories) ?: emptyList()
    Column(Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        Text(text = title, color = Color.White, style = AppTheme.typography.headingStyle,
            modifier = Modifier.padding(16.dp))
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null item id is sent as an empty id.
            items(items) { item ->
                Column(
                    Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { model.sendEvent(ToDetailsScreenEvent(item.id ?: "")) }
                ) {
                    AsyncImage(
                        model = toImageRequest(item.imageUrl, context),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().height(160.dp),
                        contentScale = ContentScale.Crop
                    )
                    // An item name has no fallback beyond the chosen language, so in English a
                    // missing name_en shows an empty label.
                    Text(
                        text = when (language) {
                            "ar" -> item.name_ar
                            "fr" -> item.name_fr
                            else -> item.name_en
                        } ?: "",
                        color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.bodyStyle, modifier = Modifier.padding(4.dp)
                    )
                }
            }
        }
    }
}
