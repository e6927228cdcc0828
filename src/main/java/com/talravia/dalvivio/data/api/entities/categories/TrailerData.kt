/*
 * Trailer response: a status flag and a nullable list of content items.
 */
package com.talravia.dalvivio.data.api.entities.categories

data class TrailerData(
    val status: Boolean,
    val trailerDTOS: List<ContentItem>?
)
