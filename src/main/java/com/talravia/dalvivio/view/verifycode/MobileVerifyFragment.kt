/*
 * Screen where the user enters a PIN to confirm cancelling a subscription; it reacts to the view
 * model's outcomes through VerifyCodeNavigator callbacks. onCreateView injects dependencies,
 * inflates the binding and registers this fragment as the view model's navigator. It then wires
 * the confirm and resend buttons and a 60-second countdown that hides resend until it ends.
 * Loading state from the view model drives MainActivity's loading indicator, so the host must be
 * MainActivity. headerText is copied once in initUI and must be set before the view is created;
 * isSettingScreen and purposeOfCancellation are read at each click.
 */
package com.talravia.dalvivio.view.verifycode

import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.StateHolder
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.databinding.MobileVerifyScreenBinding
import com.talravia.dalvivio.payment.ToastMaker
import com.talravia.dalvivio.tracking.AdjustTracking
import com.talravia.dalvivio.view.auth.tutorial.screens.TutorialActivity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.bundles.BundlesFragment
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import javax.inject.Inject

class MobileVerifyFragment : BaseController()
        , VerifyCodeNavigator {
    private lateinit var binding: MobileVerifyScreenBinding
    /**
     * When true and the purpose is CHANGE_PLAN or CANCEL, confirm passes purposeOfCancellation to
     * the view model; otherwise it uses the call without a purpose.
     */
    var isSettingScreen = false
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VerifyCodeViewModel>
    @Inject
    lateinit var verifyCodeViewModel: VerifyCodeViewModel
    /**
     * Created and started in initUI; each resend click starts it again.
     */
    private var countDownTimer: CountDownTimer? = null
    var purposeOfCancellation =
        VerifyCodeViewModel.CancelSubscribePurpose.CANCEL
    var headerText = ""
    override fun getLayout() = R.layout.mobile_verify_screen

    /**
     * Does nothing when the fragment is detached, because context is null then.
     */
    override fun openLogin() {
        context?.let {ctx ->
            val intent = TutorialActivity.newIntent(ctx)
            intent.putExtra("from", "loggedIn")
            ctx.startActivity(intent)
        }
    }

    /**
     * Pops this screen first, then pushes BundlesFragment; the cast requires MainActivity as host.
     */
    override fun changePaymentPlan() {
        activity?.onBackPressed()
        (activity as MainActivity).addFragment(BundlesFragment())
    }

    override fun onError(errorMessage: String) {
        activity?.let { ctx ->
            MaterialDialog(ctx).apply {
                title(text = ctx.getString(R.string.error))
                message(text = errorMessage)
                positiveButton(R.string.ok) {
                    this.dismiss()
                }
            }.show()
        }
    }

    override fun onOTPSendSuccess() {
    }

    /**
     * finishAffinity closes every activity in this task beneath the new MainActivity, so back
     * cannot return to the cancel flow.
     */
    override fun onSubscriptionCancelled() {
        activity?.let {
            ToastMaker.displayLongToast(it, getString(R.string.subscribe_cancelled))
        }
        startActivity(Intent(activity, MainActivity::class.java))
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
        activity?.finishAffinity()
    }

    /**
     * Leaves this screen before asking the view model to delete the account.
     */
    override fun deleteAfterUnsubscribe() {
        activity?.onBackPressed()
        verifyCodeViewModel.deleteAccount()
    }

    /**
     * Same flow as onSubscriptionCancelled, but it lands on SubscriptionActivity and then records
     * the unsubscribe with Adjust tracking.
     */
    override fun onVerifyCancelSuccess() {
        activity?.let {
            ToastMaker.displayLongToast(it, getString(R.string.subscribe_cancelled))
        }
        startActivity(Intent(activity, SubscriptionActivity::class.java))
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
        activity?.finishAffinity()
        AdjustTracking.trackDCBUnSub()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // Injection must run first, since verifyCodeViewModel is a lateinit field read a few lines
        // below.
        DalvivioApp.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        val view: View = binding.root
        setBindingVariable()
        initUI()
        // Any state other than LOADING hides the indicator, including errors and success.
        verifyCodeViewModel.stateHolderLiveData.observe(this,
            Observer { state ->
                if (state.state === StateHolder.STATE.LOADING) {
                    (activity as MainActivity).showLoading()
                } else {
                    (activity as MainActivity).hideLoading()
                }
            })
        return view
    }

    private fun setBindingVariable() {
        verifyCodeViewModel.setNavigator(this)
    }

    private fun initUI() {
        binding.backLayout.setOnClickListener { activity?.onBackPressed() }
        binding.confirmButton.setOnClickListener {
            // An empty or null PIN shows an inline error on the field instead of calling the view
            // model.
            if (binding.pinCodeEditText?.text?.isNotEmpty() == true) {
                // Only settings-screen flows with CHANGE_PLAN or CANCEL send the purpose;
                // DELETE_AFTER_UNSUBSCRIBE falls through to the call without a purpose.
                if (isSettingScreen && (purposeOfCancellation == VerifyCodeViewModel.CancelSubscribePurpose.CHANGE_PLAN
                            || purposeOfCancellation == VerifyCodeViewModel.CancelSubscribePurpose.CHANGE_PLAN
                            || purposeOfCancellation == VerifyCodeViewModel.CancelSubscribePurpose.CANCEL
                            ))
                    {
                        if (!isNetworkConnected())
                            // The literal fallback covers a null context when the fragment has
                            // detached.
                            onError(context?.getString(R.string.check_your_internet) ?: "Check your internet connection !")
                        else verifyCodeViewModel.verifyCancelSubscription(
                            "" + binding.pinCodeEditText.text,
                            purposeOfCancellation
                        )
                    }
                else if (!isNetworkConnected())
                    onError(getString(R.string.check_your_internet))
                else verifyCodeViewModel.verifyCancelSubscription("" + binding.pinCodeEditText.text)
            } else {
                binding.pinCodeEditText?.error =
                    activity?.getString(R.string.enter_a_valid_pin_code)
            }
        }

        binding.deleteAccountText.text = headerText

        // Both branches request the code again via cancelSubscribe; they differ only in how the
        // offline message is built.
        binding.resendCodeButton.setOnClickListener {
            // call api
            if (isSettingScreen && (purposeOfCancellation == VerifyCodeViewModel.CancelSubscribePurpose.CHANGE_PLAN
                        || purposeOfCancellation == VerifyCodeViewModel.CancelSubscribePurpose.DELETE_AFTER_UNSUBSCRIBE
                        || purposeOfCancellation == VerifyCodeViewModel.CancelSubscribePurpose.CANCEL))
                {
                    if (!isNetworkConnected())
                        onError(context?.getString(R.string.check_your_internet) ?: "Check your internet connection !")
                    else verifyCodeViewModel.cancelSubscribe()
                }
            else if (!isNetworkConnected())
                onError(getString(R.string.check_your_internet))
            else verifyCodeViewModel.cancelSubscribe()
            // The countdown restarts even when offline, so resend stays hidden for a full minute
            // either way.
            countDownTimer?.start()
            binding.counter?.visibility = View.VISIBLE
            binding.resendCodeButton.visibility = View.INVISIBLE
            binding.resendPinText?.visibility = View.VISIBLE
        }

        // Starts as soon as the UI is set up, so resend first becomes usable after 60 seconds; it
        // ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            //milliseconds
            override fun onTick(millisUntilFinished: Long) {
                // show the seconds
                val timer = millisUntilFinished / 1000
                // timer is whole seconds left, e.g. 59500 ms gives 59 and shows 00:59; only 60
                // reaches this branch, shown as 01:0, and seconds under ten are not padded, e.g.
                // 00:5.
                if (timer >= 60) {
                    binding.counter?.text = "01:" + (timer - 60)
                } else binding.counter?.text = "00:$timer"
            }


            // Restores the resend button and hides the counter and its caption, reversing what a
            // resend click did.
            override fun onFinish() {
                // show button again
                binding.counter?.visibility = View.INVISIBLE
                binding.resendCodeButton.visibility = View.VISIBLE
                binding.resendPinText?.visibility = View.INVISIBLE

            }
        }.start()
    }

}
