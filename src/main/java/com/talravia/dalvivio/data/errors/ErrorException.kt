/*
 * IOException carrying a message string; equality and hashing use only that message, so two
 * instances with the same text compare equal and collapse as set or map keys.
 */
package com.talravia.dalvivio.data.errors

import java.io.IOException

class ErrorException(@JvmField val mMessage: String) : IOException(mMessage) {

    override fun toString(): String {
        return "ErrorException(mMessage=$mMessage)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorException) return false

        if (mMessage != other.mMessage) return false

        return true
    }

    override fun hashCode(): Int {
        return mMessage.hashCode()
    }

}
