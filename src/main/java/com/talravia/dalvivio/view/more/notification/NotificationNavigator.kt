/*
 * Screen callbacks, registered with the view model, for login, bundles and failures.
 */
package com.talravia.dalvivio.view.more.notification

interface NotificationNavigator {
    fun openLogin()
    fun openBundle()
    fun onFailure(error:String)
}
