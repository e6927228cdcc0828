/*
 * Holds one playable item with its stream URL, optional subtitles, resume position and a nested
 * queue of further items.
 */
package com.velvira.dalvivio_player.domain

import androidx.annotation.Keep

@Keep
data class DalvivioPlayerViewItem(
    val contentId: String,
    val videoUrl: String,
    val subtitles: List<SubTitle>?,
    val title: String,
    val isFilm: Boolean?,
    val lastPosition: Long?,
    val queue: List<DalvivioPlayerViewItem>?,
    val conteurl: String?,
    val genre: String?,
)
