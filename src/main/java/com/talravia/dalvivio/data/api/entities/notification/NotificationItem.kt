/*
 * Describes one row of the in-app notification list, either a notification or a date row, and
 * chooses the row's layout from isDate.
 */
package com.talravia.dalvivio.data.api.entities.notification

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.AbstractItemViewEntity
import java.io.Serializable
import java.util.Date

data class NotificationItem(
        val id: String? = null,
        val userDeviceId: String? = null,
        val contentId: String? = null,
        @Transient var creationDateItem: Date? = null,
        var creationDate: Long? = null,
        var imgUrl: String? = null,
        var msgBodyAr: String? = null,
        var msgBodyEn: String? = null,
        val isDate: Boolean = false
) : AbstractItemViewEntity, Serializable {
    override fun getLayResId(): Int {
        // A date row with isDate true gets date_item, and every other item gets
        // in_app_notification_item.
        return if (isDate) R.layout.date_item
        else R.layout.in_app_notification_item
    }
}
