/*
 * Groups subscription details, with an optional Google purchase record held in android.
 */
package com.talravia.dalvivio.data.api.entities

/**
 * Every field defaults to an empty string or null, so an instance can be built with no arguments.
 */
data class SubscriptionData(

    var subscriberId:String="",
    var storePackageId:String="",
    var transactionDate:String="",
    var android:SubscribeDataByGoogle?=null,
    var type:String = "",
    var packageId:String = "",
    var creditCardToken:String="",
    var promoCodeKeyword:String=""


    )
