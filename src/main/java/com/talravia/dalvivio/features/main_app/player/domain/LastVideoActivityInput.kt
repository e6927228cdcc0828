/*
 * Mutable request body for recording viewing activity, where viewedMin and viewedSec are the only
 * required fields. @Keep stops shrinking from renaming its fields.
 */
package com.talravia.dalvivio.features.main_app.player.domain

import androidx.annotation.Keep

@Keep
class LastVideoActivityInput(
    var userId: String? = null,
    var firebaseToken: String? = null,
    var seconds:String? = null,
    var minutes:String? = null,
    var contentId:String? = null,
    var viewedMin:Long,
    var viewedSec:Long,

    var playerCloseAction:String? = null

)
