package com.wangzai.rvadapter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wangzai.rvadapter.base.DelegateType
import com.wangzai.rvadapter.base.ViewHolder

/**
 * Stand-in for com.wangzai.rvadapter's DelegateItemAdapter (rvadapter, not served): a
 * RecyclerView adapter over [mDatas] whose rows are drawn by the first added delegate that
 * accepts the item; the delegate's index is the row's view type.
 */
open class DelegateItemAdapter<T>(
    protected val mContext: Context,
    protected val mDatas: List<T>
) : RecyclerView.Adapter<ViewHolder>() {

    private val delegates = ArrayList<DelegateType<T>>()

    fun addItemViewDelegate(delegate: DelegateType<T>): DelegateItemAdapter<T> {
        delegates.add(delegate)
        return this
    }

    override fun getItemViewType(position: Int): Int {
        val index = delegates.indexOfFirst { it.isItemViewType(mDatas[position], position) }
        check(index >= 0) { "no delegate for the item at position $position" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(mContext).inflate(delegates[viewType].getItemViewLayoutId(), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        delegates[holder.itemViewType].convert(mContext, holder, mDatas[position], position)
    }

    override fun getItemCount(): Int = mDatas.size
}
