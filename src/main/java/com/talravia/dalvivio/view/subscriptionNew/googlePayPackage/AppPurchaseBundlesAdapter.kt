/*
 * Lists the backend packages, but takes each row's price from the Google Play SkuDetails whose sku
 * equals the package's storePackageId. listBackEnd sets how many rows there are and their order. A
 * tap stores the position in pos and refreshes every row, and binding the selected, matched row
 * passes its SkuDetails to itemClick.
 */
package com.talravia.dalvivio.view.subscriptionNew.googlePayPackage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.api.entities.StorePackagesDataModelItem
import de.hdodenhof.circleimageview.CircleImageView

class AppPurchaseBundlesAdapter(
    val listBackEnd: List<StorePackagesDataModelItem>,
    val list: List<SkuDetails>,
    val lang: String,
    val itemClick: (SkuDetails) -> Unit
) :
    RecyclerView.Adapter<AppPurchaseBundlesAdapter.MyHolder>() {

    /**
     * Starts at 1, so the second backend package is preselected. If that package has no matching
     * SKU, nothing is reported until a tap selects a matched row.
     */
    var pos = 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.bundle_item_new, parent, false)

        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return listBackEnd!!.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // With an empty list getItemCount is already 0, so this guard only returns early without
        // binding.
        if (listBackEnd.isNullOrEmpty()) return

        holder.bind(listBackEnd[position])
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: StorePackagesDataModelItem) {
            // Packages without matching store details are left unbound
            val skuDetail = list.firstOrNull { it.sku == item.storePackageId }

            // For an unmatched package no view is touched, so a reused holder keeps the texts and
            // highlight it showed last.
            if (skuDetail != null) {
                if (lang == "en") {

                    itemView.findViewById<TextView>(R.id.bundleName).text = item.nameEn
                    itemView.findViewById<TextView>(R.id.bundlePrice).text =
                        itemView.context.getString(R.string.renew_with) + " " + skuDetail.price
                    itemView.findViewById<TextView>(R.id.bundleDesc).text = item.descriptionEn


                } else {
                    itemView.findViewById<TextView>(R.id.bundleName).text = item.nameAr
                    itemView.findViewById<TextView>(R.id.bundlePrice).text =
                        itemView.context.getString(R.string.renew_with) + " " + skuDetail.price
                    itemView.findViewById<TextView>(R.id.bundleDesc).text = item.descriptionAr

                }

                // Selection is compared against the holder's position in this adapter.
                if (pos == bindingAdapterPosition) {
                    itemView.findViewById<ConstraintLayout>(R.id.bundle_layout)
                        .setBackgroundResource(R.drawable.border_red_5)
                    itemView.findViewById<CircleImageView>(R.id.bundle_check_mark)
                        .setImageResource(R.drawable.circle_red_border)
                    // This runs on every bind of the selected row, so each refresh or re-scroll
                    // reports the same SkuDetails again.
                    itemClick(skuDetail)

                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.bundle_layout)
                        .setBackgroundResource(R.drawable.border_gray_5)
                    itemView.findViewById<CircleImageView>(R.id.bundle_check_mark)
                        .setImageResource(R.drawable.circle_gray_border)
                }
            }
        }

        init {
            itemView.findViewById<TextView>(R.id.bundleDesc).setVisibility(View.VISIBLE)
            itemView.setOnClickListener {
                // If the holder is no longer bound, bindingAdapterPosition is NO_POSITION (-1).
                // pos then matches no row, and nothing is highlighted or reported.
                pos = bindingAdapterPosition
                notifyDataSetChanged()
            }
        }
    }

}
