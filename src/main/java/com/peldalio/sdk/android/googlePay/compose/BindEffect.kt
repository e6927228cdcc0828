/*
 * Binds a GooglePayLauncher to the host activity's fragment manager and the current lifecycle
 * owner from inside a composable. LaunchedEffect calls bind again whenever the launcher, owner or
 * context changes.
 */
package com.peldalio.sdk.android.googlePay.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.peldalio.sdk.android.googlePay.GooglePayLauncher

@Composable
internal fun BindEffect(
    googlePayLauncher: GooglePayLauncher
) {
    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current
    LaunchedEffect(googlePayLauncher, owner, context) {
        googlePayLauncher.bind(
            fragmentManager = (context as FragmentActivity).supportFragmentManager,
            lifecycle = owner.lifecycle,
            lifecycleScope = owner.lifecycleScope
        )
    }
}
