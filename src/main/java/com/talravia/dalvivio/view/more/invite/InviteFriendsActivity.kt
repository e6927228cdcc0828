/*
 * When the invite button is tapped, this screen shows a loading indicator and asks the API for an
 * invitation link for the stored subscriber id and this device's Android ID. It then passes the
 * returned payload as plain text to the system share chooser. Dependencies are injected in
 * onCreate, before either click listener can run.
 */
package com.talravia.dalvivio.view.more.invite

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.ImageView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.ActivityInviteFriendsBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class InviteFriendsActivity : BaseActivity<ActivityInviteFriendsBinding>() {

    override fun resourceId() = R.layout.activity_invite_friends

    @Inject
    lateinit var api: DalvivioAPI


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the invite click handler reads the lateinit api field,
        // which would throw UninitializedPropertyAccessException if it were still unset.
        DalvivioApp.appComponent.inject(this)
        findViewById<ImageView>(R.id.back)!!.setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.inviteUserBtn)!!.setOnClickListener {
            showLoading()
            val userId = AppPreferencesHelper(this).getSubscriberId()
            // ANDROID_ID is read from the secure settings and sent with the subscriber id, so the
            // request names both the user and the device.
            val deviceId = Settings.Secure.getString(baseContext.getContentResolver(), Settings.Secure.ANDROID_ID)
            // The request runs on the io scheduler and both callbacks are delivered on the main
            // thread, where hideLoading and startActivity have to run.
            api.generateInvitationLink(userId, deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate {
                    }
                    .subscribe(
                            { response ->
                                hideLoading()
                                try {
                                    val text = response.payload
                                    // The share intent sends the payload as EXTRA_TEXT with the
                                    // app name as subject. Wrapping it in createChooser makes the
                                    // system show a picker titled with share_via instead of
                                    // opening a default app.
                                    val shareIntent = Intent(Intent.ACTION_SEND)
                                    shareIntent.type = "text/plain"
                                    val subject = getString(R.string.app_name)
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)))
                                } catch (ex: Exception) {
                                }
                            },
                            { error ->
                                error.printStackTrace()
                                // The error path also hides the loading indicator, so it does not
                                // stay on screen after a failed request.
                                hideLoading()
                            }
                    )
        }
    }
}
