/*
 * Gives AppCompatActivity subclasses the Hilt wiring that HiltComponentActivity gives
 * ComponentActivity subclasses. The constructor registers the injection listener with the
 * subclass's index. The component manager is made on first request, and default view-model
 * creation goes through Hilt's activity factory.
 */
package com.talravia.dalvivio

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.activity.ActivityInjectionListener
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * HiltComponentActivity for an @AndroidEntryPoint activity that extends AppCompatActivity.
 */
abstract class HiltAppCompatActivity(injectorIndex: Int) : AppCompatActivity(), GeneratedComponentManagerHolder {
    @JvmField
    var injected = false

    /**
     * by lazy defers creating the manager to the first componentManager or generatedComponent
     * call, after construction.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * Registered in the constructor, so the listener is in place before the context becomes
     * available during onCreate.
     */
    init {
        addOnContextAvailableListener(ActivityInjectionListener(this, injectorIndex))
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
