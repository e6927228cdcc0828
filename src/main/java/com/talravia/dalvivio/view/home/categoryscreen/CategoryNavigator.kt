/*
 * Callbacks the category view models use for errors and clicks.
 */
package com.talravia.dalvivio.view.home.categoryscreen

interface CategoryNavigator {

    fun onErrorOccoured()

    fun onSettingClick()

    fun tryAgainOnClick()
}
