/*
 * Drives the payment SDK's card form from its view model's state. Each keystroke goes to the view
 * model as a FieldChanged event, and the field values, their validity, the error text and the
 * loading flag come back in state. Pay starts the payment, and a LaunchedEffect watches the result
 * and closes the activity once the intent is processed.
 */
package com.talravia.dalvivio.features.subscription.presentation

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.peldalio.shared.datasource.network.model.payment.IntentStateDetails
import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.securevault.fields.FieldType
import com.talravia.dalvivio.R
import peldalio.PeldaLioEvent
import peldalio.PeldaLioViewModel

/**
 * The card form of the payment SDK: its five card fields under the SDK's own labels, the error of
 * the last try, and the button that pays. A processed payment goes back to the caller with the
 * intent's details under "RESULT", as the SDK's card activity returns them.
 */
@Composable
fun PeldaLioScreen(viewModel: PeldaLioViewModel = hiltViewModel()) {
    // Reading state.value here makes the whole form recompose on every state change.
    val state = viewModel.state.value
    val activity = LocalContext.current as Activity
    // Keyed on the result, so the check reruns only when a different result arrives, not on every
    // keystroke.
    LaunchedEffect(state.result) {
        // Any other intent state, or no result yet, keeps the form open, so a pending or failed
        // payment leaves the user on this screen.
        if (state.result?.state == IntentStateDetails.IntentProcessed) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("RESULT", state.result))
            activity.finish()
        }
    }
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One field per FieldType entry, in declaration order; a new entry gets a field here
        // automatically, but label must then handle it, because its when has no else branch and
        // will not compile otherwise.
        FieldType.entries.forEach { type ->
            OutlinedTextField(
                value = state.fields[type].orEmpty(),
                onValueChange = { viewModel.sendEvent(PeldaLioEvent.FieldChanged(type, it)) },
                label = { Text(label(type)) },
                isError = state.valid[type] == false,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
        }
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // While loading, the button is replaced by a spinner, so Pay cannot be sent again from
        // this screen until the flag clears.
        if (state.loading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = { viewModel.sendEvent(PeldaLioEvent.Pay) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.confirm))
            }
        }
    }
}

/** The SDK's label of a card field, in the SDK's language. */
private fun label(type: FieldType): String = with(LocalizationManager.strings) {
    // Exhaustive over FieldType; the strings come from LocalizationManager, not the app's
    // resources, unlike the confirm button's text.
    when (type) {
        FieldType.CARD_NUMBER -> card_number
        FieldType.CVV -> cvv
        FieldType.CARD_HOLDER_NAME -> card_holder_name
        FieldType.EXPIRE_MONTH -> expiry_month
        FieldType.EXPIRE_YEAR -> expiry_year
    }
}
