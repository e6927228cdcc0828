/*
 * Glide request listener that turns a loaded offer image into a modal offer dialog. On failure it
 * returns false and shows nothing. On success it places the image in the bound dialog layout,
 * sized to 90% of the screen, and picks the button label by user language. The button opens the
 * offer through the main activity when paymentStatus is true. Otherwise it starts subscription or
 * login for a result. In both cases it then closes the dialog.
 */
package com.talravia.dalvivio.view.home

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.api.entities.OfferDataModel
import com.talravia.dalvivio.databinding.OfferDialogBinding
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class OfferImageListener(
    private val homeFragment: HomeFragment,
    private val offerView: OfferDialogBinding,
    private val thisObserve: View,
    private val offerData: OfferDataModel
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide apply its normal failure handling, and no dialog is built.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // UI work is posted to the main thread. If the fragment has no activity, the call is
        // skipped and no dialog appears.
        homeFragment.activity?.runOnUiThread {
            offerView.offerImg.setImageDrawable(resource)
            // For example, a 1080 px wide screen gives a 972 px image width; height likewise takes
            // 90% of the screen height.
            offerView.offerImg.layoutParams.width =
                (thisObserve.resources.displayMetrics.widthPixels * .9).toInt()
            offerView.offerImg.layoutParams.height =
                (thisObserve.resources.displayMetrics.heightPixels * .9).toInt()

            // Any language value other than exactly "en" gets the Arabic label.
            if (homeFragment.homeViewModel.getUserLanguage() == "en")
                offerView.getOffer.text = offerData.offerDTO.buttonNameEn
            else
                offerView.getOffer.text = offerData.offerDTO.buttonNameAr
            // The dialog is not cancelable, so back presses and outside taps leave it open; only
            // skip or the offer button dismiss it.
            val alertDialog: AlertDialog? =
                AlertDialog.Builder(homeFragment.activity as Context)
                    .setView(offerView.root)
                    .setCancelable(false)
                    .create()
            alertDialog?.show()
            // Adds the underline while keeping the existing paint flags.
            offerView.skipText.paintFlags =
                offerView.skipText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            offerView.skipText.setOnClickListener {
                alertDialog?.dismiss()
            }
            offerView.getOffer.setOnClickListener {
                // With paymentStatus true, the offer becomes an item view entity and opens like a
                // clicked list item.
                if (offerData.paymentStatus) {
                    val item =
                        ContentMapper.fromOfferToItemViewEntity(offerData)
                    homeFragment.onPause1()
                    (homeFragment.activity as MainActivity).also { it.onItemClicked(item) }
                    alertDialog?.dismiss()

                } else {

                    // Logged-in users go to subscription, logged-out users (mode 0) go to login
                    if (homeFragment.pref.currentUserLoggedInMode != 0) {
                        // Request codes 223 and 224 tell the subscription and login launches apart
                        // in the fragment's activity result callback.
                        homeFragment.startActivityForResult(
                            Intent(
                                homeFragment.activity as Context,
                                SubscriptionActivity::class.java
                            ), 223
                        )
                        // The slide-up enter animation, paired with an unchanged exit, replaces
                        // the default transition.
                        homeFragment.activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
                    } else {
                        homeFragment.startActivityForResult(
                            Intent(
                                homeFragment.activity as Context,
                                LoginNewPhoneActivity::class.java
                            ), 224
                        )
                        homeFragment.activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)

                    }
                    alertDialog?.dismiss()
                }
            }

            // A transparent window background lets the layout's own look show instead of the
            // default dialog frame.
            alertDialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    thisObserve.resources.getColor(
                        android.R.color.transparent
                    )
                )
            )
            // The size is set after show() and matches the image's 90% dimensions.
            alertDialog?.window?.setLayout(
                (thisObserve.resources.displayMetrics.widthPixels * .9).toInt(),
                (thisObserve.resources.displayMetrics.heightPixels * .9).toInt()
            )
        }

        // Returning true tells Glide the resource was handled, so Glide does not set it on the
        // target itself.
        return true
    }
}
