/*
 * Navigation directions for the home screen, with one factory building an argument-free action to
 * the list-details destination.
 */
package com.talravia.dalvivio.view.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.talravia.dalvivio.R

class HomeFragmentDirections private constructor() {
  companion object {
    public fun actionListDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_list_details)
  }
}
