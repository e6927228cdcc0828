/*
 * Renders one details entry inside a lazy list in one of two ways. When the item has a non-blank
 * trailer, it builds a player item from the content fields and shows PlayerScreen. Otherwise it
 * flattens the model into display values and passes them, together with remembered event lambdas,
 * to DetailsHeader. The favourite actions write into the item itself before sending
 * ToggleItemFavorite to the view model, and removal sends RemoveItem for episodeId.
 */
package comments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleOwner
import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem
import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import navigation.AppNavigator

@Composable
fun LazyItemScope.DetailsItemContent(
    item: ContentDetailsModel,
    viewModel: DetailsViewModel,
    navigator: AppNavigator,
    episodeId: String,
    lifecycleOwner: LifecycleOwner,
    navigateToPlayer: (DalvivioPlayerViewItem) -> Unit
) {
    val trailer = item.trailer
    if (trailer != null && !trailer.isBlank()) {
        // A trailer is available: show the player instead of the header image
        val playerTrailer = item.trailer
        val playerItem = DalvivioPlayerViewItem(
            item.id,
            item.trailer ?: "",
            emptyList(),
            item.contentName,
            item.isFilm,
            0L,
            null,
            item.trailer,
            item.genreName
        )
        // Keyed on navigateToPlayer, the same lambda instance survives recompositions until the
        // callback itself changes.
        val onPlayerAction: (DalvivioPlayerViewItem) -> Unit = remember(navigateToPlayer) {
            { playerViewItem: DalvivioPlayerViewItem -> navigateToPlayer(playerViewItem) }
        }
        PlayerScreen(playerTrailer, lifecycleOwner, playerItem, onPlayerAction)
    } else {
        val imageUrl = item.imageUrl ?: ""
        val contentName = item.contentName
        val progressDTO = item.progressDTO
        // Scales the percentage to a fraction, so 40 becomes 0.4f. Without a progress record the
        // value is 0.
        val progress = if (progressDTO != null) progressDTO.progress_percentage * 0.01f else 0f
        val watchedProgress = item.progressDTO
        // The label is filled only when a progress record exists and is marked watched; otherwise
        // it is an empty string.
        val watchedLabel = if (watchedProgress != null && watchedProgress.watched) stringResource(2131886202) else ""
        val episode = item.episode ?: ""
        val minutesRemaining = item.minutesRemaining ?: ""
        val duration = item.duration ?: ""
        val genreName = item.genreName
        val favorite = item.isFavorite
        val rate = item.rate
        val cast = item.cast.joinToString(", ")
        val description = item.description
        // Flips the item's flag first so the event carries the new value; false becomes true, and
        // ToggleItemFavorite(id, true) is sent.
        val onToggleFavorite: () -> Unit = remember(viewModel, item) {
            {
                item.isFavorite = !item.isFavorite
                viewModel.onEvent(ToggleItemFavorite(item.id, item.isFavorite))
            }
        }
        val onNavigate: () -> Unit = remember(navigator) {
            { navigator.navigateBack() }
        }
        // Unlike onToggleFavorite, this sets the flag to the checked value instead of inverting
        // it.
        val onFavoriteChange: (Boolean) -> Unit = remember(item, viewModel) {
            { isChecked: Boolean ->
                item.isFavorite = isChecked
                viewModel.onEvent(ToggleItemFavorite(item.id, item.isFavorite))
            }
        }
        // Keyed on episodeId, so a changed episode gets a lambda that removes the current one.
        val onRemove: () -> Unit = remember(episodeId, viewModel) {
            { viewModel.onEvent(RemoveItem(episodeId)) }
        }
        DetailsHeader(
            imageUrl,
            contentName,
            watchedLabel,
            episode,
            minutesRemaining,
            progress,
            onToggleFavorite,
            onNavigate,
            duration,
            genreName,
            favorite,
            rate,
            onFavoriteChange,
            onRemove,
            cast,
            description
        )
    }
}
