package com.wangzai.rvadapter.base

import android.content.Context

/**
 * Stand-in for com.wangzai.rvadapter's DelegateType (rvadapter, not served): one kind of row of a
 * DelegateItemAdapter: its layout, which items it shows, and how it binds one.
 */
interface DelegateType<T> {
    fun getItemViewLayoutId(): Int

    fun isItemViewType(item: T, position: Int): Boolean

    fun convert(context: Context, holder: ViewHolder, item: T, position: Int)
}
