/*
 * Treats only unknown-host and socket-timeout throwables as network failures; any other throwable
 * returns false.
 */
package com.peldalio.shared.errorhandling.errortype

import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Throwable.isNetworkException(): Boolean =
    this is UnknownHostException || this is SocketTimeoutException
