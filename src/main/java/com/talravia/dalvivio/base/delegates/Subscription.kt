package com.talravia.dalvivio.base.delegates

/**
 * Marker interface with no members; implementations define subscription behaviour.
 */
interface Subscription
