/*
 * Groups three lists of Now entries, read by Gson from the "later", "next" and "now" keys.
 */
package com.talravia.dalvivio.data.api.entities

import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("later")
    var later: List<Now>,
    @SerializedName("next")
    var next: List<Now>,
    @SerializedName("now")
    var now: List<Now>
)
