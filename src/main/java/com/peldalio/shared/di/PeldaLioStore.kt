/*
 * Public setters let host code replace each value, while internal code reads the current one. Each
 * cell is swapped on its own, so reading two settings gives no joint snapshot.
 */
package com.peldalio.shared.di

import co.touchlab.stately.concurrency.AtomicReference
import com.peldalio.shared.securevault.models.CardFormConfiguration

/**
 * Process-wide settings held in AtomicReference cells and read through internal getters.
 */
object PeldaLioStore {

    /**
     * Null until setPublicKey is called, and setting null clears it again, so readers must handle
     * the unset case.
     */
    private val _publicKey = AtomicReference<String?>(null)
    internal val publicKey: String?
        get() = _publicKey.get()

    fun setPublicKey(value: String?) {
        _publicKey.set(value)
    }

    private val _crossPlatformVersion = AtomicReference<String?>(null)
    internal val crossPlatformVersion: String?
        get() = _crossPlatformVersion.get()

    fun setCrossPlatformVersion(value: String?) {
        _crossPlatformVersion.set(value)
    }

    /**
     * Starts as a default CardFormConfiguration, so unlike the two string settings this getter
     * never yields null.
     */
    private val _cardFormConfiguration = AtomicReference(CardFormConfiguration())
    internal val cardFormConfiguration: CardFormConfiguration
        get() = _cardFormConfiguration.get()

    fun setCardFormConfiguration(value: CardFormConfiguration) {
        _cardFormConfiguration.set(value)
    }
}
