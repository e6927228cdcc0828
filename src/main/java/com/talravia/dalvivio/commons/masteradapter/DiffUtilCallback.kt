/*
 * Tells DiffUtil how two item lists differ, using equals both for item identity and for content.
 */
package com.talravia.dalvivio.commons.masteradapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of two item lists for AbstractAdapter.update: items are the same when equal.
 */
class DiffUtilCallback<ITEM>(private val oldList: List<ITEM>, private val newList: List<ITEM>) :
    DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Because identity is equality, a changed item counts as removed and inserted, not changed;
     * e.g. an Answer whose checked flips no longer equals its old copy, so its row is replaced.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
