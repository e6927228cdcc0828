/*
 * Hands a NavController to the implementer; MainActivity keeps it for search navigation.
 */
package com.talravia.dalvivio.view.main

import androidx.navigation.NavController

interface MainNavigator {

    public fun setNav(navController: NavController)


}
