package com.talravia.dalvivio.features.subscription.domain

import com.talravia.dalvivio.features.subscription.data.TPayApi

/**
 * Mobile-operator billing: callers reach the TPay endpoints through api.
 */
interface TPayRepository {
    val api: TPayApi
}
