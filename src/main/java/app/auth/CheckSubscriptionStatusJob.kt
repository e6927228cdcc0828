/*
 * Sends a subscription status request through the view model's repository API service and returns
 * its possibly null response; the phone number goes in as subscriberId, along with the location.
 */
package app.auth

import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest
import com.talravia.dalvivio.features.subscription.data.responses.CheckUserSubscriptionStatusResponse

suspend fun checkSubscriptionStatusJob(
    viewModel: AuthViewModel, phoneNumber: String, geoLocation: String
): CheckUserSubscriptionStatusResponse? {
    val request = CheckUserSubscriptionStatusRequest(
        subscriberId = phoneNumber,
        geoLocation = geoLocation
    )
    return viewModel.authRepository.apiService.checkUserSubscriptionStatus(request)
}
