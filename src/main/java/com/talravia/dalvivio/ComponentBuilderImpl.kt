/*
 * Each build call wraps the one singleton component it was given in a new ActivityRetainedCImpl.
 * The builder keeps no other state, so repeated builds are independent.
 */
package com.talravia.dalvivio

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder

/**
 * Builds the activity-retained component under the singleton component.
 */
class ComponentBuilderImpl(private val component: SingletonComponentImpl) : ActivityRetainedComponentBuilder {
    override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(component)
}
