/*
 * One page of comments plus paging counters; Gson fills each field from the JSON key named in its
 * annotation.
 */
package com.talravia.dalvivio.data.api.entities.categories

import com.google.gson.annotations.SerializedName

data class Payload(

	@field:SerializedName("commentDto")
	var commentDto: List<CommentDto>,

	@field:SerializedName("currentPage")
	var currentPage: Int,

	@field:SerializedName("totalItems")
	var totalItems: Int,

	@field:SerializedName("totalPages")
	var totalPages: Int
)
