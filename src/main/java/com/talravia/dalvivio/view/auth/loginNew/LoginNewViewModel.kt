/*
 * Lists the login screen actions that a view model implementation must handle.
 */
package com.talravia.dalvivio.view.auth.loginNew

interface LoginNewViewModel {
    fun verifyPhone(geoLocation: String)
    fun forgotPassword()
    fun loginNewPhone(geoLocation: String)
    fun loginNew()
}
