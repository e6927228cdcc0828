package com.peldalio.sdk.android.core

import com.peldalio.sdk.android.common.DefaultPeldaLioSDK
import com.peldalio.sdk.android.googlePay.NativeGooglePayConfig
import com.peldalio.sdk.android.utils.PeldaLioSDKConfiguration
import com.peldalio.shared.di.PeldaLioStore
import com.peldalio.shared.util.DefaultLogManager

/**
 * Process-wide builder. Its setters write into shared singletons rather than into a per-build
 * object, so their values are shared by every instance built.
 */
object PeldaLioSDKBuilder {

    fun setPublicKey(publicKey: String): PeldaLioSDKBuilder {
        DefaultLogManager.info("set public API key")
        // Stored in PeldaLioStore, not in the built instance. A second call replaces the key for
        // the whole process.
        PeldaLioStore.setPublicKey(publicKey)
        return this
    }

    fun setNativeGooglePayConfig(nativeGooglePayConfig: NativeGooglePayConfig): PeldaLioSDKBuilder {
        DefaultLogManager.info("set native Google Pay config")
        // Held by PeldaLioSDKConfiguration globally, the same store that the SDK's Google Pay
        // config accessors are expected to read.
        PeldaLioSDKConfiguration.setGooglePayConfig(nativeGooglePayConfig)
        return this
    }

    /**
     * Each call creates a fresh DefaultPeldaLioSDK. It does not check that a public key or Google
     * Pay config was set first.
     */
    fun build(): PeldaLioSDK {
        DefaultLogManager.info("Building a new instance of PeldaLioSDK")
        val peldaLioImpl = DefaultPeldaLioSDK()
        DefaultLogManager.info("Successfully built PeldaLioSDK instance")
        return peldaLioImpl
    }
}
