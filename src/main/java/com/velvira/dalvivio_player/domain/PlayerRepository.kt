package com.velvira.dalvivio_player.domain

/**
 * Loads what the player plays: the item with its episode queue, and the subtitle tracks.
 */
interface PlayerRepository {
    suspend fun fetchContentForView(contentId: String, contentEpisodeId: String?): DalvivioPlayerViewItem?

    suspend fun fetchSubtitles(id: String?): List<MappedSubtitleItem>
}
