/*
 * Creates a GooglePayLauncher for Compose, keyed on the current context, without binding it to any
 * lifecycle.
 */
@file:JvmName("GooglePayLauncherKt")

package com.peldalio.sdk.android.googlePay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberGooglePayLauncher(
    resultCallback: GooglePayResultCallback,
): GooglePayLauncher {
    val context = LocalContext.current
    return remember(context) {
        GooglePayLauncher(applicationContext = context.applicationContext, resultCallback = resultCallback)
    }
}
