/*
 * Declares the suspending calls for fetching a subscriber's quiz and sending answers, each
 * returning a NetworkResult success or error.
 */
package com.talravia.dalvivio.view.quizes

import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.data.api.QuiezDataModel
import com.talravia.dalvivio.data.api.QuiezResultDataModel

interface QuiezNetwork{
    suspend fun getQuiez(subscriberId: String):NetworkResult<QuiezDataModel?>
    suspend fun sendQuiezRequest(quiezRequest: QuizesActivity.QuiezRequest):NetworkResult<QuiezResultDataModel?>
}
