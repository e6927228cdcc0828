/*
 * Binds each color string to a row whose image is tinted with that color, and passes the tapped
 * row's string to the itemClick callback supplied by the owner.
 */
package com.talravia.dalvivio.view.more.editprofile

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import kotlinx.android.synthetic.main.color_item.view.*

class ColorRecyclerAdapter(
    val list: Array<String>,
    val itemClick: (String) -> Unit
) : RecyclerView.Adapter<ColorRecyclerAdapter.MyHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.color_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // Color.parseColor throws IllegalArgumentException for any entry it cannot parse, so every
    // resource string must be a valid color such as "#RRGGBB".
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        (holder.itemView.imgColor).setColorFilter(Color.parseColor(list[position]))
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, not when the holder is created,
                // so a recycled holder reports the row it currently shows.
                itemClick(list[adapterPosition])
            }
        }

    }
}
