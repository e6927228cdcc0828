/*
 * Exception asking for a fresh login, in Arabic for "ar", else English.
 */
package com.talravia.dalvivio.data.utils

class UnAuthenticatedException(private val language:String?):Exception(){

  override val message: String
      get() = if(language=="ar") "يرجي اعادة تسجيل الدخول" else "Please try to login again"

}
