/*
 * Pairs a message with a string timestamp; only message can be reassigned.
 */
package com.talravia.dalvivio.data.api.entities.tokenapi

data class GenerateTokenRequest(
        var message: String,
        val timestamp: String
)
