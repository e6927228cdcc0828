/*
 * Lists the credit-card packages fetched from the API, records the one the user taps, and on
 * subscribe opens the card form with that package. onCreateView injects dependencies, inflates the
 * binding, starts the request on the io scheduler with results delivered on the main thread, and
 * then wires up the clicks. The adapter's callback is the only place that sets selectedItem, so
 * the subscribe button knows whether a package has been picked.
 */
package com.talravia.dalvivio.view.subscriptionNew.creditCard

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.StorePackagesDataModelItem
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.FragmentCreditCardBinding
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.policies.PoliciesActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionCommunicator
import com.talravia.dalvivio.view.subscriptionNew.creditCard.crediCardForm.CreditCardForm
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CreditCardFragment(bundle: Bundle? = null) : BaseController(bundle) {

    override fun getLayout(): Int {
        return R.layout.fragment_credit_card
    }

    @Inject
    lateinit var api: DalvivioAPI

    /**
     * This is lateinit and set only through attachCommunicator, so reading it before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var communicator: SubscriptionCommunicator

    private lateinit var binding: FragmentCreditCardBinding

    lateinit var pref: AppPreferencesHelper

    // selected card bundle
    lateinit var selectedItem: StorePackagesDataModelItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // Injection has to come before api is used a few lines below.
        DalvivioApp.appComponent.inject(this)

        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        val v = binding.root
        // activity!! throws if the controller is not attached to an activity when its view is
        // created.
        pref = AppPreferencesHelper(activity!!)

        // A null paymentPackageDTOS becomes an empty list; errors are only printed, which leaves
        // the recycler without an adapter.
        api.getCreditCardPackages()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
            }
            .subscribe({
                Log.v("tesP", it.paymentPackageDTOS.orEmpty().toString())
                // Each tap in the adapter overwrites selectedItem with the tapped package.
                binding.bundlesRecycler.adapter = CreditCardPackagesAdapter(it.paymentPackageDTOS.orEmpty(), pref.userLanguage, {
                    selectedItem = it
                })
            }) {
                it.printStackTrace()
            }

        clicks()

        return v
    }

    private fun clicks() {
        binding.terms?.setOnClickListener {
            startActivity(Intent(activity, PoliciesActivity::class.java))
            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }

        binding.subscribeBtn?.setOnClickListener {
            // Mode 0 is treated as guest mode. A logged-in user who has not picked a package yet
            // also falls through to the login screen, because isInitialized is false until the
            // first tap.
            if (pref.currentUserLoggedInMode != 0 && this::selectedItem.isInitialized) {
                startActivity(Intent(activity, CreditCardForm::class.java).apply {
                    putExtra("package", selectedItem)
                })
            } else { // user can't subscribe in GuestMode
                startActivity(Intent(activity, LoginNewPhoneActivity::class.java))
                activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            }
        }
    }

    fun attachCommunicator(communicator: SubscriptionCommunicator) {
        this.communicator = communicator
    }

}
