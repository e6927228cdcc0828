/*
 * Supplies the onboarding image pages, chosen by getUserCountryISO, and reports through onScroll
 * whether the last page is showing. It reports at two points: when the last item is bound and
 * whenever scrolling settles. Each page's close button calls onClickClose.
 */
package com.talravia.dalvivio.view.on_boarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.getUserCountryISO
import com.talravia.dalvivio.databinding.ItemOnBoardingLayoutBinding

class OnBoardingAdapter(
    private val context: Context,
    private val onClickClose: () -> Unit,
    private val onScroll: (Boolean) -> Unit
) : RecyclerView.Adapter<OnBoardingAdapter.ViewHolder>() {

    /**
     * A country code of "eg" gives two pages, lastIndex 1; any other code gives one page,
     * lastIndex 0, so binding position 0 already reports true.
     */
    private val dataSet = when (context.getUserCountryISO()) {
        "eg" -> {
            mutableListOf(
                OnBoardingItem(R.drawable.img_intro_1),
                OnBoardingItem(R.drawable.img_intro_2)
            )
        }
        else -> mutableListOf(OnBoardingItem(R.drawable.intro_3_months_free))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // this object to make inner call to the outer object
        val objet = this

        recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast requires a LinearLayoutManager or no manager at all; any other
                    // layout manager type throws ClassCastException here.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val itemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
                    // No completely visible item yields NO_POSITION, -1, which never equals
                    // lastIndex and so reports false; with two pages, settling on position 1
                    // reports true and on position 0 false.
                    if (itemPosition == null || itemPosition != objet.dataSet.lastIndex) {
                        onScroll(false)
                    } else {
                        onScroll(true)
                    }
                }
            }

        })
    }

    inner class ViewHolder(private val viewBinding: ItemOnBoardingLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * The listener is set once per holder here rather than on every bind.
         */
        init {
            viewBinding.closeBtn.setOnClickListener {
                onClickClose()
            }
        }

        fun bind(item: OnBoardingItem) {
            viewBinding.img.setImageResource(item.itemResId)
            // This covers reaching the last page without an idle scroll event, such as the
            // single-page set on first layout.
            if (bindingAdapterPosition == dataSet.lastIndex) {
                onScroll(true)
            }
        }
    }

    data class OnBoardingItem(
        @DrawableRes val itemResId: Int
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOnBoardingLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun getItemCount() = dataSet.size

}
