/*
 * Wraps an optional notification list, which the fragment treats as empty when it is null.
 */
package com.talravia.dalvivio.view.more.notification

import com.talravia.dalvivio.data.api.entities.notification.NotificationItem

class NotificationDataHolder(var notificationList: List<NotificationItem>? = null)
