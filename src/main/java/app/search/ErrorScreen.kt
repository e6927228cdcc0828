/*
 * Builds the search screen in Compose: a query field, a scrolling area that shows keyword results
 * and the listed results under a title, a loading indicator and an empty-state message.
 * SearchScreen reads one snapshot of the view model's state per composition. It chooses sections
 * by which result fields are non-null, so both grids can appear together. Text typed into
 * SearchTextField becomes a SearchByKeyword event for the view model. Navigation comes back
 * through the view model's side-effect flow.
 */
package app.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.ui.VerticalGrid
import app.theme.AppTheme
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.main_app.search.presentation.SearchViewModel
import components.CollectEvents
import components.LoadingIndicator

/**
 * Groups the search composables; SearchScreen calls the other two through this object's name.
 */
object ErrorScreen {
    @Composable
    fun EmptyStateContent() {
        // Fills all the space it is given and centres the image and message both ways.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The null description makes accessibility services skip the image, leaving the text
            // below to carry the message.
            Image(
                painterResource(R.drawable.no_results),
                contentDescription = null,
                modifier = Modifier.size(98.dp)
            )
            Text(
                text = stringResource(R.string.no_results),
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimensions.paddingLarge16,
                    vertical = AppTheme.dimensions.paddingMedium8
                ),
                color = Color.LightGray,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyStyle
            )
        }
    }

    @Composable
    fun SearchTextField(
        modifier: Modifier = Modifier,
        function: (String) -> Unit
    ) {
        // The text lives inside the field rather than with the caller, so a parent cannot set or
        // reset it. Plain remember keeps it across recompositions but not when the field leaves
        // composition.
        val query = remember { mutableStateOf("") }
        // Keyed on function, so a new callback instance rebuilds the handler and the latest one is
        // always the one invoked.
        val onSearchQueryChanged = remember(function) {
            { newQuery: String ->
                query.value = newQuery
                // The local text is updated before the callback runs, so the field shows the input
                // whatever the callback does.
                function(newQuery)
            }
        }

        // The caller's modifier comes first, so padding it carries sits outside the full-width
        // fill.
        OutlinedTextField(
            value = query.value,
            onValueChange = onSearchQueryChanged,
            modifier = modifier.then(Modifier.fillMaxWidth()).wrapContentHeight(),
            textStyle = AppTheme.typography.bodyStyle,
            placeholder = { Text(text = stringResource(R.string.search_hint)) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            trailingIcon = {
                if (query.value.isNotEmpty()) {
                    // Setting query.value from code does not fire onValueChange, so clearing calls
                    // function("") itself to report the empty query.
                    IconButton(onClick = {
                        query.value = ""
                        function("")
                    }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            },
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppTheme.colors.onSurface,
                unfocusedTextColor = AppTheme.colors.onSurface,
                focusedContainerColor = Color(0xFF162129),
                unfocusedContainerColor = Color(0xFF162129),
                cursorColor = Color.LightGray,
                focusedBorderColor = Color.Blue
            ),
        )

    }

    @Composable
    fun SearchScreen(
        viewModel: SearchViewModel = hiltViewModel(),
        onQueryChange: (String) -> Unit,
    ) {


        // One read of the state for this pass; every branch below uses this same snapshot.
        val state = viewModel.state.value

        // The view model loads the results shown before typing when it is created. A result's
        // click comes back as ToDetailsScreen, whose id is handed to onQueryChange.
        CollectEvents(viewModel.sideEffectFlow) { effect ->
            if (effect is ToDetailsScreen) onQueryChange(effect.id)
        }

        // Screen height in dp decides the content height: an 800 dp tall screen gives 1600 when
        // keyword results exist and 800 otherwise.
        val configuration = LocalConfiguration.current

// عدل ارتفاع الـ Column حسب وجود نتائج أو لا
        val screenHeight = if (state.keyWordSearchResults != null) {
            // مساحة أكبر شوي لما فيه نتائج
            configuration.screenHeightDp.toFloat() * 2
        } else {
            configuration.screenHeightDp.toFloat() // الارتفاع العادي
        }
        // Modifier order matters here: background comes before padding, so the surface colour also
        // fills the 120 dp gap. Padding comes before height, so the gap sits above a region of
        // exactly screenHeight.
        Box(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(top = 120.dp)
                .height(screenHeight.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Given the same height as the Box's inner region, so the grids and indicator are laid
            // out within that height.
            Column(
                modifier = Modifier
                    .height(screenHeight.dp)
                    .background(AppTheme.colors.surface),
            ) {

                if (state.keyWordSearchResults != null) {
                    VerticalGrid {
                        // The second argument is 0 for this grid and 1 for the listed results
                        // below; items keep their list index.
                        state.keyWordSearchResults.data.forEachIndexed { index, item ->
                            SearchGridContent(viewModel, 0)(item, index)
                        }
                    }


                }
                if (state.searchResults != null) {
                    // A null title shows as an empty string. The text and its padding are still
                    // drawn, as happens when SearchResultsReducer gets an empty list.
                    Text(
                        text =state.searchResults.title?:"",
                        modifier = Modifier.padding(
                            horizontal = AppTheme.dimensions.paddingLarge16,
                            vertical = AppTheme.dimensions.paddingMedium8
                        ),
                        color = AppTheme.colors.onSurface,
                        style = AppTheme.typography.bodyStyle
                    )
                    VerticalGrid {
                        state.searchResults.data.forEachIndexed { index, item ->
                            SearchGridContent(viewModel, 1)(item, index)
                        }
                    }


                }

                // Placed last in the Column, so the indicator appears below any results already
                // shown.
                AnimatedVisibility(
                    visible = state.loading,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Always true, since the surrounding AnimatedVisibility decides showing and
                    // hiding and supplies the fades.
                    LoadingIndicator(visible = true, modifier = Modifier)
                }
            }

            // A child of the Box rather than the Column, so the empty message is drawn over the
            // Column's content instead of below it.
            AnimatedVisibility(
                visible = state.emptyViewVisibility,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                ErrorScreen.EmptyStateContent()
            }
        }

        // Every keystroke, including clearing to an empty string, sends SearchByKeyword directly.
        ErrorScreen.SearchTextField(
            function = { viewModel.sendEvent(SearchByKeyword(it)) }, modifier = Modifier.padding(
                top = AppTheme.dimensions.paddingLarge16
            )
        )
    }
}
