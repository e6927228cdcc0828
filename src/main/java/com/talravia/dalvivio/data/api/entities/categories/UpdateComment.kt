/*
 * Carries the new text for a comment as one mutable string.
 */
package com.talravia.dalvivio.data.api.entities.categories

data class UpdateComment(
    var commentContent: String
)
