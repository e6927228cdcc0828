/*
 * Click callback for content items. It maps the item to a view entity, pauses the home fragment,
 * then passes the entity to the hosting main activity.
 */
package com.talravia.dalvivio.view.home

import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.view.main.MainActivity

class ItemClickHandler(private val homeFragment: HomeFragment) : (ContentItem) -> Unit {
    override fun invoke(itemValue: ContentItem) {
        val item = ContentMapper.toViewEntity(itemValue)
        homeFragment.onPause1()
        (homeFragment.activity as MainActivity).also { it.onItemClicked(item) }
    }
}
