// Stand-in for the wangzai rvadapter library's DelegateItemAdapter (not served): a RecyclerView
// adapter whose rows are drawn by the first added delegate that accepts the item.
package com.wangzai.rvadapter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wangzai.rvadapter.base.DelegateType
import com.wangzai.rvadapter.base.ViewHolder

open class DelegateItemAdapter<T>(
    protected val mContext: Context,
    protected val mDatas: List<T>
) : RecyclerView.Adapter<ViewHolder>() {

    private val delegates = mutableListOf<DelegateType<T>>()

    fun addItemViewDelegate(delegate: DelegateType<T>): DelegateItemAdapter<T> {
        delegates.add(delegate)
        return this
    }

    override fun getItemViewType(position: Int): Int {
        val index = delegates.indexOfFirst { it.isItemViewType(mDatas[position], position) }
        check(index >= 0) { "no delegate for the item at position $position" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(delegates[viewType].getItemViewLayoutId(), parent, false)
        return ViewHolder(mContext, view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        delegates[holder.itemViewType].convert(mContext, holder, mDatas[position], position)
    }

    override fun getItemCount(): Int = mDatas.size
}
