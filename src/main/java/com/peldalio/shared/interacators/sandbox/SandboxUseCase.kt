package com.peldalio.shared.interacators.sandbox

import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse
import com.peldalio.shared.datasource.services.SandboxService
import com.peldalio.shared.errorhandling.ErrorMapper

/**
 * Wraps the sandbox service so callers only ever see throwables produced by ErrorMapper.
 */
class SandboxUseCase(private val sandboxService: SandboxService) {
    suspend fun getDemoIntents(intentType: String): DemoIntentResponse? {
        return try {
            sandboxService.getDemoIntents(intentType)
        } catch (throwable: Throwable) {
            // Any failure is rethrown after mapping; a cancellation is rethrown as it is.
            throw ErrorMapper.mapThrowable(throwable)
        }
    }
}
