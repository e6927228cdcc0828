/*
 * Lists rooms as rows of title, start time, cover image and a progress bar, using the English
 * fields when lang is "en" and the Arabic ones otherwise. The now flag applies to the whole list:
 * it shows or hides the now-playing label on every row at once. Tapping a row passes the item at
 * the holder's current adapter position to itemClick.
 */
package com.talravia.dalvivio.view.rooms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.extensions.loadImg
import com.talravia.dalvivio.data.api.entities.Now

class RoomsRecyclerAdapter(
    val list: List<Now>,
    val lang: String,
    val now: Boolean,
    val itemClick: (position: Now) -> Unit

) :
    RecyclerView.Adapter<RoomsRecyclerAdapter.MyHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.rooms_row_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        val now = list[position]
        // Only the text fields differ by language; both branches load the same contentImgURL.
        if (lang == "en") {
            holder.itemView.findViewById<TextView>(R.id.roomTitle).text = now.contentNameEn
            holder.itemView.findViewById<TextView>(R.id.roomTime).text = now.startPlayDateEn
            val contentImage = holder.itemView.findViewById<ImageView>(R.id.contentImage)
            contentImage.loadImg(now.contentImgURL)
        } else {
            holder.itemView.findViewById<TextView>(R.id.roomTitle).text = now.contentNameAr
            holder.itemView.findViewById<TextView>(R.id.roomTime).text = now.startPlayDateAr
            val contentImage = holder.itemView.findViewById<ImageView>(R.id.contentImage)
            contentImage.loadImg(now.contentImgURL)
        }

        // The value is applied without scaling against the bar's maximum.
        holder.itemView.findViewById<ProgressBar>(R.id.progress).progress = now.progressPercentage
        // this.now is the constructor flag, while the local now is the row item.
        if (this.now)
            holder.itemView.findViewById<TextView>(R.id.nowPlaying).visibility = View.VISIBLE
        else
            holder.itemView.findViewById<TextView>(R.id.nowPlaying).visibility = View.GONE
    }


    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener { itemClick(list[adapterPosition]) }


        }
    }
}
