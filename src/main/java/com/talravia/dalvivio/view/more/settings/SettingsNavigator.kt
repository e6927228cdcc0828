/*
 * Callbacks the settings view model invokes to request login, report errors and signal
 * subscription and account outcomes.
 */
package com.talravia.dalvivio.view.more.settings

interface SettingsNavigator {
    fun openLogin()
    fun onError(errorMessage: String)
    fun onCancelCodeSent(isChange: Boolean)
    fun onOTPSendSuccess()
    fun onSubscriptionCancelled()
    fun showDeleteConfirm()
    fun deleteAfterUnsubscribe()
    fun changePaymentPlan()
}
