/*
 * Lets the user pair a smart TV by typing a pin code, which is sent to the API together with the
 * stored subscriber id. The response status decides whether to confirm and close or to ask again
 * for a valid pin. onCreate injects the API before wiring the buttons. The loading indicator is
 * shown before the request and hidden in both outcome callbacks.
 */
package com.talravia.dalvivio.view.smartTv

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.base.myToastWithClick
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.ActivitySmartTvBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SmartTvActivity : BaseActivity<ActivitySmartTvBinding>() {
    override fun resourceId(): Int {
        return R.layout.activity_smart_tv
    }
    @Inject
    lateinit var api: DalvivioAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any click can reach api, which is lateinit and would throw if
        // read before it is injected.
        DalvivioApp.appComponent?.inject(this)
        findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.connect).setOnClickListener {
            // An empty field is rejected locally with the same pin-code toast that a failed
            // pairing shows.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.tvCode).text.toString())) {
                showLoading()
                api.connectSmartTv(
                    SmartBody(
                        findViewById<EditText>(R.id.tvCode).text.toString(),
                        AppPreferencesHelper(this).getSubscriberId()
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate {

                    }.doOnError {
                        // On error this toast runs before the subscribe error callback, which then
                        // prints the trace and hides loading.
                        myToast(it.message ?: getString(R.string.error))
                    }
                    .subscribe(
                        {
                            hideLoading()
                            // status_code is compared as the string "200", and any other value,
                            // e.g. "404", is treated as a wrong pin.
                            if (it.status_code == "200") {
                                myToastWithClick(getString(R.string.connectedSuccefully),false,{ dialog ->
                                    dialog.dismiss()
                                    // Dismissing the confirmation dialog also finishes the
                                    // activity.
                                    finish()
                                })
                            } else {
                                myToast(getString(R.string.enter_a_valid_pin_code))
                            }
                        },
                        {
                            it.printStackTrace()
                            hideLoading()
                        }
                    )
            } else {
                myToast(getString(R.string.enter_a_valid_pin_code))
            }
        }
    }
    data class SmartBody(
        val pinCode: String,
        val subscriberId: String
    )
}
