/*
 * Three nullable strings: a name and a profile background colour and name.
 */
package com.talravia.dalvivio.data.api.entities.categories

data class UserImageDetails(
    val name: String?,
    val profileBGColor: String?,
    val profileBGName: String?
)
