package com.g22solutions.renzo.base

/**
 * Stand-in for com.g22solutions.renzo.base.NetworkException (a library no registry serves): the
 * error a network layer returns when the server answered with a failure; its message is the
 * server's message (empty when the server sent none).
 */
class NetworkException(message: String?) : Exception(message)
