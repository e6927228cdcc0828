// Stand-in for the wangzai rvadapter library's ViewHolder (not served): a RecyclerView holder for
// the view a delegate inflated.
package com.wangzai.rvadapter.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView)
