/*
 * Toggles an item's favorite state from a list row. Guests are sent to sign-up; signed-in users
 * get the view model add or remove call, a swapped heart icon and an adapter refresh.
 */
package com.talravia.dalvivio.view.home

import android.widget.TextView

import com.talravia.dalvivio.data.api.entities.categories.ContentItem

import com.talravia.dalvivio.R

class FavoriteToggleHandler(private val homeFragment: HomeFragment) :
    (ContentItem, Boolean?, TextView) -> Unit {
    override fun invoke(itemValue: ContentItem, b: Boolean?, imgView: TextView) {
        // A null or empty subscriber id counts as not signed in, so nothing is changed.
        if (homeFragment.homeViewModel.getUserData().subscriberId.isNullOrEmpty()) {
            homeFragment.openSignUpActivity()
        } else {
            // Only an explicit false removes; true and null both fall through to adding.
            if (b == false) {
                // A missing id is sent as the string "0".
                homeFragment.homeViewModel.removeFromFav(itemValue.id ?: "0")
                // The heart is the top compound drawable; the zeros leave start, end and bottom
                // empty.
                imgView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.heart_gray,
                    0,
                    0
                )
                homeFragment.adapter?.notifyDataSetChanged()
            } else {
                homeFragment.homeViewModel.addToFav(itemValue.id ?: "0")
                imgView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.heart_filled,
                    0,
                    0
                )
                homeFragment.adapter?.notifyDataSetChanged()
            }
        }
    }
}
