/*
 * Creates a ViewModelComponentImpl each time Hilt's view-model factory builds a view model. It
 * hands over the singleton and retained components, fresh module instances and the saved state set
 * beforehand. savedStateHandle has to be called before build, because build passes whatever handle
 * is stored at that moment.
 */
package com.talravia.dalvivio

import androidx.lifecycle.SavedStateHandle
import apimodules.ApiModule
import configmodules.ConfigModule
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import repositorymodules.RepositoryModule
import servicemodules.ServiceModule
import viewmodelmodules.ViewModelModule

/**
 * Builds a view-model component for each view model the Hilt factory creates; the saved state goes
 * to the component (it holds the activity's extras), the lifecycle is accepted but not read.
 */
class ViewModelComponentBuilderImpl(
    private val component: SingletonComponentImpl,
    private val activityRetained: ActivityRetainedCImpl
) : ViewModelComponentBuilder {
    /**
     * Null until savedStateHandle is called; build passes it on as is, null included.
     */
    private var handle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { this.handle = handle }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * Modules are new objects on every build and are passed by position, so this order has to
     * match ViewModelComponentImpl's constructor parameters; repeated module types are separate
     * instances.
     */
    override fun build(): ViewModelComponent = ViewModelComponentImpl(
        component, activityRetained, com.google.mlkit.vision.barcode.internal.a_2(), ViewModelModule(),
        RepositoryModule(), ViewModelModule(), org.simpleframework.xml.strategy.a_2(), ViewModelModule(),
        ServiceModule(), RepositoryModule(), ServiceModule(), ApiModule(), RepositoryModule(),
        org.simpleframework.xml.strategy.a_2(), org.simpleframework.xml.strategy.a_2(), ConfigModule(),
        RepositoryModule(), handle
    )
}
