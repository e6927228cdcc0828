/*
 * Reports where playback of a piece of content has reached, sending seconds and minutes as
 * nullable strings.
 */
package com.talravia.dalvivio.data.api.entities.user

/**
 * viewedMin and viewedSec are the only arguments without defaults, and they are Longs rather than
 * strings.
 */
class LastVideoActivityRequest(
        var userId: String? = null,

        var firebaseToken: String? = null,

        var seconds: String? = null,

        var minutes: String? = null,

        var contentId: String? = null,

        var type: String? = null,

        var viewedMin: Long,

        var viewedSec: Long,

        var userType: Int? = null
)
