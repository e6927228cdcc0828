/*
 * Hosts GooglePayFragment in a screen that slides up over the calling activity. The fragment is
 * wired back to this activity through SubscriptionCommunicator so that it can ask for sign-in. The
 * close button just finishes the screen, and start is the entry point that plays the matching
 * slide-up animation.
 */
package com.talravia.dalvivio.view.subscriptionNew.google_pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.databinding.ActivityPayByGoogleBinding
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionCommunicator
import com.talravia.dalvivio.view.subscriptionNew.googlePayPackage.GooglePayFragment

class PayByGoogleActivity: BaseActivity<ActivityPayByGoogleBinding>(), SubscriptionCommunicator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment(GooglePayFragment().apply {
            // The fragment gets this activity as its communicator before it is added, so its
            // openAuthBridge calls land here.
            attachCommunicator(this@PayByGoogleActivity)
        })
        dataBinding.closeBtn.setOnClickListener { finish() }
    }

    override fun openAuthBridge() {
        // Request code 225 tags the sign-in screen's result when it returns to this activity.
        startActivityForResult(Intent(this, LoginNewPhoneActivity::class.java), 225)
        overridePendingTransition(R.anim.slide_up, R.anim.no_change)
    }

    companion object {
        fun start(context: Activity) {
            context.startActivity(Intent(context, PayByGoogleActivity::class.java))
            context.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
    }

    override fun resourceId(): Int = R.layout.activity_pay_by_google

}
