package com.talravia.dalvivio.features.main_app.search.data

import com.talravia.dalvivio.features.main_app.data.responses.ContentItem
import com.talravia.dalvivio.features.main_app.search.data.elastic_search_model.ElasticSearchResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

	interface SearchApiService {
		/**
		 * Has no fixed path, so the caller passes the full search endpoint as url. Retrofit then
		 * appends the keyword as query and the operator as opCode.
		 */
		@GET
		suspend fun searchByKeyword(
			@Url url: String,
			@Query("query") searchKeyword: String,
			@Query("opCode") operator: String
		): ElasticSearchResponse

		/**
		 * The keyword argument is sent under the query name geoName.
		 */
		@GET("api/mobile/SearchPreviewContents")
		suspend fun getInitialSearchResults(
			@Query("geoName") keyword: String
		): List<ContentItem>
	}
