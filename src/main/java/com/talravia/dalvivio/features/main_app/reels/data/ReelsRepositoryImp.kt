/*
 * Implements the reels repository by passing each call unchanged to one of two injected services:
 * reel lists come from the reels API and share links from the short-link service.
 */
package com.talravia.dalvivio.features.main_app.reels.data

import androidx.annotation.Keep
import com.talravia.reels.data.ReelsApi
import com.talravia.reels.domain.data_interfaces.ReelsRepository
import com.talravia.reels.domain.responses.Reel
import com.talravia.reels.domain.responses.ReelsResponse
import com.example.shaerdmodule.short_link.data.ShortLinkResponse
import com.example.shaerdmodule.short_link.data.ShortLinkService
import com.example.shaerdmodule.short_link.data.UrlRequest

@Keep
class ReelsRepositoryImp(
    private val api: ReelsApi,
    private val shortLinkApi: ShortLinkService
) : ReelsRepository {

    override suspend fun getReels(page: Int): ReelsResponse {
        return api.getReels()
    }

    override suspend fun getReelsV2(): List<Reel> {
        return api.getReelsV2()
    }

    override suspend fun shortLink(request: UrlRequest): ShortLinkResponse {
        // The request goes to the short-link service as given, and its response is returned
        // without mapping.
        return shortLinkApi.shareDeepLink(request)
    }
}
