// Stand-in for the Adjust SDK, which no registry serves: the callback types of its config.
// Nothing is sent, so the stand-in never calls these.
package com.adjust.sdk

import android.net.Uri

class AdjustAttribution
class AdjustEventSuccess(val eventToken: String?)
class AdjustEventFailure(val message: String?)
class AdjustSessionSuccess
class AdjustSessionFailure

fun interface OnAttributionChangedListener { fun onAttributionChanged(attribution: AdjustAttribution) }
fun interface OnEventTrackingSucceededListener { fun onFinishedEventTrackingSucceeded(eventSuccessResponseData: AdjustEventSuccess) }
fun interface OnEventTrackingFailedListener { fun onFinishedEventTrackingFailed(eventFailureResponseData: AdjustEventFailure) }
fun interface OnSessionTrackingSucceededListener { fun onFinishedSessionTrackingSucceeded(sessionSuccessResponseData: AdjustSessionSuccess) }
fun interface OnSessionTrackingFailedListener { fun onFinishedSessionTrackingFailed(failureResponseData: AdjustSessionFailure) }

/** Returns whether the SDK may open the deferred deep link itself. */
fun interface OnDeeplinkResponseListener { fun launchReceivedDeeplink(deeplink: Uri?): Boolean }

fun interface OnDeviceIdsRead { fun onGoogleAdIdRead(googleAdId: String?) }
