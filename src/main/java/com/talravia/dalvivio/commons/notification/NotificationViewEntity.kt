/*
 * Holds the data for one notification, which is shown as a list item through the layout
 * getLayResId returns and is read by NotificationHelper to build the notification and its tap
 * intent.
 */
package com.talravia.dalvivio.commons.notification

import android.text.Spanned

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.AbstractItemViewEntity

class NotificationViewEntity(var itemId: String = "", var timeStamp: Long = 0,
                             var title: String,
                             var description: Spanned,
                             var time: String,
                             var imageUrl: String,
                             val icon: Int = R.drawable.notification_icon,
                             var clickAction: ClickAction = ClickAction.DEFAULT) : AbstractItemViewEntity {
    /**
     * Each constant carries a hyphenated type string, but the tap intent gets the constant's name,
     * such as OPEN_CONTENT_DETAILS, not this type.
     */
    enum class ClickAction(val type: String) {
        OPEN_CONTENT_DETAILS("OPEN-CONTENT-DETAILS"),
        OPEN_BUNDLES("OPEN-BUNDLES"),
        DEFAULT("DEFAULT")
    }

    override fun getLayResId(): Int {
        return R.layout.notification_item
    }
}
