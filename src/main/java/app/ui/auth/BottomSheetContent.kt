/*
 * Supplies the body of a column-scoped bottom sheet as a reusable object. When it is invoked, it
 * lays out a full-width box, padded clear of the navigation bar and the on-screen keyboard, which
 * holds a padded column showing the verification screen. The code and the banner are read from
 * their two MutableStates at each composition, so a change to either shows up on the next
 * recomposition. The title, message and dismiss callback are fixed when the object is built.
 */
package app.ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.ui.LoadingIndicator
import app.verification.VerificationScreen

/**
 * Callers write textState and bannerState; this class only reads them and never writes to them.
 */
internal class BottomSheetContent(
    private val title: String?,
    private val onDismiss: () -> Unit,
    private val message: String,
    private val textState: MutableState<String>,
    private val bannerState: MutableState<LoadingIndicator?>
) : @Composable ColumnScope.() -> Unit {

    /**
     * The scope argument is not used; the ColumnScope receiver only lets this object be passed
     * where a column body is expected.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        Box(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().imePadding()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title becomes an empty string through orEmpty, and the back action calls
                // onDismiss. The OTP length is fixed at 4 and the resend timeout at 30 seconds.
                VerificationScreen(
                    otpLength = 4,
                    resendTimeoutSeconds = 30,
                    code = textState.value,
                    message = message,
                    hint = "",
                    title = title.orEmpty(),
                    onBack = onDismiss,
                    banner = bannerState.value,
                    showAlert = false
                )
            }
        }
    }
}
