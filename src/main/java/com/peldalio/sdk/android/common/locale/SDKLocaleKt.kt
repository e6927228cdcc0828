/*
 * Maps each SDKLocale to the shared Locale, so new entries need a branch here.
 */
@file:JvmName("SDKLocaleKt")

package com.peldalio.sdk.android.common.locale

import com.peldalio.shared.localization.Locale

fun SDKLocale.toLocale():Locale{
   return when(this){
       SDKLocale.ARABIC -> Locale.Ar
       SDKLocale.FRENCH -> Locale.Fr
       SDKLocale.ENGLISH -> Locale.En
   }
}
