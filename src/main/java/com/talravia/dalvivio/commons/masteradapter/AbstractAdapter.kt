/*
 * Backs a RecyclerView with a mutable list whose items each name their own layout resource.
 * Subclasses supply binding and click handling. The list instance is shared with subclasses that
 * index into it, so it is changed in place rather than replaced.
 */
package com.talravia.dalvivio.commons.masteradapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.commons.extensions.inflate

abstract class AbstractAdapter<ITEM : AbstractItemViewEntity>(private val itemList: MutableList<ITEM>) :
    RecyclerView.Adapter<AbstractAdapter.Holder>() {

    override fun getItemCount() = itemList.size

    /**
     * Using the layout id as the view type lets onCreateViewHolder inflate viewType directly. It
     * also means only items with the same layout share recycled holders.
     */
    override fun getItemViewType(position: Int) = itemList[position].getLayResId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.inflate(viewType))
            .apply {
                // The listener is attached once per holder and reads the position at click time,
                // because a recycled holder is rebound to other positions.
                itemView.setOnClickListener {
                    // Clicks on a holder that is no longer bound to a position are ignored
                    adapterPosition.apply {
                        if (this != RecyclerView.NO_POSITION) {
                            onItemClick(itemView, this)
                        }
                    }
                }
            }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = itemList[position]
        holder.itemView.apply {
            bind(item)
        }
    }

    protected abstract fun View.bind(item: ITEM)
    protected abstract fun onItemClick(itemView: View, position: Int)
    protected abstract fun onTextChanged(text: String, position: Int)


    fun update(items: List<ITEM>) {
        // The diff is calculated while itemList still holds the old items; clearing first would
        // compare the new items against an empty list.
        DiffUtil.calculateDiff(DiffUtilCallback(itemList, items))
            .dispatchUpdatesTo(this)
        // The list is refilled in place so subclasses holding the same reference see the new
        // contents.
        itemList.clear()
        itemList.addAll(items)
    }

    fun add(item: ITEM) {
        itemList.add(item)
        // After appending to a list of 2 items, size is 3, so the new row is reported at position
        // 2.
        notifyItemInserted(itemList.size - 1)
    }

    fun remove(position: Int) {
        itemList.removeAt(position)
        notifyItemRemoved(position)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
