/*
 * Callbacks through which the view model reports a password change's outcome.
 */
package com.talravia.dalvivio.view.more.changepassword

interface ChangePasswordNavigator {
    fun onSuccess()
    fun onFailure(error: String)
}
