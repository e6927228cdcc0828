/*
 * Hosts PeldaLioScreen as the whole content of a Hilt-injected activity, composed once the base
 * onCreate has run.
 */
package com.talravia.dalvivio.features.subscription.presentation

import com.talravia.dalvivio.HiltAppCompatActivity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import peldalio.PeldaLioViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PeldaLioActivity : HiltAppCompatActivity(11) {

    private val viewModel: PeldaLioViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setContent comes after super.onCreate, so the base activity's setup is done before
        // anything is composed.
        setContent {
            PeldaLioScreen()
        }
    }


}
