package com.talravia.dalvivio.features.subscription.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import peldalio.PeldaLioViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PeldaLioActivity : AppCompatActivity() {

    private val viewModel: PeldaLioViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            PeldaLioScreen()
        }
    }


}
