/*
 * Hosts the subscription purchase screen and swaps payment controllers in as tabs are picked,
 * giving each one this activity as its SubscriptionCommunicator. onCreate sets the stored
 * language, then getArgs reads the user's country and the intent extras, and then setupView uses
 * them. This order matters, because setupView reads afterVerify and state. openAuthBridge starts
 * the login screen for a result with request code 225. onActivityResult then closes this screen
 * with RESULT_OK only when that login succeeded and a bundle is already stored in preferences.
 */
package com.talravia.dalvivio.view.subscriptionNew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.commons.LocaleUtils
import com.talravia.dalvivio.commons.extensions.loadImage
import com.talravia.dalvivio.data.api.entities.PaymentPackageBackgroundImageDTO
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.ActivitySubscriptionBinding
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.more.bundles.BundlesFragment
import com.talravia.dalvivio.view.more.bundles.states.SubscriptionState
import com.talravia.dalvivio.view.more.bundles.states.TunisiaState
import com.talravia.dalvivio.view.subscriptionNew.creditCard.CreditCardFragment
import com.talravia.dalvivio.view.subscriptionNew.googlePayPackage.GooglePayFragment
import com.talravia.dalvivio.view.subscriptionNew.google_pay.PayByGoogleActivity
import com.talravia.dalvivio.view.subscriptionNew.phone_pay.SubscribeByPhoneActivity
import com.bluelinelabs.conductor.RouterTransaction
import com.google.android.material.tabs.TabLayout

class SubscriptionActivity : BaseActivity<ActivitySubscriptionBinding>(),
    TabLayout.OnTabSelectedListener, SubscriptionCommunicator {

    lateinit var pref: AppPreferencesHelper

    private var afterVerify: Boolean = false

    /**
     * Setting a value loads its backgroundImage into horizontal and its logo into threeMonthsFree,
     * skipping whichever one is null; assigning null only stores it and leaves the current images
     * as they are.
     */
    var paymentPackageBackgroundImageDTO: PaymentPackageBackgroundImageDTO? = null
    set(value) {
        field = value

        if (field != null){
            value?.let {
                if (value.backgroundImage != null) {
                    dataBinding.horizontal.loadImage(value.backgroundImage!!)
                }

                if (value.logo != null) {
                    dataBinding.threeMonthsFree.loadImage(value.logo!!)
                }
            }
        }
    }

    override fun resourceId(): Int {
        return R.layout.activity_subscription
    }

    /**
     * Either TunisiaState or null, as chosen in getArgs; it decides which screen the pay-by-phone
     * button opens and what setupView shows first.
     */
    private var state: SubscriptionState? = null

    // invite token
    var inviteToken: String = ""

    /**
     * The language is changed before super.onCreate so that resources loaded during the base class
     * setup already use the user's language.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        pref = AppPreferencesHelper(this)
        LocaleUtils.changeLang(this, pref.userLanguage)
        super.onCreate(savedInstanceState)

        // get params
        getArgs()

        // setup ui
        setupView()

        // all clicks
        clicks()
    }

    private fun clicks() {
        dataBinding.closeBtn.setOnClickListener {
            finish()
        }

        // Users in the Tunisia state go to PayByGoogleActivity; everyone else goes to
        // SubscribeByPhoneActivity.
        dataBinding.payByPhoneBtn.setOnClickListener {
            if (state is TunisiaState){
                PayByGoogleActivity.start(this)
            }else {
                SubscribeByPhoneActivity.start(this)
            }
        }

        // Clears every stored preference, opens login with the "logout" flag set to true, and
        // finishes this screen.
        dataBinding.logout.setOnClickListener {
            pref.clear()
            startActivity(Intent(this, LoginNewPhoneActivity::class.java).putExtra("logout", true))
            finish()
        }
    }

    /**
     * When launched after verification (afterVerify true), the close button is hidden and logout
     * is shown; otherwise it is the other way round.
     */
    private fun setupView() {
        // toolbars
        dataBinding.closeBtn.visibility = if (!afterVerify) View.VISIBLE else View.GONE
        dataBinding.logout.visibility = if (afterVerify) View.VISIBLE else View.GONE
        findViewById<TabLayout>(R.id.tabs)!!.addOnTabSelectedListener(this)

        // setup view according to state ( subscriptionNew )
        state?.let {
            if (it is TunisiaState) it.setup(this)
            else {
                val x = GooglePayFragment()
                x.attachCommunicator(this)
                addFragment(x)
            }
        } ?: run {
            val x = GooglePayFragment()
            x.attachCommunicator(this)
            addFragment(x)
        }

    }

    /**
     * The match is an exact string compare, so any other country name, or none, leaves state null.
     * Without extras, inviteToken stays "" and afterVerify stays false.
     */
    private fun getArgs() {
        // users in Tunisia get their own subscription state
        state = if (pref.countryName == "Tunisia") TunisiaState()
        else null

        intent?.extras?.let {
            inviteToken = it.getString("inviteToken", "") ?: ""
            afterVerify = it.getBoolean(ARG_AFTER_VERIFY, false)
        }
    }

    override fun getRootController(): RouterTransaction {
        val transaction = RouterTransaction.with(BundlesFragment())
        return transaction
    }

    /**
     * Reselecting a tab adds a fresh controller, the same as a first selection: 0 is Google Pay, 1
     * is credit card, 2 is bundles, and any other position does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            2 -> {
                val x = BundlesFragment()
                x.attachCommunicator(this)
                addFragment(x)
            }

            1 -> {
                val x = CreditCardFragment()
                x.attachCommunicator(this)
                addFragment(x)
            }

            0 -> {
                val x = GooglePayFragment()
                x.attachCommunicator(this)
                addFragment(x)
            }

            else -> {
                // nothing
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when(tab?.position) {
            2 -> {
                val x = BundlesFragment()
                x.attachCommunicator(this)
                addFragment(x)
            }

            1 -> {
                val x = CreditCardFragment()
                x.attachCommunicator(this)
                addFragment(x)
            }

            0 -> {
                val x = GooglePayFragment()
                x.attachCommunicator(this)
                addFragment(x)
            }

            else -> {
                // nothing
            }
        }
    }

    /**
     * Sets BundlesFragment as the router root only when there is none yet, so calling this again
     * keeps the existing stack.
     */
    fun openHomeScreen() {
        val rootTransaction = getRootController()
        if (!router.hasRootController()) {
            // Means that this is the RootController of the Activity.
            router.setRoot(rootTransaction)
        }
    }

    override fun openAuthBridge() {
        startActivityForResult(Intent(this, LoginNewPhoneActivity::class.java), 225)
        overridePendingTransition(R.anim.slide_up, R.anim.no_change)
    }

    /**
     * Back closes the whole activity rather than popping any added controller.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Finishes only when all of these hold: request 225, RESULT_OK, non-null data, a "type" extra
     * equal to "loginSuccess", and a non-null pref.bundle. In every other case this screen stays
     * open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // if the login succeeded
        if (requestCode == 225 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.extras?.getString("type","") == "loginSuccess") {
                val userPackages = pref.bundle
                if (userPackages != null){
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
        }
    }

    companion object {
        private const val ARG_AFTER_VERIFY = "ARG_AFTER_VERIFY"

        /**
         * This is the only launcher here that sets ARG_AFTER_VERIFY, which switches the toolbar to
         * show logout instead of close.
         */
        fun startAfterVerification(context: Context) {
            val i = Intent(context, SubscriptionActivity::class.java)
            i.putExtra(ARG_AFTER_VERIFY, true)
            context.startActivity(i)
        }
    }

}
