/*
 * Holds page counts, untyped id, episode id and name fields, and optional special content entries.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import androidx.annotation.Keep

@Keep
data class ContinueWatchingResponse(
    val currentPages: Int,
    val id: Any,
    val episode_id: Any,
    val name: Any,
    val name_ar: Any,
    val numberOfPages: Int,
    val specialContentDTOs: List<SpecialContentDTO>?
)
