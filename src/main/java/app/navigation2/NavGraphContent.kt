/*
 * Content for the remaining navigation destinations, chosen by kind. Each branch shows one screen
 * composable with the nav controller, and some branches also pass a NavLambdaWrapper or
 * NavControllerAction with its own kind number. Only kind 2 reads route arguments: it decodes the
 * "navigation_data" JSON string into a NavigationDataModel with Gson before showing category
 * details. Any kind of 6 or above shows the favourites screen that takes only the controller.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.navigation.NavBackStackEntry
import app.navigation.NavHostController
import app.navigation.NavLambdaWrapper
import app.navigation.NavControllerAction
import app.search.SearchErrorScreen
import app.categorydetails.CategoryDetailsScreens
import app.changepassword.ChangePasswordContent
import editprofile.EditProfileComposables
import app.ui.favorites.FavouritesScreen
import app.reels.ui.ReelsScreenKt
import favorites.ui.FavoritesScreenKt
import app.json.JsonHelper
import app.navdata.NavigationDataModel

class NavGraphContent(
    val navController: NavHostController,
    val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int,
    ) {
        when (kind) {
            0 -> ChangePasswordContent.show(null, navController, p3, 64)
            1 -> EditProfileComposables.show(null, navController, p3, 64)
            2 -> {
                val bundle = p2.arguments()
                val navigationDataJson = bundle?.getString("navigation_data")
                val navigationData: NavigationDataModel? =
                    if (navigationDataJson != null) {
                        // Malformed JSON is caught and becomes null, just like a missing key, so
                        // category details still renders, only without data.
                        try {
                            JsonHelper.gson.fromJson(
                                navigationDataJson,
                                NavigationDataModel::class.java
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                CategoryDetailsScreens.show(
                    navController,
                    navigationData,
                    null,
                    NavLambdaWrapper(navController, 6),
                    null,
                    p3,
                    8
                )
            }
            // The wrapper kinds 6 to 9 used by these screens are all different, so each screen's
            // callback does its own navigation.
            3 -> SearchErrorScreen.show(null, NavLambdaWrapper(navController, 7), p3, 0)
            4 -> ReelsScreenKt.show(null, NavLambdaWrapper(navController, 8), p3, 0)
            5 -> FavoritesScreenKt.show(
                null,
                NavLambdaWrapper(navController, 9),
                NavControllerAction(navController, 3),
                p3,
                0
            )
            else -> FavouritesScreen.show(navController, p3, 8)
        }
    }
}
