/*
 * Navigation and device-reporting calls SplashActivity hands SplashViewModel through setNavigator.
 */
package com.talravia.dalvivio.view.splash

interface SplashNavigator {
    fun openMain()
    fun openLogin()
    fun sendNotificationData()
}
