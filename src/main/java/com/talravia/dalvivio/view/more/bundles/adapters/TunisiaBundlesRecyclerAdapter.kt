/*
 * Shows bundles in a scrolling list with one highlighted row, chosen either by a tap or by where a
 * user scroll comes to rest, and reports each new choice through itemClick. The click handler, the
 * scroll listener and bind all share selectedPosition. scrollFromTap makes the listener ignore the
 * idle states after a tap's smooth scroll until the next drag. Attaching registers the listener
 * and reports the first item, which matches the initial selection of 0. Detaching removes the
 * listener.
 */
package com.talravia.dalvivio.view.more.bundles.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravia.dalvivio.R
import com.talravia.dalvivio.databinding.ItemPurchaseBinding
import com.talravia.dalvivio.view.more.bundles.BundleItemViewEntity

class TunisiaBundlesRecyclerAdapter(
    val list: List<BundleItemViewEntity>,
    val lang: String,
    val itemClick: (BundleItemViewEntity) -> Unit
) : RecyclerView.Adapter<TunisiaBundlesRecyclerAdapter.ViewHolder>() {

    /**
     * Index into list of the highlighted row. It starts at 0, so the first row is highlighted
     * before any interaction.
     */
    private var selectedPosition: Int = 0
    private var scrollFromTap = false
    /**
     * Set only while attached, so that a tap can smooth-scroll the list.
     */
    private var rv: RecyclerView?= null

    // When a scroll not started by a tap stops, the first fully visible item becomes the selection
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) scrollFromTap = false
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !scrollFromTap) {
                // The RecyclerView must use a LinearLayoutManager, or this cast throws.
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisiblePosition = manager.findFirstCompletelyVisibleItemPosition()

                // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully shown,
                // and 0 is used in that case. For example, if a drag stops with row 3 cut off at
                // the top and row 4 fully shown, row 4 becomes selected and is reported.
                selectedPosition = if (firstVisiblePosition != -1) {
                    firstVisiblePosition
                } else {
                    0
                }
                notifyDataSetChanged()
                itemClick.invoke(list[selectedPosition])
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        rv = recyclerView
        recyclerView.addOnScrollListener(scrollListener)

        val firstItem = list.firstOrNull()
        firstItem?.let {
            itemClick.invoke(it)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
        // Clears rv only when it points at the view being detached, so a reference to a different
        // attached view is kept.
        if (rv === recyclerView) {
            rv = null
        }
    }



    inner class ViewHolder(private val viewBinding: ItemPurchaseBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.root.setOnClickListener() {
                // The selection is set before scrolling so that the redraw starts from the tapped
                // row. The idle states that follow are skipped by the listener until the user
                // drags, so the tapped row stays selected.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedPosition = bindingAdapterPosition
                itemClick(list[bindingAdapterPosition])

                scrollFromTap = true
                rv?.smoothScrollToPosition(selectedPosition)
                notifyDataSetChanged()
            }
        }

        fun bind(item: BundleItemViewEntity) {
            // Any lang other than "ar" shows the English fields, and the price line always carries
            // the renew_with prefix.
            viewBinding.titleTV.text = if (lang == "ar") item.nameAr else item.nameEn
            viewBinding.descriptionTV.text = "${itemView.context.getString(R.string.renew_with)} ${if (lang == "ar") item.priceAr else item.priceEn}"

            // Compares the index rather than the item. Every other row gets the unselected
            // background, which resets recycled views.
            if (selectedPosition == bindingAdapterPosition) {
                viewBinding.itemContainer.background = ContextCompat.getDrawable(
                    viewBinding.root.context,
                    R.drawable.bg_rec_gray_rounded_stroke
                )
            } else {
                viewBinding.itemContainer.background = ContextCompat.getDrawable(
                    viewBinding.root.context,
                    R.drawable.bg_package_unselected
                )
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPurchaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

}
