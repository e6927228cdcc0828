/*
 * Builds a MasterAdapter over the given list and installs it with a layout manager on the
 * receiving RecyclerView. It returns the adapter so callers can later update, add or remove rows.
 */
package com.talravia.dalvivio.commons.masteradapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerExtensions {

    fun <ITEM : AbstractItemViewEntity> RecyclerView.setUp(
        items: MutableList<ITEM>,
        bindHolder: (View.(item: ITEM) -> Unit),
        itemClick: ITEM.(Int) -> Unit = {},
        textChanged: ITEM.(String) -> Unit = {},
        manager: RecyclerView.LayoutManager = LinearLayoutManager(context)
    ): MasterAdapter<ITEM> {
        val adapter = MasterAdapter(
            items,
            bindHolder,
            itemClick,
            textChanged
        )
        layoutManager = manager
        setAdapter(adapter)

        return adapter
    }

}
