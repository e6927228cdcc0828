/*
 * Holds the comment text with the subscriber and content ids it belongs to.
 */
package com.talravia.dalvivio.data.api.entities.categories

data class AddComment(var commentContent:String,var subscriberId:String,var contentId:String)
