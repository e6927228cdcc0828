/*
 * Converts the contentId navigation argument between a Bundle and a typed object: fromBundle
 * requires both the key and a non-null value, and toBundle writes the same key back.
 */
package com.talravia.dalvivio.view.activities.episodes

import android.os.Bundle
import androidx.navigation.NavArgs

data class EpisodesListFragmentArgs(
    val contentId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpisodesListFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = EpisodesListFragmentArgs::class.java.classLoader
            return EpisodesListFragmentArgs(
                if (bundle.containsKey("contentId")) {
                    val contentId = bundle.getString("contentId")
                    if (contentId == null) {
                        throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
                    } else {
                        contentId
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("contentId", this@EpisodesListFragmentArgs.contentId)
        }
    }
}
