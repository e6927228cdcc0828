/*
 * Each subclass gets its own ActivityComponentManager as its Hilt component holder. The
 * constructor registers the injection listener with the index the subclass passes. The injected
 * flag starts false for every new instance.
 */
package com.talravia.dalvivio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.activity.ActivityInjectionListener
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * What Hilt generates as an @AndroidEntryPoint activity's base (Hilt_<Activity>): the activity is
 * injected through ActivityInjectionListener's branch injectorIndex once its context is available,
 * and its view models come from Hilt's factory.
 */
abstract class HiltComponentActivity(injectorIndex: Int) : ComponentActivity(), GeneratedComponentManagerHolder {
    @JvmField
    var injected = false

    /**
     * by lazy: the manager exists only once componentManager or generatedComponent is first
     * called, not while the activity is being constructed.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjectionListener(this, injectorIndex))
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * A getter, so each read asks Hilt for a factory that wraps the superclass's default factory
     * as its fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
