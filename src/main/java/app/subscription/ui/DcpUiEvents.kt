/*
 * Dispatches one side effect of the operator flow to navigation, the back callback or a toast. The
 * body is serialized with Gson and passed through Uri.encode, so characters such as "/" stay
 * inside one route segment.
 */
package app.subscription.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.navigation.NavHostController
import app.mvi.ErrorMessageEffect
import com.google.gson.Gson
import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Side effects of the operator flow: a cancelled number opens the carrier-billing web page with
 * its request as JSON in "navigation_data", an active one leaves the packages screen, and an
 * error shows its message.
 */
fun handleDcpUiEvent(
    event: ViewSideEffect,
    onBackPressed: () -> Unit,
    navController: NavHostController,
    context: Context
) {
    // The when has no else branch, so any other effect is ignored; a null error message shows no
    // toast.
    when (event) {
        is ToSubscriptionWebView ->
            navController.navigate(
                // Route of SubscriptionDataDestination (the carrier-billing web page).
                "SubscriptionDataScreen/" + Uri.encode(Gson().toJson(event.body))
            )
        SubscriptionActive -> onBackPressed()
        is ErrorMessageEffect ->
            event.message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
}
