/*
 * Collects a phone number, a country and an operator, then asks the view model to check
 * subscription status for that combination. Remembered local states hold the typed number, the
 * chosen country and the chosen operator's id and code, while the view model's state supplies
 * countries, operators, the loading flag and descriptions. Three effects chain together: a new
 * country list selects its first entry, a new country key clears the operator choice and requests
 * that country's operators, and changes to the number, dial code or operators rerun
 * OperatorPreselector.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.subscription.data.responses.CountriesWithOperatorsToUiModel
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import com.talravia.dalvivio.utils.extensions.fromHtmlToString
import app.common.ui.VerticalGrid
import app.home.ui.OperatorItem.renderOperatorItem
import app.home.ui.showPhoneNumberField
import common.ObserveAsEvents
import components.LoadingIndicator
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest
import app.theme.AppTheme

@Composable
fun DcpScreen(
    vm: DcpViewModel,
    onBackPressed: () -> Unit,
    navController: NavHostController
) {
    val context = LocalContext.current
    // Holds only the typed local part; the dial code is added only when the request is built.
    val numberState = remember {
        mutableStateOf("")
    }
    val state by vm.state
    val countries = state.countryPicker
    // Zero means no operator is chosen, and the submit button stays disabled while it is zero.
    val operatorIdState = remember {
        mutableIntStateOf(0)
    }

    val operatorCodeState = remember {
        mutableStateOf("")
    }
    // Placeholder country until the view model delivers a list; the key effect below first runs
    // with this placeholder's key.
    val countryPickerState = remember {
        mutableStateOf(
            CountriesWithOperatorsToUiModel(
                geoName = "Default",
                code = "+00",
                key = "",
                flagUrl = "..."
            )
        )
    }
    val hasError = remember {
        mutableStateOf(false)
    }
    // Keyed on the list itself, so every new non-empty list resets the selection to its first
    // entry, while a null or empty list leaves the current choice untouched.
    LaunchedEffect(countries) {
        countries?.let {
            if (it.isNotEmpty()) {
                countryPickerState.value = it.first()
            }
        }
    }
    // Keyed on the country key only, so picking another country with the same key neither clears
    // the operator nor refetches; clearing before the request stops an operator from the old
    // country from staying selected.
    LaunchedEffect(countryPickerState.value.key) {
        operatorCodeState.value = ""
        operatorIdState.intValue = 0
        vm.handleEvent(GetCountriesWithOperators(countryPickerState.value.key))
    }
    // Reruns preselection whenever the number, dial code or operator list changes; the preselector
    // is given the mutable states themselves rather than their current values.
    LaunchedEffect(numberState.value, countryPickerState.value.code, state.operatorModel) {
        OperatorPreselector(vm.state, numberState, countryPickerState, operatorIdState, operatorCodeState)()
    }
    ObserveAsEvents(vm.sideEffectFlow) { event ->
        handleDcpUiEvent(event, onBackPressed, navController, context)
    }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.enter_the_phone_number_you_want_to_subscribe),
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFE9EAEB),
            textAlign = TextAlign.Start,
            style = AppTheme.typography.bodyStyle.copy(fontSize = AppTheme.dimensions.textSizeXLarge)
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge16))
        // A null country list shows an empty picker, and picking a country changes the key and so
        // triggers the operator reload effect above.
        showPhoneNumberField(
            list = state.countryPicker.orEmpty(),
            selectedCountry = countryPickerState.value,
            onCountryChange = {
                countryPickerState.value = it
            },
            phoneNumber = numberState.value,
            onPhoneNumberChange = {
                numberState.value = it
            },
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium8))
        Text(
            text = stringResource(R.string.please_select_your_operator),
            color = AppTheme.colors.hint,
            style = AppTheme.typography.bodyStyle.copy(fontSize = AppTheme.dimensions.textSizeXLarge)
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingXLarge24))
        if (hasError.value && numberState.value.isNotEmpty()){
            Text(
                text = stringResource(R.string.please_insert_valid_msisdn),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 4.dp),
                color = Color(0xFFFF6B6B),
                style = AppTheme.typography.bodyStyle.copy(fontSize = AppTheme.dimensions.textSizeSmall)
            )
        }
        // A null or empty operator list renders no cards; exactly two operators share one row at
        // equal weight and 130dp height, while any other count, such as one or three, goes into
        // the grid.
        state.operatorModel?.takeIf { it.isNotEmpty() }?.let { operators ->
            if (operators.size == 2){
                Row (
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(30.dp)
                ){
                    operators.forEach {
                        // An operator without an id maps to 0 and one without a code maps to an
                        // empty string, and either one keeps the submit button disabled.
                        renderOperatorItem(
                            operatorItemModel = it,
                            context = context,
                            carsClick = { operator ->
                                operatorIdState.intValue = operator.operatorId ?: 0
                                operatorCodeState.value = operator.operatorCode.orEmpty()
                            },
                            isSelected = it.operatorId == operatorIdState.intValue,
                            modifier = Modifier
                                .weight(1f)
                                .height(130.dp)
                        )
                    }
                }
            }else{
                VerticalGrid(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalSpacing = 16.dp,
                    verticalSpacing = 16.dp
                ) {
                    operators.forEach {
                        renderOperatorItem(
                            operatorItemModel = it,
                            context = context,
                            carsClick = { operator ->
                                operatorIdState.intValue = operator.operatorId ?: 0
                                operatorCodeState.value = operator.operatorCode.orEmpty()
                            },
                            isSelected = it.operatorId == operatorIdState.intValue,
                            modifier = Modifier
                        )
                    }
                }
            }
        }
        // Only an empty, non-null list shows the cannot-subscribe note; a null list shows neither
        // cards nor this note.
        if (state.operatorModel?.isEmpty() == true){
            Text(
                text = stringResource(R.string.you_cannot_subscribe_with_this_number),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                color = AppTheme.colors.hint,
                style = AppTheme.typography.bodyStyle.copy(fontSize = AppTheme.dimensions.textSizeSmall)
            )
        }
        LoadingIndicator(state.loading)
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingXLarge24))

        // The msisdn is the dial code followed directly by the typed number, so code "+44" and
        // number "7700900123" give "+447700900123" with no separator or trimming. The button is
        // enabled only with a non-empty operator code, a non-zero operator id and a number that is
        // not blank, so a number made only of spaces keeps it disabled.
        androidx.compose.material3.Button(
            onClick = {
               vm.handleEvent(CheckUserPhone(CheckUserSubscriptionStatusRequest(
                   msisdn = countryPickerState.value.code.orEmpty() + numberState.value,
                   country = countryPickerState.value.key,
                   opCode = operatorCodeState.value, operatorId = operatorIdState.intValue
               )))
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            enabled = operatorCodeState.value.isNotEmpty() && operatorIdState.intValue!=0 &&  !numberState.value.isBlank(),
            shape = RoundedCornerShape(30),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.primary,
                contentColor = Color.White,
                disabledContainerColor = Color(0xFF2C3E50),
                disabledContentColor = Color(0xFF7F8C8D)
            )
        ){
            ButtonTextContent()
        }
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingXLarge24))
        Box {
            // Uses the chosen operator's description, else the first operator's, else an empty
            // string; when no operator matches the chosen id, as with 0 before any choice, the
            // first operator's text is shown.
            val description = (state.operatorModel?.find { it.operatorId == operatorIdState.intValue }?.description
                ?: state.operatorModel?.firstOrNull()?.description) ?: ""
            val descriptionText = description.trim().fromHtmlToString()
            // The blank check looks at the raw description, so whitespace-only text renders
            // nothing, while the text shown is the trimmed HTML conversion.
            if (!description.isBlank()) {
                Text(
                    text = descriptionText,
                    modifier = Modifier.padding(16.dp),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyStyle.copy(color = Color(0xFF717680), fontSize = 14.sp)
                )
            }
        }
    }

}
