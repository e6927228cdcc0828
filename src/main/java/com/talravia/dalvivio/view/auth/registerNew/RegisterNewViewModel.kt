/*
 * Declares the two registration actions: registerNew with a type, and registerSocial.
 */
package com.talravia.dalvivio.view.auth.registerNew

interface RegisterNewViewModel {
    fun registerNew(type: String)
    fun registerSocial()
}
