/*
 * JSON helpers built on Gson, plus a Response extension that turns an HTTP reply into its body or
 * a thrown exception chosen by status code, with a message read from the error body or localized
 * by the language argument.
 */
package com.talravia.dalvivio.data.repositories

import com.talravia.dalvivio.data.utils.ErrorResponse
import com.talravia.dalvivio.data.utils.RequestUnknownError
import com.talravia.dalvivio.data.utils.UnAuthenticatedException
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Response

/**
 * The reified type lets R::class.java be resolved at the call site; a new Gson is built per call.
 */
inline fun <reified R> String.fromJson(): R? {
    return Gson().fromJson(this, R::class.java)
}

inline fun <reified R> R.toJson(): String {
    return Gson().toJson(this, R::class.java)
}

/**
 * Returns the body on success, otherwise throws an exception carrying the
 * server's error message or a localized generic one.
 */
fun <T> Response<T>.handle(language: String? = null): T? {
    return when (this.code()) {
        200, 201 -> {
            this.body()
        }

        400 -> {
            val errorBody = this.errorBody()?.string() ?: ""
            // An empty error body makes JSONObject throw a JSONException before any message is
            // read.
            val jsonObject = JSONObject(errorBody)
            val message = jsonObject.getString("message")
            throw Exception(message)
        }

        422 -> {
            val errorResponse =
                this.errorBody()?.string()?.fromJson<ErrorResponse>()
            // Takes the first field's message list in map order and its first entry, so
            // {"email":["taken"]} throws "taken"; a missing body gives Exception(null).
            val firstError = errorResponse?.errors?.values?.toMutableList()?.firstOrNull()?.firstOrNull()
            throw Exception(firstError)
           }

        401 -> {
            throw UnAuthenticatedException(language)
        }

        else -> {
          println(this.code())
            throw RequestUnknownError(language)
        }
    }
}
