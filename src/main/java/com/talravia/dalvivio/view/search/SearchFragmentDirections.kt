/*
 * Offers one navigation action, without arguments, from the search screen to the activities
 * screen; the private constructor leaves only the companion factory usable.
 */
package com.talravia.dalvivio.view.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talravia.dalvivio.R

class SearchFragmentDirections private constructor() {
    companion object {
        fun actionSearchDestinationToActivitiesFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_searchDestination_to_activitiesFragment)
        }
    }
}
