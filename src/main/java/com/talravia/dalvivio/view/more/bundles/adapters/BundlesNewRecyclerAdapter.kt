/*
 * Lists bundles as cards and lets the user pick exactly one by tapping. The selection is kept in
 * each entity's checked flag. A tap clears every flag, sets the tapped one and redraws, and
 * rebinding the checked row is what calls itemClick. Binding picks English or Arabic fields from
 * lang, and hides the description and its divider when the chosen description is empty.
 */
package com.talravia.dalvivio.view.more.bundles.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.more.bundles.BundleItemViewEntity

import de.hdodenhof.circleimageview.CircleImageView

class BundlesNewRecyclerAdapter(
    val list: List<BundleItemViewEntity>,
    val lang: String,
    val itemClick: (BundleItemViewEntity) -> Unit,
) : RecyclerView.Adapter<BundlesNewRecyclerAdapter.MyHolder> (){

    /**
     * Refers to the constructor list, so the checked flags set here are written into the caller's
     * entity objects.
     */
    private var dataList = list

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Single selection: uncheck all, then check the clicked item
            itemView.setOnClickListener {
                for (i in 0 until dataList.size){
                    dataList[i].checked = false
                }
                dataList[adapterPosition].checked = true
                // Rebinds every visible row, and this is what reports the new choice. For example,
                // with three rows and the second tapped, rows 0 and 2 become unchecked and row 1
                // checked, so only row 1 gets the red look and is passed to itemClick.
                notifyDataSetChanged()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.bundle_item_new, parent, false)
        return MyHolder(v)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Only the exact string "en" selects the English fields and prefixes the price with the
        // renew_with text. Any other value, including "EN", shows the Arabic name, price and
        // description with no prefix.
        if (lang.equals("en")){
            holder.itemView.findViewById<TextView>(R.id.bundleName)!!.text = dataList[position].nameEn
            holder.itemView.findViewById<TextView>(R.id.bundlePrice)!!.text = "${holder.itemView.context.getString(R.string.renew_with)} ${dataList[position].priceEn}"
            holder.itemView.findViewById<TextView>(R.id.bundleDesc)!!.text = dataList[position].descriptionEn

            // TextUtils.isEmpty is true for both null and zero length, so a missing description
            // hides the text and the divider line. Both branches set visibility because a recycled
            // holder keeps its previous state.
            if (!TextUtils.isEmpty(dataList[position].descriptionEn)){
                holder.itemView.findViewById<TextView>(R.id.bundleDesc)!!.visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.line)!!.visibility = View.VISIBLE
            } else{
                holder.itemView.findViewById<TextView>(R.id.bundleDesc)!!.visibility = View.GONE
                holder.itemView.findViewById<View>(R.id.line)!!.visibility = View.GONE
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.bundleName)!!.text = dataList[position].nameAr
            holder.itemView.findViewById<TextView>(R.id.bundlePrice)!!.text = dataList[position].priceAr
            holder.itemView.findViewById<TextView>(R.id.bundleDesc)!!.text = dataList[position].descriptionAr

            if (!TextUtils.isEmpty(dataList[position].descriptionAr)){
                holder.itemView.findViewById<View>(R.id.line)!!.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.bundleDesc)!!.visibility = View.VISIBLE
            } else{
                holder.itemView.findViewById<View>(R.id.line)!!.visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.bundleDesc)!!.visibility = View.GONE
            }
        }

        // The checked item is reported to the caller each time it is bound
        if (dataList[position].checked){
            holder.itemView.findViewById<ConstraintLayout>(R.id.bundle_layout)!!.setBackgroundResource(R.drawable.border_red_5)
            holder.itemView.findViewById<CircleImageView>(R.id.bundle_check_mark)!!.setImageResource(R.drawable.circle_red_border)
            // Since this runs on every bind, scrolling the checked row back into view reports it
            // again. If no entity starts checked, nothing is reported until a tap.
            itemClick(dataList[position])
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.bundle_layout)!!.setBackgroundResource(R.drawable.border_gray_5)
            holder.itemView.findViewById<CircleImageView>(R.id.bundle_check_mark)!!.setImageResource(R.drawable.circle_gray_border)
        }
    }
}
