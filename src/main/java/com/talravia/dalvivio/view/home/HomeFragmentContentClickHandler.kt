/*
 * Turns a tapped content item into a view entity and hands it to MainActivity after pausing the
 * home fragment.
 */
package com.talravia.dalvivio.view.home

import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.view.main.MainActivity
import kotlin.jvm.internal.Lambda

internal class HomeFragmentContentClickHandler(private val fragment: HomeFragment) : Lambda<Unit>(1),
    Function1<ContentItem, Unit> {

    override fun invoke(itemValue: ContentItem) {
        val contentItemViewEntity = ContentMapper.toViewEntity(
            itemValue
        )

        // The fragment must be attached to a MainActivity, because a null or other activity makes
        // the cast throw.
        fragment.onPause1()
        (fragment.activity as MainActivity).onItemClicked(
            contentItemViewEntity
        )
    }
}
