package com.peldalio.shared.util

/**
 * The URLs end in a slash so relative paths can be appended to them. The gateway's base address is
 * a setting: the system property "peldalio.backend", when set, replaces it, and the vault's and the
 * embedded pages' addresses become that address followed by "vault/" and "embed/" (runs and tests
 * point it at the replacement server). The setting is read each time an address is asked for, not
 * once for the process.
 */
internal enum class Environment(
    baseUrl: String,
    embedUrl: String,
    vaultUrl: String,
    val debuggable: Boolean = false,
) {
    /**
     * Only Staging is marked debuggable.
     */
    Staging(
        baseUrl = "https://staging-web.gateway.example/api/v1.1/",
        embedUrl = "https://stg-embed.gateway.example/embed/",
        vaultUrl = "https://vault-staging.gateway.example/api/v1/",
        debuggable = true
    ),

    Production(
        baseUrl = "https://web.gateway.example/api/v1.1/",
        embedUrl = "https://embed.gateway.example/embed/",
        vaultUrl = "https://vault.gateway.example/api/v1/",
        debuggable = false
    );

    val baseUrl: String = baseUrl
        get() = System.getProperty("peldalio.backend") ?: field
    val vaultUrl: String = vaultUrl
        get() = System.getProperty("peldalio.backend")?.let { it + "vault/" } ?: field
    val embedUrl: String = embedUrl
        get() = System.getProperty("peldalio.backend")?.let { it + "embed/" } ?: field
}
