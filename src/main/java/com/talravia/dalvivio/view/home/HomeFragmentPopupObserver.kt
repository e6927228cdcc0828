/*
 * Shows the home popup for each emitted model while HomeFragment's shared homeAdVisibility flag is
 * set. The callback passed to the popup clears that flag, so once it runs, later models are
 * ignored until the flag is set again.
 */
package com.talravia.dalvivio.view.home

import android.view.View
import com.talravia.dalvivio.view.home.popup.HomePopup
import com.talravia.dalvivio.view.home.popup.HomePopupDataModel
import kotlin.jvm.internal.Lambda

internal class HomeFragmentPopupObserver(private val view: View) : Lambda<Unit>(1),
    Function1<HomePopupDataModel, Unit> {

    override fun invoke(model: HomePopupDataModel) {
        if (HomeFragment.homeAdVisibility) {
            HomePopup.show(
                view.context,
                model
            ) { HomeFragment.homeAdVisibility = false }
        }
    }
}
