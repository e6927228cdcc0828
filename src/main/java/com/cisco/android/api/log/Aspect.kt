package com.cisco.android.api.log

/**
 * Defines generic kotlin log aspect.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Aspect
