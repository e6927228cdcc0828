/*
 * Posts CardFields to a caller-given vault URL and returns VaultData, the type that
 * PaymentService's submitForm and createCardToken accept.
 */
package com.peldalio.shared.datasource.services

import com.peldalio.shared.datasource.network.model.vault.CardFields
import com.peldalio.shared.datasource.network.model.vault.VaultData

interface VaultService {
    suspend fun postTokens(
        vaultUrl: String,
        cardFields: CardFields
    ): VaultData
}
