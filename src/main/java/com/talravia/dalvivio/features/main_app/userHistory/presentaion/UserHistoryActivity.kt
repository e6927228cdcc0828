package com.talravia.dalvivio.features.main_app.userHistory.presentaion

import com.talravia.dalvivio.HiltComponentActivity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import app.dispatch.UserHistoryScreen
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserHistoryActivity : HiltComponentActivity(4) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drawing behind the system bars means the screen content must apply its own insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            // A surface container using the 'background' color from the theme
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                // The surface fills the window so the theme background shows behind the whole
                // screen.
                // Back closes the activity; a row opens the player on its content and episode.
                UserHistoryScreen(
                    onBackPressed = { finish() },
                    toPlayerScreen = { contentId, episodeId ->
                        startActivity(Intent(this, PlayerActivity::class.java).putExtra("id", contentId).putExtra("episode_id", episodeId))
                    },
                )
            }
        }
    }
}
