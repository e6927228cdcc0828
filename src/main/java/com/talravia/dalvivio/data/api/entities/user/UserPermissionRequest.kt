/*
 * Request pairing a subscriber and a Firebase token with a type and a content id; each field is
 * nullable and defaults to null.
 */
package com.talravia.dalvivio.data.api.entities.user

import androidx.annotation.Keep

@Keep
class UserPermissionRequest(
    var subscriberId: String? = null,
    var firebaseToken: String? = null,
    var type: String? = null,
    var contentId: String? = null
)
