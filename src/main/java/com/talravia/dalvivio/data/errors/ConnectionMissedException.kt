/*
 * Single shared IOException instance with no message, reused by every throw.
 */
package com.talravia.dalvivio.data.errors

import java.io.IOException

object ConnectionMissedException: IOException()
