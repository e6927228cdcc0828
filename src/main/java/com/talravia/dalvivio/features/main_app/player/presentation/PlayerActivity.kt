/*
 * Full-screen player activity that reads the content id and episode id from the launching intent,
 * hides the system bars in sticky immersive mode, and shows the Platy1 composable with itself as
 * the navigation host. Back navigation depends on the task: when the player is the task root, it
 * opens MainActivity instead of leaving the app.
 */
package com.talravia.dalvivio.features.main_app.player.presentation

import com.talravia.dalvivio.HiltComponentActivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talravia.dalvivio.features.main_app.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.player.DalvivioPlayerView
import com.talravia.dalvivio.utils.networkMonitor.NetworkStateManager
import androidx.activity.compose.setContent

@AndroidEntryPoint
class PlayerActivity : HiltComponentActivity(0) {

    @Inject
    lateinit var preferences: NetworkStateManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing id extra becomes an empty string, while a missing episode id stays null.
        val contentId = this.intent?.getStringExtra("id")?:""
        val episodeId = this.intent?.getStringExtra("episode_id")
        val isFilm = this.intent?.getBooleanExtra("isFilm", false) ?: false

        DalvivioPlayerView(this)

        // Sticky immersive mode lets a swipe reveal the bars temporarily, after which they hide
        // again; FULLSCREEN hides the status bar and HIDE_NAVIGATION hides the navigation bar.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)

        setContent {
                Platy1(
                    id = contentId,
                    episodeId = episodeId,
                    nav = this
                )

        }
    }


    override fun onBackPressed() {
        // Check if the current activity is the root activity
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TOP reuses an existing MainActivity in the task and
            // removes the activities above it.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            // Finishing keeps the player from staying behind MainActivity in the back stack.
            finish()
        } else {
            // Call the default behavior when the activity is not the root activity
            super.onBackPressed()
        }
    }


    companion object {
         const val defaultFlag = 0
    }
}
