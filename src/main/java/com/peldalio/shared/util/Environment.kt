package com.peldalio.shared.util

/**
 * The URLs end in a slash so relative paths can be appended to them. The gateway's base address is
 * a setting: the system property "peldalio.backend", when set, replaces it, and the vault's address
 * becomes that address followed by "vault/" (runs and tests point it at the replacement server).
 */
internal enum class Environment(
    val baseUrl: String,
    val embedUrl: String,
    val vaultUrl: String,
    val debuggable: Boolean = false,
) {
    /**
     * Only Staging is marked debuggable.
     */
    Staging(
        baseUrl = System.getProperty("peldalio.backend") ?: "https://staging-web.gateway.example/api/v1.1/",
        embedUrl = "https://stg-embed.gateway.example/embed/",
        vaultUrl = System.getProperty("peldalio.backend")?.let { it + "vault/" } ?: "https://vault-staging.gateway.example/api/v1/",
        debuggable = true
    ),

    Production(
        baseUrl = System.getProperty("peldalio.backend") ?: "https://web.gateway.example/api/v1.1/",
        embedUrl = "https://embed.gateway.example/embed/",
        vaultUrl = System.getProperty("peldalio.backend")?.let { it + "vault/" } ?: "https://vault.gateway.example/api/v1/",
        debuggable = false
    )
}
