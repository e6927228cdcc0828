/*
 * Exception whose message is computed on each read: Arabic when language is "ar", otherwise
 * English.
 */
package com.talravia.dalvivio.data.utils

class RequestUnknownError(private val language:String?):Exception(){

    override val message: String
        get() = if(language=="ar") "خطأ غير معروف تأكد من الاتصال بالانترنت" else "Unknown error check your internet connection"

}
