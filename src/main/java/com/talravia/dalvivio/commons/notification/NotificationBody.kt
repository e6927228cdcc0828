package com.talravia.dalvivio.commons.notification

/**
 * Nullable notification fields, each defaulting to null so any subset can be set.
 */
data class NotificationBody(var title: String? = null,
                            var body: String? = null,
                            var click_action: String? = null,
                            var content_id: String? = null)
