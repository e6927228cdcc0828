/*
 * Suspending contract for fetching reels in two response shapes and for requesting a short link.
 * Unlike ReelsApi.getReels, this getReels takes an Int argument.
 */
package com.talravia.reels.domain.data_interfaces

import androidx.annotation.Keep
import com.talravia.reels.domain.responses.Reel
import com.talravia.reels.domain.responses.ReelsResponse
import com.example.shaerdmodule.short_link.data.ShortLinkResponse
import com.example.shaerdmodule.short_link.data.UrlRequest

@Keep
interface ReelsRepository {
    suspend fun getReels(input: Int): ReelsResponse
    suspend fun getReelsV2(): List<Reel>
    suspend fun shortLink(input: UrlRequest): ShortLinkResponse

}
