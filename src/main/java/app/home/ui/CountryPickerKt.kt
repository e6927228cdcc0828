/*
 * Provides Compose UI for a phone number entry with a country picker: a bordered row showing the
 * chosen country's flag, key and dial code next to a phone text field, plus a bottom sheet with a
 * searchable country list. PhoneNumberField owns an expanded flag; tapping the flag row sets it,
 * which composes showCountryList, and that sheet hosts CountrySearchList. CountrySearchList keeps
 * the query text and filters the list, and each CountryListItem reports its country back through
 * onSelect. The flag `enabled` acts as a lock: while it is true, the row takes no taps and the
 * number cannot be edited.
 */
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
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
import app.theme.AppTheme
import com.talravia.dalvivio.R
import app.theme.DimensionsLocal.LocalDimensions
import coil.compose.AsyncImage
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel

/**
 * Shows the country list in a modal bottom sheet; with the default sheet state it skips the
 * partially expanded step and opens fully expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCountryList(
    list: List<CountryDtoToUiModel>,
    onSelect: (CountryDtoToUiModel) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    // onDismissRequest only forwards to onDismiss, so the caller must stop composing this sheet
    // for it to go away.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color(0xFF181D27),
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        // The list and selection callback pass straight through; picking a country does not close
        // the sheet here, which is left to onSelect.
        CountrySearchList(list = list, onSelect)
    }
}

/**
 * Draws one country's flag, key and dial code; onClick fires only when `enabled` is false.
 */
@Composable
fun CountryFlagRow(
    modifier: Modifier,
    model: CountryDtoToUiModel,
    onClick: () -> Unit,
    enabled: Boolean
) {
    val dimensions = LocalDimensions.current
    // Clickable only while the field is not locked
    Box(
        modifier
            .then(if (!enabled) Modifier.clickable { onClick() } else Modifier)
            .padding(dimensions.paddingMedium8)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The flag image is loaded asynchronously from flagUrl and cropped to 32x16 dp; the 8
            // dp end padding lies inside that width, so the picture itself is narrower.
            AsyncImage(
                model = model.flagUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(32.dp)
                    .height(16.dp)
                    .padding(end = 8.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(dimensions.paddingSmall4))
            // A null key shows no text, and the row stays in place.
            Text(
                model.key ?: "",
                color = Color.White,
                style = AppTheme.typography.bodyStyle.copy(fontSize = dimensions.textSizeLarge16)
            )
            Spacer(Modifier.width(dimensions.paddingSmall4))
            // Forcing left-to-right direction keeps a dial code's leading sign before its digits
            // even under a right-to-left layout.
            Text(
                model.code ?: "",
                color = Color.White,
                style = AppTheme.typography.bodyStyle.copy(
                    fontSize = dimensions.textSizeLarge16,
                    textDirection = TextDirection.Ltr
                )
            )
        }
    }
}

/**
 * Combines the country selector and the number input; all values are hoisted, so the caller stores
 * the selected country and the phone text and updates them from the two callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneNumberField(
    countries: List<CountryDtoToUiModel>,
    selectedCountry: CountryDtoToUiModel,
    onCountryChange: (CountryDtoToUiModel) -> Unit,
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    height: Int?,
    enabled: Boolean = false
) {
    // Local state for whether the country sheet is shown; it survives recomposition but is not
    // saved across configuration changes.
    var expanded by remember { mutableStateOf(false) }
    val dimensions = LocalDimensions.current
    // The nullable `height` argument sets horizontal padding, not height; null falls back to 24
    // dp, and the row height comes from the dimensions.
    Row(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = Color(0xFF414651),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = (height ?: 24).dp)
            .fillMaxWidth()
            .height(dimensions.paddingXXXXLarge)
            .background(Color(0xFF162129)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Country flag, key and dial code
        CountryFlagRow(
            Modifier.wrapContentWidth(), selectedCountry, { if (!enabled) expanded = true }, enabled
        )
        // A thin vertical separator between the country part and the number field.
        Spacer(
            Modifier
                .width(1.dp)
                .height(30.dp)
                .background(Color.LightGray)
                .padding(horizontal = 8.dp)
        )
        // Phone number input
        TextField(
            value = phoneNumber,
            onValueChange = { if (!enabled) onPhoneNumberChange(it) },
            modifier = Modifier
                .weight(1f)
                .background(Color.Transparent),
            enabled = !enabled,
            readOnly = enabled,
            textStyle = TextStyle(
                color = Color.White,
                fontSize = dimensions.textSizeLarge16,
                textAlign = TextAlign.Start
            ),
            placeholder = { Text(text = "") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                focusedContainerColor = Color.Transparent,
                cursorColor = AppTheme.colors.primary,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                focusedPlaceholderColor = Color.LightGray
            )
        )
    }
    // Checking `enabled` again here means the sheet stays closed if the lock is turned on while
    // expanded is still true.
    if (expanded && !enabled) {
        // Selecting calls onCountryChange first and then clears expanded, which drops the sheet
        // from composition; because the sheet's search state lives inside it, every reopening
        // starts with an empty query.
        showCountryList(
            list = countries,
            onSelect = {
                onCountryChange(it); expanded = false
            },
            onDismiss = { expanded = false })
    }

}


/**
 * One tappable list row: the whole width reacts to a click, and a 1 dp divider is emitted after
 * the Column as its sibling rather than inside it.
 */
@Composable
fun CountryListItem(
    model: CountryDtoToUiModel, onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the flag and name all the width the dial code leaves, so the code
            // stays at the end and a long name is cut to one line.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = model.flagUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .width(32.dp)
                        .height(20.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(16.dp))
                Text(
                    text = model.names ?: "",
                    color = Color.White,
                    maxLines = 1,
                    style = AppTheme.typography.bodyStyle.copy(fontSize = 14.sp)
                )
            }
            Spacer(Modifier.width(8.dp))
            Text(
                text = model.code ?: "",
                color = Color.White,
                style = AppTheme.typography.bodyStyle.copy(
                    fontSize = 14.sp,
                    textDirection = TextDirection.Ltr
                )
            )
        }
    }
    // Divider below the item
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Color(0xFF414651))
    )
}

/** The search field that drives a country list's query. */
@Composable
fun CountrySearchField(query: String, onQueryChange: (String) -> Unit) {
    // Every keystroke is passed unchanged to onQueryChange; the field keeps no text of its own, so
    // it shows only what the caller hands back as query.
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        singleLine = true,
        textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = AppTheme.colors.primary
        )
    )
}

/**
 * Holds the search query and shows the title, the search field and the filtered countries in a
 * lazy column.
 */
@Composable
fun CountrySearchList(
    list: List<CountryDtoToUiModel>,
    onSelect: (CountryDtoToUiModel) -> Unit
) {
    // The query starts empty, so the full list is shown at first.
    var query by remember {
        mutableStateOf("")
    }
    // Keyed on both query and list, so the filter runs again only when one of them changes, not on
    // every recomposition.
    val filtered = remember(query, list) {
        // An empty query returns the list as is; otherwise an entry stays if its names or code
        // contain the query ignoring case, so the query "an" keeps a name holding "An". An entry
        // whose names and code are both null never matches a non-empty query.
        if (query.isEmpty()) list else list.filter {
            (it.names?.contains(query, ignoreCase = true) == true) || (it.code?.contains(
                query,
                ignoreCase = true
            ) == true)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title of the country picker
        Text(
            text = stringResource(R.string.Select_the_country),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleStyle.copy(color = Color.White, fontSize = 18.sp)
        )
        // The trailing lambda writes each edit back to query, which re-runs the filter above.
        CountrySearchField(query) { query = it }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Items are keyed by position only, and each row's click sends that country object to
            // onSelect.
            items(filtered) { country ->
                CountryListItem(country) { onSelect(country) }
            }
        }
    }
}
