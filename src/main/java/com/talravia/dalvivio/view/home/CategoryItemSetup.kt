/*
 * Singleton function object, callable with a category item view entity and an Int, that performs
 * no work.
 */
package com.talravia.dalvivio.view.home

import com.talravia.dalvivio.view.home.categories.CategoryItemViewEntity

object CategoryItemSetup : (CategoryItemViewEntity, Int) -> Unit {
    override fun invoke(item: CategoryItemViewEntity, p1: Int) {
    }
}
