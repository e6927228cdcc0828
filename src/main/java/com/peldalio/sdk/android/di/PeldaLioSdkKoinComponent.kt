/*
 * Routes lookups by implementing classes to PeldaLioKoinApp's container, whatever context is
 * global.
 */
package com.peldalio.sdk.android.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

internal interface PeldaLioSdkKoinComponent : KoinComponent {

    override fun getKoin(): Koin {
        return PeldaLioKoinApp.app
    }
}
