/*
 * Resolves a Google Pay ResolvableApiException by launching its resolution intent and reporting
 * the outcome to a GooglePayCallback. resolvePayment stores the callback, then launches once the
 * lifecycle reaches CREATED. The launcher decodes the returned PaymentData and forwards its JSON,
 * a cancellation or any thrown error. Because the callback lives in one field, only the latest
 * call's callback hears the result.
 */
package com.peldalio.sdk.android.googlePay

import android.app.Activity
import android.os.Parcel
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.launch

internal class ResolverFragment : Fragment() {

    /**
     * Stays null until resolvePayment runs, and any result arriving before then is dropped.
     */
    private var callback: GooglePayCallback? = null
    init {
        // Keeps this instance across configuration changes, so the stored callback survives them.
        retainInstance = true
    }

    /**
     * Registered at construction, since registerForActivityResult must be called before the
     * fragment is created.
     */
    private val resolveGooglePayLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // Payment data arrives as a marshalled parcel in the result intent
                    val paymentData =
                        result.data?.getByteArrayExtra("com.google.android.gms.wallet.PaymentData")
                            ?.let { bytes ->
                                val parcel = Parcel.obtain()
                                parcel.unmarshall(bytes, 0, bytes.size)
                                // Rewinds to the start; without it createFromParcel would read
                                // from the end of the data.
                                parcel.setDataPosition(0)
                                val result = PaymentData.CREATOR.createFromParcel(parcel)
                                parcel.recycle()
                                result
                            }
                    // A missing extra gives null, and then no callback fires.
                    paymentData?.let {
                        callback?.onResult(it.toJson())
                    }
                } catch (ex: Throwable) {
                    callback?.onError(ex)
                }
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                // Result codes other than OK and CANCELED reach no callback.
                callback?.onCancel()
            }
        }

    fun resolvePayment(
        resolvableApiException: ResolvableApiException,
        callback: GooglePayCallback
    ) {
        this.callback=callback
        lifecycleScope.launch {
            // whenCreated suspends until CREATED; the DESTROYED check skips a dead lifecycle.
            lifecycle.takeIf { it.currentState != Lifecycle.State.DESTROYED }?.whenCreated {
                val intentSenderRequest =
                    IntentSenderRequest.Builder(resolvableApiException.resolution).build()
                resolveGooglePayLauncher.launch(intentSenderRequest)
            }
        }
    }

}
