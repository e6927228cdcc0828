/*
 * Pairs a subtitle file URL with the title shown for it.
 */
package com.velvira.dalvivio_player.domain

import androidx.annotation.Keep

@Keep
data class SubTitle(val url: String, val title: String)
