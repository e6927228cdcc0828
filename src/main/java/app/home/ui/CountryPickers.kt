/*
 * Builds a country-code picker paired with a phone-number input for Compose screens.
 * showPhoneNumberField draws the selected country and a text field in one bordered row, and it
 * keeps a local expanded flag. Tapping the country sets that flag, which composes
 * showCountrySheet, a modal bottom sheet that hosts showCountryList. The list narrows its entries
 * by a search query it owns and renders each one with showCountryDetails. A tap on an entry
 * reports the country through the callbacks and clears the flag, which removes the sheet and its
 * query state with it.
 */
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.subscription.data.responses.CountriesWithOperatorsToUiModel

import app.theme.DimensionsLocal.LocalDimensions

/**
 * The sheet never hides itself: visibility depends on whether the caller keeps composing it, so
 * onDismiss and onSelect must lead the caller to stop. The default state skips the partially
 * expanded stop, so the sheet opens at full height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCountrySheet(
    list: List<CountriesWithOperatorsToUiModel>,
    onSelect: (CountriesWithOperatorsToUiModel) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(16.dp, 16.dp),
        containerColor = Color(0xFF181D27),
        sheetState = sheetState,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        content = {
            // Show country list content
            showCountryList(list, onSelect)
        }
    )
}


/**
 * Compact row that shows the flag, then model.key, then model.code. A null key or code renders as
 * an empty string, so the row still lays out. The caller's modifier is applied before clickable,
 * so its sizing covers the whole tappable, padded area.
 */
@Composable
fun showCountryItem(modifier: Modifier = Modifier, model: CountriesWithOperatorsToUiModel, onClick: () -> Unit) {
    val dimensions = LocalDimensions.current

    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(
                dimensions.paddingLarge16
            )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The end padding sits inside the fixed 32dp width, so the flag is drawn into roughly
            // 24 by 16 dp.
            AsyncImage(
                model = model.flagUrl,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .width(32.dp)
                    .height(16.dp)
                    .padding(end = 8.dp)
            )

            Spacer(modifier = Modifier.width(dimensions.paddingMedium8))

            Text(
                text = model.key ?: "",
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge.copy(fontSize = dimensions.textSizeMedium14)
            )

            Spacer(modifier = Modifier.width(dimensions.paddingMedium8))

            Text(
                text = model.code ?: "",
                color = Color.White,
                // Dialing codes always read left to right
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = dimensions.textSizeMedium14,
                    textDirection = TextDirection.Ltr
                )
            )
        }
    }
}

/**
 * The phone number is hoisted, so the caller must feed each onPhoneNumberChange value back into
 * phoneNumber, or the text will not change. A null remainingDays is treated as 0 in the padding
 * below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPhoneNumberField(
    list: List<CountriesWithOperatorsToUiModel>,
    selectedCountry: CountriesWithOperatorsToUiModel,
    onCountryChange: (CountriesWithOperatorsToUiModel) -> Unit,
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    remainingDays: Int? = 0
) {
    // Held with remember rather than rememberSaveable, so an open sheet does not survive
    // recreation of the composition.
    val expanded = remember { mutableStateOf(false) }

    // ------------   Field

    val dimensions = LocalDimensions.current

    Row(
        modifier = Modifier
            .border(1.dp, Color(0xFF414651), RoundedCornerShape(8.dp))
            .padding(horizontal = (remainingDays ?: 0).dp)
            .fillMaxWidth()
            .height(dimensions.paddingXXXXLarge)
            .background(Color(0xFF162129)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // wrapContentWidth keeps the country part only as wide as its content. Tapping it only
        // raises the flag, and the sheet is composed further down.
        showCountryItem(
            modifier = Modifier.wrapContentWidth(),
            model = selectedCountry,
            onClick = {
                expanded.value = true
            }
        )

        Spacer(
            modifier = Modifier
                .width(1.dp)
                .height(30.dp)
                .background(Color.LightGray)
                .padding(horizontal = 8.dp)
        )

        // weight(1f) gives the field all the width the country item and divider leave over. The
        // Phone keyboard type only affects the soft keyboard, and any text still reaches
        // onPhoneNumberChange unfiltered.
        TextField(
            value = phoneNumber,
            onValueChange = onPhoneNumberChange,
            modifier = Modifier
                .weight(1f)
                .background(Color.Transparent),
            textStyle = TextStyle(
                color = Color.White,
                fontSize = dimensions.textSizeLarge16,
                textAlign = TextAlign.Start
            ),
            placeholder = {
                Text(text = stringResource(R.string.phone_number))
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = MaterialTheme.colorScheme.primary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = Color.LightGray,
                unfocusedPlaceholderColor = Color.LightGray
            )
        )
    }

    // ------------ Sheet
    if (expanded.value) {
        // On a selection the country is reported first and the sheet is closed after it. A
        // dismissal by swipe or scrim closes the sheet without calling onCountryChange.
        showCountrySheet(list,
            onSelect = { country ->
                onCountryChange(country)
                expanded.value = false
            },
            onDismiss = {
                expanded.value = false
            }
        )
    }
}


/**
 * Row used inside the sheet. The whole column, including its 12dp vertical padding, is clickable.
 * The divider is emitted after the column, so it sits outside the tappable area but within the
 * same list item.
 */
@Composable
fun showCountryDetails(model: CountriesWithOperatorsToUiModel, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted inner row absorbs the free space, which pushes the dialing code to the
            // far end. With maxLines = 1, a long name is cut to a single line.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = model.flagUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .width(32.dp)
                        .height(20.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = model.names ?: "",
                    color = Color.White,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp)
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The code is forced left to right so a leading plus sign stays in front in
            // right-to-left locales.
            Text(
                text = model.code ?: "",
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 14.sp,
                    textDirection = TextDirection.Ltr
                )
            )
        }
    }

    // Divider below each entry
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Color(0xFF414651))
    )
}

/**
 * Filters and shows the countries, and passes the tapped one to onSelect unchanged.
 */
@Composable
fun showCountryList(
    list: List<CountriesWithOperatorsToUiModel>,
    onSelect: (CountriesWithOperatorsToUiModel) -> Unit
) {
    // Starts empty, so the full list shows first. Because it lives in this composable, the query
    // resets each time the sheet is reopened.
    var query by remember { mutableStateOf("") }

    // Filter list based on query
    val filteredList = remember(query, list) {
        // The filter is recomputed only when query or list changes. An empty query returns the
        // list itself, and otherwise an entry matches when its names or its code contains the
        // query, ignoring case. For example, the query "20" matches a code of "+20". A null names
        // or code never matches, because the comparison requires an explicit true.
        if (query.isEmpty()) list
        else list.filter {
            it.names?.contains(query, ignoreCase = true) == true ||
                it.code?.contains(query, ignoreCase = true) == true
        }
    }

    // navigationBarsPadding keeps the last rows above the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.Select_the_country),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(color = Color.White, fontSize = 18.sp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        )

        // Receives the current query and a setter, and each new value re-runs the filter above.
        CountrySearchField(query) { query = it }

        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // No key is given, so items are tracked by position, and a row's state can shift to
            // another country when the filtered list changes.
            items(filteredList) { country ->
                showCountryDetails(country) {
                    onSelect(country)
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
