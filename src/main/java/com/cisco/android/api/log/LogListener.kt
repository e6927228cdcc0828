/*
 * Declares a listener with one no-argument method that implementers must supply.
 */
package com.cisco.android.api.log

interface LogListener{
    fun a()
}
