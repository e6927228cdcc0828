/*
 * Holds the app's singleton Dagger component and injects the application before
 * Application.onCreate continues. The component manager is created with the object and holds a
 * supplier that builds SingletonComponentImpl from fresh module instances and this application.
 * The injected flag means a second onCreate call skips injection and goes straight to the
 * superclass.
 */
package com.talravia.dalvivio

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import di.AppModule
import entrymodules.HiltEntryModule
import modules.HiltModule

/**
 * What Hilt generates as the application's base (Hilt_DalvivioApp): it builds the singleton
 * component on first use and injects the application before the application's own onCreate body.
 */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder {
    private var injected = false

    private val componentManager = ApplicationComponentManager {
        SingletonComponentImpl(AppModule(), ApplicationContextModule(this), HiltModule(), HiltEntryModule())
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            // The flag is set before injecting, so the check above fails on any later pass, even
            // if injection throws.
            injected = true
            (generatedComponent() as DalvivioApp_GeneratedInjector).injectApp(this as DalvivioApp)
        }
        super.onCreate()
    }
}
