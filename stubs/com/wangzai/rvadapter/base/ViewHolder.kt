package com.wangzai.rvadapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Stand-in for com.wangzai.rvadapter's ViewHolder (rvadapter, not served): holds one row's view. */
open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
