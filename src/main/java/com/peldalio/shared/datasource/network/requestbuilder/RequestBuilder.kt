/*
 * Filled by calls in order; contents keeps headers and queries as they were added.
 */
package com.peldalio.shared.datasource.network.requestbuilder

/**
 * Collects a request's path and its contents (headers, queries, one body); build() hands both to
 * KmmBaseService.buildRequest, which puts the path after the base address.
 */
class RequestBuilder {
    /**
     * Empty until endpoint is called; a later call replaces the earlier path.
     */
    private var path: String = ""
    val contents: MutableList<RequestContent> = mutableListOf()

    fun endpoint(path: String) {
        this.path = path
    }

    fun header(key: String, value: String) {
        contents.add(RequestContent.Header(key, value))
    }

    fun query(key: String, value: String) {
        contents.add(RequestContent.Query(key, value))
    }

    /**
     * toList copies, so entries added after build don't change that result.
     */
    fun build(): Pair<String, List<RequestContent>> = path to contents.toList()
}
