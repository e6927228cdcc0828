package com.talravia.dalvivio.features.authentication.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.AuthScreen
import authcallbacks.AuthActivityCallback
import com.talravia.dalvivio.ui.theme.DalvivioAppTheme

/**
 * The sign-in flow's navigation host; its one route, "LoginScreen", draws the phone sign-in
 * screen with the activity's three callbacks.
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
        }
    }
}
