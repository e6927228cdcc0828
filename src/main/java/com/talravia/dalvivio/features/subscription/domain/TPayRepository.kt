package com.talravia.dalvivio.features.subscription.domain

/**
 * Declares no members, so nothing can be called through this type yet.
 */
interface TPayRepository {
}
