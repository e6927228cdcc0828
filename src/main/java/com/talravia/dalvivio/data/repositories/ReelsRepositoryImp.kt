/*
 * Reels repository that forwards every call straight to its APIs. Reel lists come from ReelsApi
 * and share links from ShortLinkService, with no caching, response checking or error mapping, so
 * exceptions from the services reach the caller unchanged.
 */
package com.talravia.dalvivio.data.repositories

import com.talravia.reels.data.ReelsApi
import com.talravia.reels.domain.data_interfaces.ReelsRepository
import com.talravia.reels.domain.responses.Reel
import com.talravia.reels.domain.responses.ReelsResponse
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.example.shaerdmodule.short_link.data.ShortLinkResponse
import com.example.shaerdmodule.short_link.data.ShortLinkService
import com.example.shaerdmodule.short_link.data.UrlRequest

class ReelsRepositoryImp(
    private val preferencesHelper: PreferencesHelper,
    private val api: ReelsApi,
    private val shortLinkApi: ShortLinkService,
) : ReelsRepository {

    /**
     * The page argument is not forwarded to api.getReels().
     */
    override suspend fun getReels(page: Int): ReelsResponse {
        return api.getReels()
    }

    override suspend fun getReelsV2(): List<Reel> {
        return api.getReelsV2()
    }

    /**
     * Short links use a separate service from reels.
     */
    override suspend fun shortLink(input: UrlRequest): ShortLinkResponse {
        return shortLinkApi.shareDeepLink(input)
    }

}
