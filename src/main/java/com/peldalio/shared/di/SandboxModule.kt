/*
 * Lazily creates one SandboxUseCase wired to the sandbox service of the given NetworkModule.
 */
package com.peldalio.shared.di

import com.peldalio.shared.interacators.sandbox.SandboxUseCase

internal class SandboxModule(private val networkModule: NetworkModule) {
    val sandboxUseCase: SandboxUseCase by lazy {
        SandboxUseCase(networkModule.sandboxService)
    }
}
