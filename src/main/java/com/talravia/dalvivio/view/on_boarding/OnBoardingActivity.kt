/*
 * Shows the onboarding pages in a snapping RecyclerView with a page indicator and leads the user
 * to login. Both the continue button and each page's close button end in startLogin, which records
 * that onboarding was seen, opens the login screen and finishes this activity. The continue
 * button's visibility follows the adapter's scroll callback, which is true while the last page
 * shows. The companion holds a launcher and full-screen toggles usable on any Activity.
 */
package com.talravia.dalvivio.view.on_boarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearSnapHelper
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.ActivityOnBoardingBinding
import com.talravia.dalvivio.tracking.AdjustTracking
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity

class OnBoardingActivity : AppCompatActivity() {

    /**
     * Created on first use, which is in startLogin.
     */
    private val pref by lazy { AppPreferencesHelper(this) }
    private val ui by lazy { ActivityOnBoardingBinding.inflate(LayoutInflater.from(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)
        setupRecyclerView()
        ui.continueBtn.setOnClickListener {
            // Only this path tracks the tutorial; a page's close button calls startLogin without
            // it.
            AdjustTracking.trackTutorials()
            startLogin()
        }
    }

    private fun setupRecyclerView() {
        val adapter = OnBoardingAdapter(this, ::startLogin) {
            ui.continueBtn.isVisible = it
        }

        ui.rv.adapter = adapter

        // attach the page indicator
        ui.recyclerViewIndicator.setRecyclerView(ui.rv)
        // attach the snapHelper
        LinearSnapHelper().attachToRecyclerView(ui.rv)
    }

    private fun startLogin() {
        // change preference to don't show on boarding again
        pref.setOnBoardingVisibility(false)
        startActivity(Intent(this, LoginNewPhoneActivity::class.java))
        // Finishing removes onboarding from the back stack, so pressing back on the login screen
        // does not return here.
        finish()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, OnBoardingActivity::class.java))
        }

        fun Activity.enableFullScreen() {
            // requestWindowFeature must run before the activity sets its content view, so this
            // must be called before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }

        fun Activity.disableFullScreen() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.show(WindowInsets.Type.statusBars())
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }
}
