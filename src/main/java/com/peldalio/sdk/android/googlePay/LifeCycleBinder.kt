/*
 * Contract for components that must attach to a lifecycle and fragment manager before use.
 */
package com.peldalio.sdk.android.googlePay

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

internal interface LifeCycleBinder {
    fun bind(
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
    )
}
