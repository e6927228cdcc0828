/*
 * Configures the subscription screens for the Tunisia variant. The activity overload hides the
 * free-months offer, swaps the header image and pay-button text, then creates a BundlesFragment
 * carrying this same state and adds it to the activity. The fragment overload restyles that
 * fragment's binding: gray container and offer button, a start label, a visible disclaimer, and
 * the Tunisia bundles list in place of the default one.
 */
package com.talravia.dalvivio.view.more.bundles.states

import android.view.View
import androidx.core.content.ContextCompat
import com.talravia.dalvivio.R
import com.talravia.dalvivio.databinding.ActivitySubscriptionBinding
import com.talravia.dalvivio.databinding.BundlesFragmentBinding
import com.talravia.dalvivio.view.more.bundles.BundlesFragment
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionCommunicator

class TunisiaState : SubscriptionState {
    override fun setup(context: BundlesFragment) {
        val binding: BundlesFragmentBinding = context.binding
        // Colors and strings are resolved through the root view's context.
        binding.linearContainer.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.colorGrayDark))
        binding.subscribeBtn.setText(binding.root.context.getString(R.string.start))
        binding.redeemOffer.strokeColor = ContextCompat.getColorStateList(binding.root.context, R.color.colorGrayDark)
        binding.redeemOffer.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, R.color.colorGrayDark)

        binding.desclaimerTV.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps these views occupying their layout space.
        binding.haveApromoWord.visibility = View.INVISIBLE
        binding.bundlesRecyclerView.visibility = View.INVISIBLE
        // Only one of the two recycler views is shown, so the Tunisia list replaces the default
        // list.
        binding.bundlesRecyclerViewForTunisia.visibility = View.VISIBLE
    }

    override fun setup(context: SubscriptionActivity) {
        val binding: ActivitySubscriptionBinding = context.dataBinding
        /**
         * hide the three months free offer
         * change pay button text to : "Or pay by google"
         * add bundle tag
         */
        binding.threeMonthsFree.visibility = View.GONE
        binding.horizontal.setImageResource(R.drawable.pay_page_tunisia)
        binding.payByPhoneBtn.text = context.getString(R.string.or_pay_by_google)

        // Passing this state to the new fragment gives it the Tunisia styling; the cast only
        // widens the type to the interface.
        val bundlesFragment = BundlesFragment(state = this as SubscriptionState)
        // The activity must implement SubscriptionCommunicator, otherwise this cast throws
        // ClassCastException.
        bundlesFragment.attachCommunicator(context as SubscriptionCommunicator)
        context.addFragment(bundlesFragment)
    }
}
