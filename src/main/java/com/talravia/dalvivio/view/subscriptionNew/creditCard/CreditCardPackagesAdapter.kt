/*
 * Shows store packages as selectable rows, using the English fields when lang is exactly "en" and
 * the Arabic fields for any other value, and marks one row as selected in red. A tap stores the
 * tapped position in pos and calls notifyDataSetChanged, so every visible row is bound again: the
 * old row is repainted gray and the new one red. Binding the red row passes its package to
 * itemClick, so the caller learns of a selection through binding rather than directly from the
 * click listener.
 */
package com.talravia.dalvivio.view.subscriptionNew.creditCard

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.api.entities.StorePackagesDataModelItem
import de.hdodenhof.circleimageview.CircleImageView

class CreditCardPackagesAdapter(
    val list: List<StorePackagesDataModelItem>,
    val lang: String,
    val itemClick: (item: StorePackagesDataModelItem) -> Unit
) :
    RecyclerView.Adapter<CreditCardPackagesAdapter.MyHolder>() {

    init {
        Log.v("tesPc", "consructor  " + list.size)
    }

    /**
     * Index of the highlighted row. It starts at 1, so with three packages the second one is drawn
     * red and reported before any tap. With a single package no row matches until the user taps.
     */
    var pos = 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.bundle_item_new, parent, false)

        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = list?.get(position)

        Log.v("tesP", (lang == "en").toString())
        Log.v("tesP", item.toString())
        // Any lang other than exactly "en", such as "ar" or "fr", falls through to the Arabic
        // texts.
        if (lang == "en") {


            holder.itemView.findViewById<TextView>(R.id.bundleName).text = item?.nameEn
            // The price line is the renew_with string, a space, then the backend's English price
            // text.
            holder.itemView.findViewById<TextView>(R.id.bundlePrice).text =
                holder.itemView.context.getString(R.string.renew_with) + " " + item?.priceTextEn
            holder.itemView.findViewById<TextView>(R.id.bundleDesc).text = item?.descriptionEn


        } else {
            holder.itemView.findViewById<TextView>(R.id.bundleName).text = item?.nameAr
            holder.itemView.findViewById<TextView>(R.id.bundlePrice).text =
                holder.itemView.context.getString(R.string.renew_with) + " " + item?.priceTextAr
            holder.itemView.findViewById<TextView>(R.id.bundleDesc).text = item?.descriptionAr

        }

        // The selected package is reported to the caller whenever it is bound
        if (pos == position) {
            // Both branches set the background and the check mark because holders are reused. A
            // holder that was drawn red must be reset to gray when it shows another package.
            holder.itemView.findViewById<ConstraintLayout>(R.id.bundle_layout)
                .setBackgroundResource(R.drawable.border_red_5)
            holder.itemView.findViewById<CircleImageView>(R.id.bundle_check_mark)
                .setImageResource(R.drawable.circle_red_border)
            itemClick(list[position])
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.bundle_layout)
                .setBackgroundResource(R.drawable.border_gray_5)
            holder.itemView.findViewById<CircleImageView>(R.id.bundle_check_mark)
                .setImageResource(R.drawable.circle_gray_border)
        }


    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The description is made visible once when the holder is created, whatever the
            // layout's default is.
            itemView.findViewById<TextView>(R.id.bundleDesc).setVisibility(View.VISIBLE)
            itemView.setOnClickListener {
                // This is the tapped holder's current position. A full refresh is used because
                // both the previously selected row and the new one have to be redrawn.
                pos = adapterPosition

                notifyDataSetChanged()
            }
        }
    }

}
