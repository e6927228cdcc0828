/*
 * Holds one outcome of a data request: data, an MHThrowable error, or a loading flag; each
 * companion factory fills one field and leaves the rest null or false.
 */
package com.peldalio.shared.domain.util

import com.peldalio.shared.errorhandling.MHThrowable

data class DataState<T>(
    val data: T? = null,
    val error: MHThrowable? = null,
    val isLoading: Boolean = false
) {

    companion object {
        /**
         * With no argument, data stays null, so the state carries nothing but reports neither
         * error nor loading.
         */
        fun <T> data(
            data: T? = null
        ): DataState<T> {
            return DataState(data = data)
        }

        fun <T> error(
            error: MHThrowable
        ): DataState<T> {
            return DataState(error = error)
        }

        fun <T> loading(): DataState<T> {
            return DataState(isLoading = true)
        }
    }

    override fun toString(): String {
        return "DataState(data=$data, error=$error, isLoading=$isLoading)"
    }
}
