/*
 * Describes one video item with read-only fields, except isFavourite, which holds a MutableState:
 * setting its value recomposes readers, and copy() shares the same state object.
 */
package com.talravia.dalvivio.features.main_app.home.domain.models

import androidx.annotation.Keep
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Keep
data class VideoModel(
    val id:String,
    val contentType: String,
    val episode_id:String,
    val isFree:Boolean,
    val imageUrl:String?,
    val title:String?="",
    val description:String?="",
    val freeBadgeVisibility:Boolean=false,
    @Transient var isFavourite: MutableState<Boolean> =mutableStateOf(false),
)
