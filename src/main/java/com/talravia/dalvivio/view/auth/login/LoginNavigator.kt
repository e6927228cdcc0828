/*
 * Lets LoginViewModel drive the login screen: errors, phone fill, navigation and device reporting.
 */
package com.talravia.dalvivio.view.auth.login

import com.talravia.dalvivio.commons.BaseNavigator

interface LoginNavigator : BaseNavigator {

    fun userLoginError(errorMessage: String)

    fun onPhoneNumberDetected(phoneNumber: String)

    fun openMainActivity()

    fun sendNotificationData()

}
