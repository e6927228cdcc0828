/*
 * User profile and credentials, with every field nullable and defaulting to null except type. A
 * User built with no arguments therefore has type "2" and no other values set.
 */
package com.talravia.dalvivio.data.api.entities.user

import androidx.annotation.Keep

@Keep
class User(
    val email:String? = null,
    val password:String? = null,
    val subscriberId:String? = null,
    var type:String= "2",
    val name: String? = null,
    val profileBGColor: String? = null,
    val geoLocation: String? = null,
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val msisdn: String? = null,
    val countryCode:String? = null,
    val countryName:String? = null
)
