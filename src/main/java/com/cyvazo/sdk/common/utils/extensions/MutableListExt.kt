package com.cyvazo.sdk.common.utils.extensions

// skips adding null value
internal operator fun <T> MutableList<T>.plusAssign(element: T?) {
    if (element == null) return
    add(element)
}

// skips adding null list
internal operator fun <T> MutableList<T>.plusAssign(elements: List<out T>?) {
    if (elements == null) return
    addAll(elements)
}
