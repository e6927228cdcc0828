package com.talravia.dalvivio.data.repositories

import com.talravia.reels.data.ReelsApi
import com.talravia.reels.domain.data_interfaces.ReelsRepository
import com.talravia.reels.domain.responses.Reel
import com.talravia.reels.domain.responses.ReelsResponse
import com.talravia.dalvivio.data.local.pref.PreferencesHelper

class ReelsRepositoryImp(
    private val preferencesHelper: PreferencesHelper,
    private val api: ReelsApi,
) : ReelsRepository {

    /**
     * The page argument is not passed to the API, so every page returns the same request.
     */
    override suspend fun getReels(page: Int): ReelsResponse? {
        return api.getReels().handle(preferencesHelper.getUserLanguage())
    }

    /**
     * This call bypasses handle, so no localized errors or 401 mapping apply here.
     */
    override suspend fun getReelsV2(page: Int, operatorCode: String): List<Reel>? {
        return api.getReelsV2(operatorCode)
    }

}
