/*
 * One shared, message-less IOException object, reused wherever it is thrown.
 */
package com.talravia.dalvivio.data.errors

import java.io.IOException

object UnAuthorizedException: IOException()
