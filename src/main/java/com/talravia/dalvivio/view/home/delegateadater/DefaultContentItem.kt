/*
 * Binds ordinary (non-featured) content rows. Each bind loads the item's image with rounded
 * corners and shows the free badge only to non-subscribers. Taps on the image go to the callback
 * set by setOnItemClicked, and subscription status is read again from the stored preferences on
 * every bind.
 */
package com.talravia.dalvivio.view.home.delegateadater

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.loadImageWithCorners
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import com.wangzai.rvadapter.base.DelegateType
import com.wangzai.rvadapter.base.ViewHolder
import kotlinx.android.synthetic.main.child_recycler.view.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DefaultContentItem(private val preferencesHelper: AppPreferencesHelper) : DelegateType<ContentItemViewEntity> {

    private var onItemClicked: (ContentItemViewEntity) -> Unit = {}
    fun setOnItemClicked(itemClicked: (ContentItemViewEntity) -> Unit) {
        onItemClicked = itemClicked
    }

    override fun getItemViewLayoutId() = R.layout.child_recycler

    /**
     * Matches when the featured flag is null or false, which is the exact complement of
     * FeaturedVideoItem's check, so every item goes to exactly one of the two delegates.
     */
    override fun isItemViewType(item: ContentItemViewEntity, position: Int) =
        item.isFeaturedVideo == null || item.isFeaturedVideo==false

    override fun convert(context: Context, holder: ViewHolder, item: ContentItemViewEntity, position: Int) {
        val title = holder.itemView.freeBadge as ImageView
        // isSubscriber is recomputed here on every bind, so a change in the stored preferences
        // shows up the next time the row is rebound.
        title.visibility = if (item.isFree && !isSubscriber) View.VISIBLE else View.GONE
        val imgURL=holder.itemView.child_imageView as ImageView
        imgURL.loadImageWithCorners(item.imageUrl?:"", 14)

        holder.itemView.child_imageView.setOnClickListener { onItemClicked(item) }
    }

    // Subscribed while the stored bundle expiry date is still in the future.
    private val isSubscriber: Boolean
        get() {
            if (preferencesHelper.getBundle().isNullOrEmpty() || preferencesHelper.getSubscriberId()
                    .isNullOrEmpty()
            ) {
                return false
            }
            val hourMontAppView = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
            // Formatting and then parsing drops the milliseconds, so the comparison below works at
            // whole-second resolution.
            val now = hourMontAppView.parse(hourMontAppView.format(Date()))
            val expire = hourMontAppView.parse(hourMontAppView.format(Date()))
            val date =
                if (!TextUtils.isEmpty(preferencesHelper.getBundle())) hourMontAppView.parse(preferencesHelper.getBundle()) else expire
            // This is a strict comparison, so a stored date equal to the current second already
            // counts as expired.
            return now.before(date)
        }
}
