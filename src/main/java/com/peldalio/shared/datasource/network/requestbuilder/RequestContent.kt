/*
 * Models what a request carries: header, path and query key-value pairs, or a body kept with its
 * string form.
 */
package com.peldalio.shared.datasource.network.requestbuilder

sealed class RequestContent {
    class Header(val key: String, val value: String) : RequestContent()
    class Path(val key: String, val value: String) : RequestContent()
    class Query(val key: String, val value: String) : RequestContent()

    class Body<T>(val value: T, val bodyString: String) : RequestContent()

}
