/*
 * Domain model for one entry in a user's viewing history.
 */
package com.talravia.dalvivio.features.main_app.userHistory.domain

import androidx.annotation.Keep

/**
 * Only episodeId and imageUrl may be null.
 */
@Keep
data class UserHistoryModel(
    val contentId :String,
    val episodeId :String?,
    val imageUrl :String?,
    val name :String,
    val date :String,
    val episodeName :String
)
