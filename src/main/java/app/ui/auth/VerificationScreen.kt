/*
 * Lays out the phone-entry step of a credit-card verification flow and links three view models
 * through their side-effect flows. At start the auth view model is sent its start event, and its
 * countries fill the phone field. After a number is sent, a generated PIN opens the OTP sheet.
 * Submitting the code goes to the verification view model, and its success starts a Google Pay
 * purchase of the package chosen in the shared packages view model. Each of the three handlers
 * receives the banner's error state, and the verification handler also receives the sheet's own
 * error state.
 */
package app.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.auth.AuthStartEvent
import app.auth.GooglePaySideEffectHandler
import app.auth.SendPhoneNumberAction
import app.auth.VerificationSideEffectHandler
import app.common.VerificationCallbacks
import app.otp.OtpBottomSheet
import app.subscription.googleui.OnSubscribeToGooglePackageClick
import app.theme.AppTheme
import app.home.ui.backButtonBar
import app.home.ui.PhoneNumberField
import app.verification.OnVerifyPinCreditCardUser
import components.CollectEvents
import components.LoadingButton
import components.MessageBanner
import components.MessageUiModel
import com.talravia.dalvivio.features.authentication.data.CountryDtoToUiModel
import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePackagesSharedViewModel
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel

/**
 * By default the three view models are Hilt instances from the current ViewModelStoreOwner.
 * navController is used to reach the graph's entry and to go back.
 */
@Composable
fun VerifyPhoneScreen(
    verificationViewModel: VerificationViewModel = hiltViewModel(),
    authViewModel: AuthViewModel = hiltViewModel(),
    googlePayViewModel: GooglePayViewModel = hiltViewModel(),
    navController: NavHostController,
    callbacks: VerificationCallbacks,
) {
    val context = LocalContext.current
    // The state value is read during composition, so each auth state change recomposes the screen
    // with the new country list and button flags.
    val state = authViewModel.state.value
    val phoneNumber = remember { mutableStateOf(value = "") }
    // The items are cast to the country list without a check. While they are null, the phone field
    // gets an empty list.
    @Suppress("UNCHECKED_CAST")
    val countries = state.items as List<CountryDtoToUiModel>?

    val selectedCountry = remember {
        // A placeholder country is shown until the first loaded country replaces it. remember
        // keeps any later pick across recompositions.
        mutableStateOf(
            CountryDtoToUiModel(geoName = "Default", key = "+00", flagUrl = "", code = "...")
        )
    }

    // This state feeds the top banner.
    val errorMessageState = remember { mutableStateOf<MessageUiModel?>(null) }
    // This state goes to the OTP sheet, kept apart from the banner's state.
    val otpErrorState = remember { mutableStateOf<MessageUiModel?>(null) }
    val otpCode = remember { mutableStateOf(value = "") }
    // The number as sent, dial code first; the OTP is verified against it.
    val formattedPhone = remember { mutableStateOf(value = "") }
    // The OTP sheet is composed only while this flag is true. In this function only the mode 0
    // side-effect handler below sets it.
    val showOtpSheet = remember { mutableStateOf(value = false) }

    // The packages view model is shared through the nav graph's entry, which the packages screen
    // that opens this one uses too, so the package chosen there is read here.
    val navBackStackEntry =
        remember(navController) { navController.getBackStackEntry(navController.graph.id) }
    // This call is keyed on the navController passed in, so the graph entry is looked up again
    // only if a different controller is passed. getBackStackEntry throws IllegalArgumentException
    // if that entry is not on the back stack.
    val packagesViewModel: GooglePackagesSharedViewModel = hiltViewModel(navBackStackEntry)

    // Both values are read during composition and captured by the handlers built below, so each
    // handler acts on the values from the composition that created it.
    val products = packagesViewModel.productDetails
    val selectedProduct = packagesViewModel.selectedPackage

    // This runs each time the countries list changes, and the first country replaces whatever is
    // selected, including a user's own pick. A null or empty list leaves the selection unchanged.
    LaunchedEffect(countries) {
        countries?.firstOrNull()?.let { selectedCountry.value = it }
    }
    // The constant key makes this run once, when the screen enters composition, and not on each
    // recomposition.
    LaunchedEffect(null) {
        authViewModel.sendEvent(AuthStartEvent.instance)
    }

    // The verification handler gets both the sheet's and the banner's error states, as well as the
    // success callback below.
    CollectEvents(
        verificationViewModel.sideEffectFlow,
        VerificationSideEffectHandler(
            context,
            otpErrorState,
            errorMessageState
        ) {
            // The PIN is verified: the chosen package's purchase starts.
            googlePayViewModel.sendEvent(OnSubscribeToGooglePackageClick(selectedProduct, products))
        }
    )
    // Mode 0 makes showOtpSheet the Boolean flag, which a generated PIN sets.
    CollectEvents(
        authViewModel.sideEffectFlow,
        SideEffectHandler(
            context = context,
            messageState = errorMessageState,
            resultState = showOtpSheet,
            mode = 0
        )
    )
    // The Google Pay handler gets the caller's callbacks, the view model itself, and the same
    // package and product list used to start the purchase.
    CollectEvents(
        googlePayViewModel.sideEffectFlow,
        GooglePaySideEffectHandler(
            context,
            callbacks,
            errorMessageState,
            googlePayViewModel,
            selectedProduct,
            products
        )
    )

    // A full-screen box with a background. Its column stacks the back bar, the banner, the texts,
    // the phone field, the send button and, when shown, the OTP sheet from top to bottom.
    Box(
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth().padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Going back pops this screen off the back stack. It does not close the sheet
            // separately.
            backButtonBar({ navController.popBackStack() }, 24f)
            MessageBanner(
                errorMessageState.value,
                Modifier.padding(top = AppTheme.dimensions.paddingLarge16)
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingXXLarge32))
            Text(
                text = stringResource(2131886232),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleStyle.copy(
                    color = Color.White,
                    fontSize = 24.sp,
                    lineHeight = 32.sp
                )
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingLarge16))
            Text(
                text = stringResource(2131886539),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFE9EAEB),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.bodyStyle.copy(fontSize = AppTheme.dimensions.textSizeMedium14)
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingXLarge24))
            // The field shows the loaded countries and writes the chosen country and typed number
            // back into their states, which the send action reads.
            PhoneNumberField(
                countries ?: emptyList(),
                selectedCountry.value,
                { selectedCountry.value = it },
                phoneNumber.value,
                { phoneNumber.value = it },
                3
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingMedium8))
            Text(
                text = stringResource(2131886174),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFA4A7AE),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.bodyStyle.copy(fontSize = AppTheme.dimensions.textSizeSmall)
            )
            Spacer(Modifier.height(AppTheme.dimensions.paddingLarge16))
            // The click handler reads the phone and country states when clicked, so it sends what
            // is entered at that moment.
            // The state's fields keep their built names, as on the auth screen: isEnabled is the
            // loading flag, isLoading (true from the start) enables the button and durationMillis is
            // the disabled button colour.
            LoadingButton(
                onClick = SendPhoneNumberAction(
                    authViewModel,
                    context,
                    phoneNumber,
                    selectedCountry,
                    formattedPhone,
                    errorMessageState
                ),
                text = stringResource(2131886586),
                modifier = Modifier.fillMaxWidth().height(50.dp).clip(RoundedCornerShape(30.dp)),
                isLoading = state.isEnabled,
                backgroundColor = AppTheme.colors.primary,
                disabledBackgroundColor = Color(state.durationMillis.toULong()),
                enabled = state.isLoading
            )
            // One of the sheet's callbacks navigates up from this screen, and the other sends the
            // entered code for verification.
            if (showOtpSheet.value) {
                // The credit-card user's PIN is verified for the number as sent and the country's
                // geo name.
                OtpBottomSheet(
                    otpCode,
                    null,
                    selectedCountry.value.key,
                    selectedCountry.value.geoName,
                    { navController.navigateUp() },
                    {
                        // The code and phone are read when the callback runs, so it sends the
                        // values current at submit time. A null geo name is replaced with an empty
                        // string.
                        verificationViewModel.sendEvent(
                            OnVerifyPinCreditCardUser(
                                otpCode.value,
                                formattedPhone.value,
                                selectedCountry.value.geoName ?: ""
                            )
                        )
                    },
                    otpErrorState.value
                )
            }
        }
    }
}
