/*
 * Describes a room's content files, which file is current, and a current time kept as separate
 * minutes and seconds.
 */
package com.talravia.dalvivio.data.api

import com.google.gson.annotations.SerializedName

data class RoomPayload(

    @field:SerializedName("contentFiles")
    var contentFiles: List<ContentFile>,

    @field:SerializedName("currentContentFileId")
    var currentContentFileId: Int,

    @field:SerializedName("current_time_in_minutes")
    var currentTimeInMinutes: Int,

    @field:SerializedName("current_time_in_seconds")
    var currentTimeInSeconds: Int
)
