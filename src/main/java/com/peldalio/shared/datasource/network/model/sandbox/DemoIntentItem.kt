/*
 * Describes one demo intent entry by id and name; either field may be absent.
 */
package com.peldalio.shared.datasource.network.model.sandbox

import kotlinx.serialization.Serializable

@Serializable
data class DemoIntentItem(
    val id: String? = null,
    val name: String? = null
)
