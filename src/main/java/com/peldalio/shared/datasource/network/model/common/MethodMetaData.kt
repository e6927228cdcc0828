/*
 * Holds an optional cvv string, null by default; it is not marked serializable or Parcelable.
 */
package com.peldalio.shared.datasource.network.model.common

data class MethodMetaData(
    val cvv: String? = null,
)
