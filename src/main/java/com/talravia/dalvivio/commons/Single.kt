/*
 * Holds one outcome: Success with non-null data, or Error with its Throwable.
 */
package com.talravia.dalvivio.commons

sealed class Single<T> {
    class Success<T: Any>(val data: T): Single<T>()
    class Error(val exception: Throwable): Single<Nothing>()
}
