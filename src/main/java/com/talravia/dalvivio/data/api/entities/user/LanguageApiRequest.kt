/*
 * Links a device id to a language; either may be null.
 */
package com.talravia.dalvivio.data.api.entities.user

data class LanguageApiRequest(

        var unique_device_id: String? = null,

        var language: String? = null
)
