/*
 * Declares one suspend call that maps a code to a DemoIntentResponse, or null.
 */
package com.peldalio.shared.datasource.services

import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse

interface SandboxService {
    suspend fun getDemoIntents(
        code: String
    ): DemoIntentResponse?
}
