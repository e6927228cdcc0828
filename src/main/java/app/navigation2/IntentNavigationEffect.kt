/*
 * Runs as a suspend block and ignores the scope it is given; a null intent or one with no "id"
 * string does nothing, and "42" navigates to "DetailsScreen/42".
 */
package app.navigation2

import android.content.Intent
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * The main screen's effect, keyed on the intent's "id" extra (a tapped notification's content):
 * opens that content's details; an intent without the extra leaves the home on screen.
 */
class IntentNavigationEffect(
    val intent: Intent?,
    val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        intent?.getStringExtra("id")?.let { navController.navigate("DetailsScreen/$it") }
    }
}
