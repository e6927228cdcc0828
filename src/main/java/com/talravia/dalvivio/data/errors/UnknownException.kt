/*
 * Message-less IOException; unlike the object errors, each throw builds a new instance.
 */
package com.talravia.dalvivio.data.errors

import java.io.IOException

class UnknownException: IOException()
