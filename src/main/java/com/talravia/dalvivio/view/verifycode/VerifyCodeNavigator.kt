/*
 * Callbacks through which the verify-code view model reports outcomes and navigation requests to
 * its screen.
 */
package com.talravia.dalvivio.view.verifycode

interface VerifyCodeNavigator {
    fun onError(errorMessage: String)
    fun onOTPSendSuccess()
    fun onSubscriptionCancelled()
    fun onVerifyCancelSuccess()
    fun openLogin()
    fun changePaymentPlan()
    fun deleteAfterUnsubscribe()
}
