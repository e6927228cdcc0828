/*
 * Toggles an item's favourite state for signed-in users. With a subscriber id present, a false
 * flag removes the item and any other flag adds it, and each branch swaps the heart icon and
 * redraws the list. Without an id, the sign-up screen opens instead.
 */
package com.talravia.dalvivio.view.home

import android.widget.TextView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import kotlin.jvm.internal.Lambda

internal class HomeFragmentFavoriteToggleHandler(private val fragment: HomeFragment) : Lambda<Unit>(3),
    Function3<ContentItem, Boolean?, TextView, Unit> {

    override fun invoke(itemValue: ContentItem, b: Boolean?, imgView: TextView) {
        if (!fragment.homeViewModel.getUserData().subscriberId.isNullOrEmpty()) {
            // Only an explicit false matches here, so a null flag falls through to the add branch.
            if (b == false) {
                // An item with a null id is sent as "0".
                fragment.homeViewModel.removeFromFav(itemValue.id ?: "0")
                imgView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.heart_gray,
                    0,
                    0
                )
                // The redraw is skipped when the fragment has no adapter.
                fragment.adapter?.notifyDataSetChanged()
            } else {
                fragment.homeViewModel.addToFav(itemValue.id ?: "0")
                imgView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.heart_filled,
                    0,
                    0
                )
                fragment.adapter?.notifyDataSetChanged()
            }
        } else {
            fragment.openSignUpActivity()
        }
    }
}
