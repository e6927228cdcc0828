@file:JvmName("ErrorMapperKt")

package com.peldalio.shared.errorhandling

/**
 * Every failure from the block, including Errors, leaves as an MHThrowable, except a cancellation.
 */
@Throws(MHThrowable::class)
fun <T> executeCatching(block: () -> T): T  {
    return try {
        block()
    } catch (e: Throwable) {
        // centralized error mapping
        throw ErrorMapper.mapThrowable(e)
    }
}
