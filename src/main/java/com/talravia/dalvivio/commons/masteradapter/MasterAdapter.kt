/*
 * Adapts AbstractAdapter to lambdas, running each with the item at the given position as receiver.
 * The items list is the one passed to super, so lookups reflect add, remove and update.
 */
package com.talravia.dalvivio.commons.masteradapter

import android.view.View

class MasterAdapter<ITEM : AbstractItemViewEntity>(
    private val items: MutableList<ITEM>,
    private val bindHolder: (View.(item: ITEM) -> Unit),
    private val itemClick: ITEM.(Int) -> Unit = {},
    private val onTextChanged: ITEM.(String) -> Unit = {}
) : AbstractAdapter<ITEM>(items) {

    override fun onItemClick(itemView: View, position: Int) {
        itemClick.invoke(items[position], position)
    }

    override fun onTextChanged(text: String, position: Int) {
        onTextChanged.invoke(items[position], text)
    }

    override fun View.bind(item: ITEM) {
        bindHolder.invoke(this, item)
    }

}
