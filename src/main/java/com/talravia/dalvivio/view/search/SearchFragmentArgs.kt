/*
 * Carries the search screen's one navigation argument, fromDestination, to and from a Bundle,
 * where a missing key and the default both give -1.
 */
package com.talravia.dalvivio.view.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
    val fromDestination: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("fromDestination", this.fromDestination)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            // containsKey is checked because getInt alone can't tell an absent key from a stored
            // value, so an absent key falls back to -1 like the constructor default.
            return SearchFragmentArgs(if (bundle.containsKey("fromDestination")) bundle.getInt("fromDestination") else -1)
        }
    }
}
