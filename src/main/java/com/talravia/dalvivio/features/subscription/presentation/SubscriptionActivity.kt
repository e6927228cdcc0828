package com.talravia.dalvivio.features.subscription.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.talravia.dalvivio.domain.PreferencesHelper
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.auth.VerifyPhoneScreen
import com.talravia.dalvivio.HiltAppCompatActivity
import com.talravia.dalvivio.utils.extensions.restartApp

@AndroidEntryPoint
class SubscriptionActivity : HiltAppCompatActivity(12) {


    @Inject
    lateinit var preferencesHelper: PreferencesHelper




    companion object {
        val viewIntent = Intent(Intent.ACTION_VIEW)
    }


    @Composable
    fun SubscriptionContent(
        phoneNumber: String?,
        countryCode: String?,
        navController: NavHostController
    ) {

        Box(modifier = Modifier.fillMaxSize()  ) {
            // The phone verification screen picks the country and number itself; it exits by
            // restarting the app.
            VerifyPhoneScreen(
                navController = navController,
                callbacks = { restartApp() }
            )
        }
    }



    @Composable
    fun SubscriptionOptionsContent(navController: NavHostController) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The packages screen with its own navigation: operator billing and Google Play.
            DcpPackagesListScreen(preferencesHelper)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only the SMS consent request is handled. Other request codes are ignored.
            SMS_CONSENT_REQUEST -> {
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    // تم الموافقة، استخرج رسالة الـ SMS من البيانات المرجعة
                    val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // All digits in the message are joined, so "Code 1234, valid 5 min" gives
                    // "12345".
                    message?.let {
                        // استخراج الأرقام فقط من نص الرسالة
                        val otpCode: String = it.filter { msgChar -> msgChar.isDigit() }
                    }
                }
            }
        }
    }

    // رمز الطلب الخاص بموافقة رسائل الـ SMS
    private val SMS_CONSENT_REQUEST = 1462


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read once at creation and handed to the main destination, even if the stored number
        // changes later; its phone screen asks for the number again.
        val phoneNumber = preferencesHelper.getPhoneNumber()



        setContent {
            val navController = rememberNavController()

            NavHost(
                navController = navController,
                startDestination = "options"
            ) {
                composable("main") {
                    // The country code is fixed here rather than read from preferences.
                    SubscriptionContent(phoneNumber, "966", navController)
                }

                composable("options") {
                    SubscriptionOptionsContent(navController)
                }

                composable("terms") { }
                composable("verification") { }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
