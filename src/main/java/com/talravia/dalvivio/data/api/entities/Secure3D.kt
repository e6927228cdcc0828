/*
 * Holds a single enabled flag that defaults to true when constructed without arguments.
 */
package com.talravia.dalvivio.data.api.entities

data class Secure3D(
    var enabled: Boolean = true
)
