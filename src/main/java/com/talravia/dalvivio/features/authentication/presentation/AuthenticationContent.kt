/*
 * Builds the sign-in navigation inside the app theme, with one NavController remembered across
 * recompositions. Steps pass data through route arguments: the password step gets mode and
 * subscriberId and forwards only mode to the code step. The code step looks up the password step's
 * back stack entry, so it can only be reached from above that step. The two steps share the
 * password step's view model and its preferences helper.
 */
package com.talravia.dalvivio.features.authentication.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.AuthScreen
import app.auth.password.PasswordEntryScreen
import app.auth.password.PasswordMode
import app.auth.password.SetPassword
import app.verification.VerificationScreen
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import authcallbacks.AuthActivityCallback
import com.talravia.dalvivio.ui.theme.DalvivioAppTheme

/**
 * The sign-in flow's navigation host: "LoginScreen" draws the phone sign-in screen with the
 * activity's three callbacks, "PasswordScreen/{mode}/{subscriberId}" the password step it opens,
 * "VerificationScreen/{mode}" the one-time code step the password step opens once a code is sent.
 */
@Composable
fun AuthenticationContent(activity: AuthenticationActivity) {
    DalvivioAppTheme {
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = "LoginScreen") {
            composable("LoginScreen") {
                AuthScreen(
                    navController = navController,
                    onNavigateHome = AuthActivityCallback(activity, 0),
                    onAuthSuccess = AuthActivityCallback(activity, 1),
                    onBack = AuthActivityCallback(activity, 2)
                )
            }
            // A missing mode falls back to HAVE_PASSWORD, while a string that names no
            // PasswordMode makes valueOf throw. hiltViewModel() here scopes the view model to this
            // entry.
            composable("PasswordScreen/{mode}/{subscriberId}") { entry ->
                PasswordEntryScreen(
                    viewModel = hiltViewModel(),
                    mode = PasswordMode.valueOf(entry.arguments?.getString("mode") ?: PasswordMode.HAVE_PASSWORD.name),
                    subscriberId = entry.arguments?.getString("subscriberId"),
                    onBack = { navController.popBackStack() },
                    onAuthSuccess = AuthActivityCallback(activity, 1),
                    onPinGenerated = { navController.navigate("VerificationScreen/${entry.arguments?.getString("mode")}") }
                )
            }
            composable("VerificationScreen/{mode}") { entry ->
                // The code step uses the password step's view model, which asked for the code and
                // keeps the number and the new password.
                val passwordEntry = remember(entry) { navController.getBackStackEntry("PasswordScreen/{mode}/{subscriberId}") }
                // Passing that entry returns the instance the password step already created rather
                // than a new one.
                val viewModel: PasswordViewModel = hiltViewModel(passwordEntry)
                val mode = PasswordMode.valueOf(entry.arguments?.getString("mode") ?: PasswordMode.HAVE_PASSWORD.name)
                val state = viewModel.state
                // A token stored since the step opened means the code was verified; the check runs on
                // every change of the view model's state, so a request that loads and stops between
                // two frames is not missed.
                val tokenBefore = remember(entry) { viewModel.preferencesHelper.authToken }
                // While loading, the token reads as null, so a token saved mid-request only counts
                // after loading stops.
                val token = viewModel.preferencesHelper.authToken.takeIf { !state.value.loading }
                // For example, if there was no token when the step opened and one is saved after
                // loading, this gives true. A token already saved before the step equals
                // tokenBefore and never counts.
                val verified = token != null && token != tokenBefore
                // This is null until a change-password request answers; as an effect key, its
                // arrival reruns the effect.
                val response = state.value.changePassword
                // Verified: a new password is then set for the verified user, and the user is in
                // once it is set; a code for an account with a password signs in directly.
                LaunchedEffect(verified, response) {
                    if (!verified) return@LaunchedEffect
                    // Only the exact result "success" signs in; any other result leaves the user
                    // on this step.
                    if (mode == PasswordMode.HAVE_PASSWORD || response?.result == "success") {
                        AuthActivityCallback(activity, 1).invoke()
                    } else if (response == null) {
                        // This is sent while no response is held; the answer then reruns the
                        // effect through the success branch.
                        viewModel.sendEvent(SetPassword(viewModel.preferencesHelper.getUser()?.id.toString()))
                    }
                }
                // The saved phone number goes in as email, phone and token stay empty, and code is
                // read from activity.smsDetector at each recomposition.
                VerificationScreen(
                    passwordViewModel = viewModel,
                    length = 4,
                    index = 30,
                    onBackClick = { navController.popBackStack() },
                    email = viewModel.preferencesHelper.getPhoneNumber() ?: "",
                    phone = "",
                    code = activity.smsDetector.c.value,
                    token = "",
                    isResendEnabled = true
                )
            }
        }
    }
}
