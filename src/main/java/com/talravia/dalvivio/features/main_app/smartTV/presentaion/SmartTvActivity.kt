/*
 * Hilt-injected activity whose only UI is the SmartTvScreen composable, given the activity itself.
 */
package com.talravia.dalvivio.features.main_app.smartTV.presentaion

import com.talravia.dalvivio.HiltComponentActivity

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import sharescreen.SmartTvScreen

@AndroidEntryPoint
class SmartTvActivity : HiltComponentActivity(3){
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so Hilt injection is done before content is set.
        super.onCreate(savedInstanceState)
        setContent {
            SmartTvScreen(this)
        }
    }
}
