/*
 * Outcome of a call: Success holds the data, Error the exception.
 */
package com.talravia.dalvivio.base

sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    data class Error(val exception: Exception) : NetworkResult<Nothing>()
}
