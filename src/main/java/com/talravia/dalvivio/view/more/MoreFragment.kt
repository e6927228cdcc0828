/*
 * Drives the app's "more" menu screen. onCreateView inflates a data-bound layout, injects
 * dependencies, swaps in a fragment-scoped MoreViewModel, and shows rows based on the logged-in
 * mode stored in AppPreferencesHelper. Free-trial and bundle offer rows follow one rule, applied
 * both by the observer on homeViewModel.refreshBundle and by refreshFromVerification: they are
 * hidden while the stored bundle date is later than now. Click handlers open activities with a
 * slide-up transition, push fragments through the main activity, or navigate with its nav
 * controller. Logout and the language toggle clear or change state, then restart the task at a
 * login or splash screen.
 */
package com.talravia.dalvivio.view.more

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.getMainActivity
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.FragmentMoreBinding
import com.talravia.dalvivio.view.auth.login.LoginActivity
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.auth.tutorial.screens.TutorialActivity
import com.talravia.dalvivio.view.home.HomeViewModel
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.history.HistoryFragment
import com.talravia.dalvivio.view.more.invite.InviteFriendsActivity
import com.talravia.dalvivio.view.more.notification.NotificationFragment
import com.talravia.dalvivio.view.more.privacy.PrivacyActivity
import com.talravia.dalvivio.view.more.profile.ProfileFragment
import com.talravia.dalvivio.view.more.settings.SettingsFragment
import com.talravia.dalvivio.view.more.terms.TermsAndConditionsFragment
import com.talravia.dalvivio.view.quizes.QuizesActivity
import com.talravia.dalvivio.view.smartTv.SmartTvActivity
import com.talravia.dalvivio.view.splash.SplashActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.facebook.login.LoginManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements MoreNavigator so that setBindingVariable can register this fragment as the view
 * model's navigator; the injected fields are declared further down the class body.
 */
class MoreFragment : Fragment(), MoreNavigator {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,

        ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        val fragmentView = binding.root
        // Injection must run before any use of viewModelFactory, moreViewModel or homeViewModel,
        // since reading a lateinit field before it is set throws
        // UninitializedPropertyAccessException.
        DalvivioApp.appComponent.inject(this)
        // viewModelFactory is a non-null lateinit, so the let block always runs. It replaces the
        // injected moreViewModel with the instance ViewModelProvider keeps for this fragment,
        // which survives configuration changes.
        moreViewModel = viewModelFactory?.let {
            ViewModelProvider(
                this, it)
                .get(MoreViewModel::class.java)
        }!!
        setBindingVariable()
        // initUI reads the logged-in mode through its own local AppPreferencesHelper, so it can
        // run before the pref field is assigned two lines below.
        initUI(fragmentView)
        moreViewModel.getProfileData()
        // pref must be set before clicks and observe, because their callbacks read it.
        pref = AppPreferencesHelper(requireActivity())

        clicks()
        observe()
        return fragmentView
    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        // Requests a refresh every time the fragment starts, so the observer registered in observe
        // recomputes the bundle rows when the user comes back to this screen.
        homeViewModel.refreshBundle()
        // The label combines a string resource with a fixed suffix written in code; it is not read
        // from the package info.
        requireView().findViewById<TextView>(R.id.version)!!.text =
            getString(R.string.version) + " 1.8.6"

    }

    private fun observe() {
        // The observer is tied to viewLifecycleOwner, so it only receives values while the view
        // exists, and the requireView calls inside find it. The emitted value is ignored; only
        // pref.bundle decides the outcome.
        homeViewModel.refreshBundle.observe(viewLifecycleOwner) {

            // Bundle offers are hidden while the stored bundle date is still ahead of now
            if (pref.bundle.isNullOrEmpty().not()) {
                // Formatting the current Date and parsing it back with the same pattern drops
                // milliseconds. Both sides of the comparison therefore have whole-second precision
                // in the same pattern.
                val inFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
                val todayDate = inFormat.parse(inFormat.format(Date()))
                val mDate = inFormat.parse(inFormat.format(Date()))

                // inFormat.parse throws ParseException if the stored bundle string does not match
                // the pattern, and that exception escapes the observer.
                val date2 =
                    if (TextUtils.isEmpty(pref.bundle)) mDate else inFormat.parse(pref.bundle)
                // before() is strict. A bundle time later than now hides the offers; a bundle time
                // equal to now, to the second, or earlier shows them.
                if (todayDate!!.before(date2)) {
                    requireView().findViewById<ConstraintLayout>(R.id.freeTrial)!!.visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.bundlesLayout)!!.visibility =
                        View.GONE
                    requireView().findViewById<View>(R.id.bundleLine)!!.visibility = View.GONE
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.freeTrial)!!.visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.bundlesLayout)!!.visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.bundleLine)!!.visibility = View.VISIBLE
                }
            } else {
                // With no stored bundle, the offers are always shown.
                requireView().findViewById<ConstraintLayout>(R.id.freeTrial)!!.visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.bundlesLayout)!!.visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.bundleLine)!!.visibility = View.VISIBLE
            }
        }
    }

    private fun clicks() {
        // Unlike the other handlers, this one casts the host directly to MainActivity, so it
        // throws ClassCastException if the fragment is hosted by any other activity.
        binding.notification.setOnClickListener {
            (activity as MainActivity).addFragment(
                NotificationFragment()
            )
        }
        binding.inviteLayout.setOnClickListener {
            // overridePendingTransition has to follow startActivity directly: the new screen
            // slides up while the current one stays still.
            Intent(requireActivity(), InviteFriendsActivity::class.java).let {
                startActivity(it)
                activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            }
        }
        binding.tvLayout.setOnClickListener {
            Intent(requireActivity(), SmartTvActivity::class.java).let {
                startActivity(it)
                activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            }
        }
        binding.favLayout.setOnClickListener {
            // Uses the nav controller instead of addFragment. Nothing happens if getMainActivity
            // or navController returns null.
            activity?.getMainActivity()?.navController?.navigate(R.id.favDestination)
        }
        binding.quiezLayout.setOnClickListener {
            Intent(requireActivity(), QuizesActivity::class.java).let {
                startActivity(it)
                activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            }
        }
        binding.subscribe.setOnClickListener {
            Intent(requireActivity(), SubscriptionActivity::class.java).let {
                // Started for a result with request code 255, so the result arrives in
                // onActivityResult carrying that code.
                startActivityForResult(it,255)
                activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            }
        }
        binding.logout.setOnClickListener {
            // Preferences are cleared first, so anything that reads pref afterwards sees a
            // logged-out user with no bundle.
            pref.clear()
            // Brings the screen to its logged-out state, with offers shown and member-only rows
            // hidden, for the moment before the task is closed.
            requireView().findViewById<TextView>(R.id.logout)!!.visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.freeTrial)!!.visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.bundlesLayout)!!.visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.bundleLine)!!.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.settingsLayout)!!.visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.historyLayout)!!.visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.inviteLayout)!!.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.historyLine)!!.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.inviteLine)!!.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.settingsLine)!!.visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.tvLayout)!!.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.tvLine)!!.visibility =
                View.GONE
            startActivity(
                Intent(
                    requireActivity(),
                    LoginNewPhoneActivity::class.java
                ).putExtra("logout", true)
            )
            // finishAffinity closes this activity and every activity below it in the same task,
            // which leaves the phone login screen as the only one.
            ActivityCompat.finishAffinity(requireActivity())
        }

    }

    /**
     * Re-syncs the screen directly from preferences instead of waiting for the observer. It calls
     * requireView, so it throws IllegalStateException if called while the fragment has no view. A
     * logged-in mode of 0 is treated as logged out.
     */
    fun refreshFromVerification() {
        homeViewModel.refreshBundle()
        if (pref.currentUserLoggedInMode != 0) {
            binding.logout.visibility = View.VISIBLE
            binding.settingsLine.visibility = View.VISIBLE
            binding.historyLayout.visibility = View.VISIBLE
            binding.inviteLayout.visibility = View.VISIBLE
            binding.inviteLine.visibility = View.VISIBLE
            binding.historyLine.visibility = View.VISIBLE
            binding.tvLayout.visibility = View.VISIBLE
            binding.tvLine.visibility = View.VISIBLE
        } else {
            binding.logout.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.settingsLayout)!!.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.settingsLine)!!.visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.historyLayout)!!.visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.inviteLayout)!!.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.inviteLine)!!.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.historyLine)!!.visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.tvLayout)!!.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.tvLine)!!.visibility =
                View.GONE
        }
        // Same bundle-date rule as in observe. Keep the two copies in step when changing either
        // one.
        if (pref.bundle.isNullOrEmpty().not()) {
            val inFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
            val todayDate = inFormat.parse(inFormat.format(Date()))
            val mDate = inFormat.parse(inFormat.format(Date()))

            val date2 =
                if (TextUtils.isEmpty(pref.bundle)) mDate else inFormat.parse(pref.bundle)
            if (todayDate!!.before(date2)) {
                requireView().findViewById<ConstraintLayout>(R.id.freeTrial)!!.visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.bundlesLayout)!!.visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.bundleLine)!!.visibility = View.GONE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.freeTrial)!!.visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.bundlesLayout)!!.visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.bundleLine)!!.visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.freeTrial)!!.visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.bundlesLayout)!!.visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.bundleLine)!!.visibility = View.VISIBLE
        }
    }

    fun getLayout() = R.layout.fragment_more

    /**
     * Assigned in onCreateView; read by the observer, the logout handler, refreshFromVerification
     * and onActivityResult.
     */
    lateinit var pref: AppPreferencesHelper


    /**
     * Must run after moreViewModel is replaced in onCreateView, so that the fragment-scoped
     * instance, not the injected one, holds the navigator.
     */
    private fun setBindingVariable() {


        moreViewModel.setNavigator(this)
    }

    /**
     * Filled in by DalvivioApp.appComponent.inject in onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MoreViewModel>

    /**
     * Injected first, then overwritten in onCreateView by the ViewModelProvider instance.
     */
    @Inject
    lateinit var moreViewModel: MoreViewModel

    /**
     * Used as injected, not obtained through a provider. Its refreshBundle call and LiveData drive
     * the offer rows.
     */
    @Inject
    lateinit var homeViewModel: HomeViewModel
    private lateinit var binding: FragmentMoreBinding

    /**
     * Only the logged-in case changes visibility here. When the mode is 0, the rows keep the
     * visibility set in the layout. The local pref shadows the field of the same name.
     */
    private fun initUI(fragmentView: View) {
        val pref = AppPreferencesHelper(requireActivity())
        val currentUserLoggedInMode = pref.currentUserLoggedInMode
        if (currentUserLoggedInMode != 0) {
            fragmentView.findViewById<TextView>(R.id.logout)!!.visibility =
                View.VISIBLE
            fragmentView.findViewById<View>(R.id.settingsLine)!!.visibility =
                View.VISIBLE
            fragmentView.findViewById<LinearLayout>(R.id.historyLayout)!!.visibility =
                View.VISIBLE
            fragmentView.findViewById<View>(R.id.historyLine)!!.visibility =
                View.VISIBLE
            fragmentView.findViewById<LinearLayout>(R.id.tvLayout)!!.visibility =
                View.VISIBLE
            fragmentView.findViewById<View>(R.id.tvLine)!!.visibility =
                View.VISIBLE
        }
        // The label names the language the tap switches to: "ع" while the user language is "en",
        // "EN" for any other value.
        val isEnglish = moreViewModel.getUserLanguage() == "en"
        if (isEnglish) binding.languageTextView.text = "ع" else binding.languageTextView.text =
            "EN"

        // Opens an email composer through ACTION_SENDTO with a mailto URI. If no app can handle
        // it, startActivity throws ActivityNotFoundException, which nothing here catches.
        fragmentView.findViewById<LinearLayout>(R.id.supportLayout)!!.setOnClickListener { openSendEmailIntent() }
        fragmentView.findViewById<Button>(R.id.signInButton)!!
            .setOnClickListener { openLoginActivity(fragmentView) }
        fragmentView.findViewById<TextView>(R.id.signupTextView)!!
            .setOnClickListener { openSignUpActivity(fragmentView) }
        fragmentView.findViewById<TextView>(R.id.legalTextView)!!.setOnClickListener {
            activity?.getMainActivity()?.addFragment(
                TermsAndConditionsFragment()
            )
        }
        fragmentView.findViewById<TextView>(R.id.privacyTextView)!!.setOnClickListener {
            Intent(
                requireActivity(),
                PrivacyActivity::class.java
            ).let { startActivity(it) }
        }
        fragmentView.findViewById<LinearLayout>(R.id.settingsLayout)!!.setOnClickListener {
            val settingsFragment = SettingsFragment()
            // The settings screen gets a reference to this fragment through setMoreFrag before it
            // is added.
            settingsFragment.setMoreFrag(this)
            activity?.getMainActivity()?.addFragment(
                settingsFragment
            )
        }
        fragmentView.findViewById<LinearLayout>(R.id.historyLayout)!!.setOnClickListener {
            activity?.getMainActivity()?.addFragment(
                HistoryFragment()
            )
        }
        // Sign-out resets the user in the view model, ends the Facebook SDK login session, and
        // then opens the login screen.
        fragmentView.findViewById<TextView>(R.id.signOutTextView)!!.setOnClickListener {
            moreViewModel.resetUser()
            LoginManager.getInstance().logOut()
            openLoginActivity(fragmentView)
        }
        fragmentView.findViewById<ConstraintLayout>(R.id.profileLayout)!!.setOnClickListener {
            activity?.getMainActivity()?.addFragment(
                ProfileFragment()
            )
        }
        // Same action and request code as the subscribe button in clicks.
        binding.bundlesLayout.setOnClickListener {
            Intent(requireActivity(), SubscriptionActivity::class.java).let {
                startActivityForResult(it,255)
                activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            }
        }

        // Read once while the UI is built and captured by the language toggle below, which sends
        // it with the language API call. The annotation silences the lint warning about hardware
        // identifiers.
        @SuppressLint("HardwareIds") val androidId = Settings.Secure.getString(
            activity?.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        binding.languageTextView.setOnClickListener {
            // The two branches differ only in the language code. Each one saves the language
            // remotely and in the main view model, marks it as changed, then restarts at
            // SplashActivity and closes the task so that every screen reloads in the new language.
            if (moreViewModel.getUserLanguage() == "en") {
                moreViewModel.setUserLanguageApi("ar", androidId)
                activity?.getMainActivity()?.mainViewModel?.setLanguage("ar")
                activity?.getMainActivity()?.mainViewModel?.setIsLanguageChanged(true)
                startActivity(Intent(requireActivity(), SplashActivity::class.java))
                activity?.finishAffinity()
            } else {
                moreViewModel.setUserLanguageApi("en", androidId)
                activity?.getMainActivity()?.mainViewModel?.setLanguage("en")
                activity?.getMainActivity()?.mainViewModel?.setIsLanguageChanged(true)
                startActivity(Intent(requireActivity(), SplashActivity::class.java))
                activity?.finishAffinity()
            }
        }
    }

    private fun openSendEmailIntent() {
        val sendEmailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:help@videoapp.example"))
        startActivity(sendEmailIntent)
    }

    /**
     * Logged-out layout: shows the sign-in block and the app logo, which returns to home when
     * tapped, and hides the notification, profile, history, sign-out and settings rows.
     */
    private fun showNonLoggedInView(fragmentView: View) {
        fragmentView.findViewById<LinearLayout>(R.id.signInLayout)!!.visibility =
            View.VISIBLE
        fragmentView.findViewById<ImageView>(R.id.appLogo)!!.visibility =
            View.VISIBLE
        fragmentView.findViewById<ImageView>(R.id.appLogo)!!.setOnClickListener {
            activity?.getMainActivity()?.openHomeScreen()
        }
        fragmentView.findViewById<LinearLayout>(R.id.notificationLayout)!!.visibility =
            View.GONE
        fragmentView.findViewById<ConstraintLayout>(R.id.profileLayout)!!.visibility =
            View.GONE
        fragmentView.findViewById<LinearLayout>(R.id.historyLayout)!!.visibility =
            View.GONE
        fragmentView.findViewById<View>(R.id.historyLine)!!.visibility =
            View.GONE
        fragmentView.findViewById<TextView>(R.id.signOutTextView)!!.visibility =
            View.GONE
        fragmentView.findViewById<LinearLayout>(R.id.settingsLayout)!!.visibility =
            View.GONE
    }

    /**
     * The counterpart of showNonLoggedInView. It shows the member rows, hides the sign-in block
     * and logo, and attaches history and notification listeners again.
     */
    private fun showLoggedInView(fragmentView: View) {
        fragmentView.findViewById<LinearLayout>(R.id.notificationLayout)!!.visibility =
            View.VISIBLE
        fragmentView.findViewById<ConstraintLayout>(R.id.profileLayout)!!.visibility =
            View.VISIBLE
        fragmentView.findViewById<LinearLayout>(R.id.historyLayout)!!.visibility =
            View.VISIBLE
        fragmentView.findViewById<View>(R.id.historyLine)!!.visibility =
            View.VISIBLE
        fragmentView.findViewById<TextView>(R.id.signOutTextView)!!.visibility =
            View.VISIBLE
        fragmentView.findViewById<LinearLayout>(R.id.tvLayout)!!.visibility =
            View.VISIBLE
        fragmentView.findViewById<View>(R.id.tvLine)!!.visibility =
            View.VISIBLE
        fragmentView.findViewById<LinearLayout>(R.id.signInLayout)!!.visibility =
            View.GONE
        fragmentView.findViewById<ImageView>(R.id.appLogo)!!.visibility =
            View.GONE
        fragmentView.findViewById<LinearLayout>(R.id.historyLayout)!!
            .setOnClickListener { activity?.getMainActivity()?.addFragment(HistoryFragment()) }
        fragmentView.findViewById<LinearLayout>(R.id.notificationLayout)!!.setOnClickListener {
            activity?.getMainActivity()?.addFragment(
                NotificationFragment()
            )
        }
    }


    /**
     * Acts only when the request code is 225, the result is RESULT_OK and an Intent came back;
     * anything else is ignored after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 225) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // getString returns "" when the key is missing. When extras is null, type is
                    // null and matches none of the branches.
                    val type: String? = data.extras?.getString("type", "")
                    if (type == "loginSuccess" || type == "login") {
                        // Unlike the other bundle checks, this one tests only for null. An empty
                        // stored bundle string counts as present here and hides the offers.
                        if (pref.bundle != null) {

                            requireView().findViewById<ConstraintLayout>(R.id.freeTrial)!!.visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.bundlesLayout)!!.visibility =
                                View.GONE
                            requireView().findViewById<View>(R.id.bundleLine)!!.visibility =
                                View.GONE

                        } else {
                            requireView().findViewById<ConstraintLayout>(R.id.freeTrial)!!.visibility =
                                View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.bundlesLayout)!!.visibility =
                                View.VISIBLE
                            requireView().findViewById<View>(R.id.bundleLine)!!.visibility =
                                View.VISIBLE
                            Intent(requireActivity(), SubscriptionActivity::class.java).let {
                                startActivity(it)
                                activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
                            }

                        }

                    } else if (type == "register") {
                        // Both "register" and "verifySuccess" open the subscription screen without
                        // changing any rows.
                        Intent(requireActivity(), SubscriptionActivity::class.java).let {
                            startActivity(it)
                            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
                        }
                    } else if (type == "verifySuccess") {
                        Intent(requireActivity(), SubscriptionActivity::class.java).let {
                            startActivity(it)
                            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
                        }
                    }
                }
            }
        }
    }

    private fun openSignUpActivity(fragmentView: View) {
        try {
            // The host activity is finished before the tutorial starts. Any exception is printed
            // and swallowed, so if startActivity fails, the host still closes and no new screen
            // appears.
            activity?.finish()
            val intent: Intent =
                TutorialActivity.newIntent(fragmentView.context).putExtra("from", "loggedIn")
            fragmentView.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same order and error handling as openSignUpActivity, but it opens LoginActivity with the
     * same "from" extra.
     */
    private fun openLoginActivity(fragmentView: View) {
        try {
            activity?.finish()
            val intent: Intent =
                LoginActivity.newIntent(fragmentView.context).putExtra("from", "loggedIn")
            fragmentView.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
