/*
 * Builds the history activity's Compose content, hosting the screen in the app scaffold and
 * turning its callbacks into activity actions.
 */
package app.dispatch

import androidx.compose.runtime.Composable
import app.mlkit.ScaffoldComposables
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerActivity
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryActivity

fun userHistoryContent(activity: UserHistoryActivity): @Composable () -> Unit = {
    ScaffoldComposables.AppScaffold(null, null, null, null) {
        // Back finishes the activity, and a play request starts PlayerActivity with the chosen
        // ids, which keeps navigation out of the screen itself.
        UserHistoryScreen(
            onBackPressed = { activity.finish() },
            toPlayerScreen = { contentId, episodeId ->
                PlayerActivity.start(activity, contentId, episodeId)
            },
        )
    }
}
