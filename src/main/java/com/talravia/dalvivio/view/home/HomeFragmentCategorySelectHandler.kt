/*
 * Handles a category tap: pauses the home fragment through onPause1, then passes the tapped entity
 * to the hosting MainActivity, skipping that call when no activity is attached.
 */
package com.talravia.dalvivio.view.home

import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.view.main.MainActivity
import kotlin.jvm.internal.Lambda

internal class HomeFragmentCategorySelectHandler(private val fragment: HomeFragment) : Lambda<Unit>(1),
    Function1<BlurredDialogViewEntity, Unit> {

    override fun invoke(itemClicked: BlurredDialogViewEntity) {
        fragment.onPause1()
        (fragment.activity as MainActivity?)?.onCategorySelected(
            (itemClicked)
        )
    }
}
