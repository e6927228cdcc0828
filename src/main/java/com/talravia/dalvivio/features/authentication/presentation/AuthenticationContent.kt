package com.talravia.dalvivio.features.authentication.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.AuthScreen
import app.auth.password.PasswordEntryScreen
import app.auth.password.PasswordMode
import androidx.hilt.navigation.compose.hiltViewModel
import authcallbacks.AuthActivityCallback
import com.talravia.dalvivio.ui.theme.DalvivioAppTheme

/**
 * The sign-in flow's navigation host: "LoginScreen" draws the phone sign-in screen with the
 * activity's three callbacks, "PasswordScreen/{mode}/{subscriberId}" the password step it opens.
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
            composable("PasswordScreen/{mode}/{subscriberId}") { entry ->
                PasswordEntryScreen(
                    viewModel = hiltViewModel(),
                    mode = PasswordMode.valueOf(entry.arguments?.getString("mode") ?: PasswordMode.HAVE_PASSWORD.name),
                    subscriberId = entry.arguments?.getString("subscriberId"),
                    onBack = { navController.popBackStack() },
                    onAuthSuccess = AuthActivityCallback(activity, 1)
                )
            }
        }
    }
}
