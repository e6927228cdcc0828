/*
 * Shows backend packages priced from matching SkuDetails and keeps one selectedPosition, which
 * follows either taps or where the user scrolls. When attached, the adapter registers its scroll
 * listener and reports the first package. A tap selects and reports its row, scrolls to it, and
 * sets scrollFromTap so the idle states that follow do not change the selection. After the user
 * drags, the next idle state selects and reports the first completely visible row. itemClick
 * receives null whenever the chosen package has no matching SKU.
 */
package com.talravia.dalvivio.view.subscriptionNew.googlePayPackage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.api.entities.StorePackagesDataModelItem
import com.talravia.dalvivio.databinding.ItemPurchaseBinding

class NewPurchasesAdapter(
    val listBackEnd: List<StorePackagesDataModelItem>,
    val list: List<SkuDetails>,
    val lang: String,
    val itemClick: (SkuDetails?) -> Unit
) : RecyclerView.Adapter<NewPurchasesAdapter.ViewHolder>() {
    /**
     * Set in onAttachedToRecyclerView; until then it is null, so a tap redraws rows but does not
     * scroll.
     */
    private var rv: RecyclerView? = null
    /**
     * Starts at 0 to agree with the first package reported in onAttachedToRecyclerView.
     */
    private var selectedPosition: Int = 0
    private var scrollFromTap = false

    inner class ViewHolder(private val viewBinding: ItemPurchaseBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.setOnClickListener {
                // Ignores taps on a holder whose position is pending or removed, so the list index
                // below cannot be -1.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedPosition = bindingAdapterPosition
                itemClick(list.firstOrNull { it.sku == listBackEnd[selectedPosition].storePackageId })
                // Scrolling to the tapped row (and any snap after it) ends in idle states, which
                // the scroll listener skips until the user drags, so the tapped row stays selected.
                scrollFromTap = true
                rv?.smoothScrollToPosition(selectedPosition)
                notifyDataSetChanged()
            }
        }

        /**
         * Returns Unit when a matching SkuDetails was found and the row was filled, and null
         * otherwise. onBindViewHolder ignores the result.
         */
        fun bind(item: StorePackagesDataModelItem): Unit? {
            val skuDetail = list.firstOrNull { it.sku == item.storePackageId }

            if (skuDetail != null) {
                viewBinding.apply {
                    titleTV.text = if (lang == "en") item.nameEn else item.nameAr
                    // The backend description is not shown. This line holds the renew label plus
                    // the store's price.
                    descriptionTV.text = itemView.context.getString(R.string.renew_with) + " " + skuDetail.price

                    // The selected row gets the gray rounded stroke, and every other row gets the
                    // unselected background.
                    if (selectedPosition == bindingAdapterPosition) {
                        itemContainer.background = ContextCompat.getDrawable(
                            viewBinding.root.context,
                            R.drawable.bg_rec_gray_rounded_stroke
                        )
                    } else {
                        itemContainer.background = ContextCompat.getDrawable(
                            viewBinding.root.context,
                            R.drawable.bg_package_unselected
                        )
                    }
                }
                return Unit
            }
            return null
        }
    }

    // Selects the first fully visible package once a scroll not started by a tap stops
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Only a user drag clears the tap flag, so the scroll's settling can select a visible
            // row again.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) scrollFromTap = false
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !scrollFromTap) {
                // The cast requires a LinearLayoutManager; any other layout manager throws
                // ClassCastException here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                // For example, if a drag stops with rows 2 and 3 fully visible, row 2 is selected.
                // If no row is fully visible, for instance when one row is wider than the
                // viewport, the selection falls back to 0.
                selectedPosition = when {
                    visiblePosition != RecyclerView.NO_POSITION -> visiblePosition
                    else -> 0
                }
                notifyDataSetChanged()
                // The report follows the redraw and may be null if the chosen package has no SKU.
                itemClick(list.firstOrNull { it.sku == listBackEnd[selectedPosition].storePackageId })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewPurchasesAdapter.ViewHolder {
        val viewHolder: ViewHolder = ViewHolder(ItemPurchaseBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        return viewHolder;
    }

    override fun onBindViewHolder(holder: NewPurchasesAdapter.ViewHolder, position: Int) {
        if (!listBackEnd.isNullOrEmpty()) {
            holder.bind(listBackEnd[position])
        }
    }

    override fun getItemCount(): Int {
        return listBackEnd.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        rv = recyclerView
        // The same listener object is added on every attach to a RecyclerView.
        rv?.addOnScrollListener(scrollListener)

        // This requires listBackEnd to be non-empty, since index 0 is read without a check.
        itemClick(list.firstOrNull { it.sku == listBackEnd[0].storePackageId })
    }

}
