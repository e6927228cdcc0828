/*
 * Callback the profile view model uses to make the screen refresh.
 */
package com.talravia.dalvivio.view.more.profile

interface ProfileNavigator {
    fun updateUserData()
}
