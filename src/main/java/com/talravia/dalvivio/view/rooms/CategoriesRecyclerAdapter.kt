/*
 * Shows room categories as a single-selection list of labels, using the English name when lang is
 * "en" and the Arabic one otherwise. The index pos marks the selected row: a tap stores the
 * holder's position and rebinds every row, and binding paints the selected row red and the others
 * white-bordered. Binding the selected row also calls itemClick with its item, so the first
 * category (pos starts at 0) is reported as soon as it is bound, before any tap.
 */
package com.talravia.dalvivio.view.rooms

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.api.entities.RoomsCategoriesItem

class CategoriesRecyclerAdapter(val list: List<RoomsCategoriesItem?>, val lang: String, val itemClick: (position: RoomsCategoriesItem?) -> Unit) :
    RecyclerView.Adapter<CategoriesRecyclerAdapter.MyHolder>() {
    /**
     * Selected row index; 0 selects the first category before any tap.
     */
    var pos = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.room_category_row, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val now = list[position]
        if (lang == "en") {
            holder.itemView.findViewById<TextView>(R.id.category).text = now?.nameEn
        } else {
            holder.itemView.findViewById<TextView>(R.id.category).text = now?.nameAr
        }
        if (pos == position) {
            holder.itemView.findViewById<TextView>(R.id.category).setBackgroundResource(R.drawable.round_red_20)
            // This runs on each rebind of the selected row, not only after a tap.
            itemClick(list[position])
        } else {
            holder.itemView.findViewById<TextView>(R.id.category).setBackgroundResource(R.drawable.round_back_border_white)
        }

    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                pos = adapterPosition
                notifyDataSetChanged()
            }
        }
    }
}
