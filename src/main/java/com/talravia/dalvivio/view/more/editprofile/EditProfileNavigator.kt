/*
 * Lets the edit-profile view model report whether a save succeeded or failed.
 */
package com.talravia.dalvivio.view.more.editprofile

interface EditProfileNavigator {
    fun onSuccess()

    fun onFailure(error: String)
}
