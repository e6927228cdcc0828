/*
 * Holds a comment id and a subscriber id, both mutable, non-null strings.
 */
package com.talravia.dalvivio.data.api.entities.categories

data class ReportComment(
    var commentId: String,
    var subscriberId: String)
