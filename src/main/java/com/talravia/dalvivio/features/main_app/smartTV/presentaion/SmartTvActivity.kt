package com.talravia.dalvivio.features.main_app.smartTV.presentaion

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import sharescreen.SmartTvScreen

@AndroidEntryPoint
class SmartTvActivity :ComponentActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The screen gets the activity itself, so it can reach the activity's context and
            // lifecycle.
            SmartTvScreen(this)
        }
    }
}
