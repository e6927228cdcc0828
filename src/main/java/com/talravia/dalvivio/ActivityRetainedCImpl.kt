/*
 * Hilt's retained-scope component keeps the singleton component and owns one retained lifecycle
 * for its lifetime. On each request it gives out a fresh activity component builder, whose build
 * creates a DalvivioActivityComponent tied to both parents.
 */
package com.talravia.dalvivio

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity-retained component: it outlives configuration changes, builds each activity's
 * component and hands its view models their builder.
 */
class ActivityRetainedCImpl(val component: SingletonComponentImpl) : ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    /**
     * Created once with this component and returned by every getActivityRetainedLifecycle call.
     */
    private val lifecycle: ActivityRetainedLifecycle =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        // The activity is not stored; the builder returns itself, and the component is built
        // without it.
        override fun activity(activity: Activity): ActivityComponentBuilder = this

        // Each build makes a new component, so activities never share one.
        override fun build(): ActivityComponent = DalvivioActivityComponent(component, this@ActivityRetainedCImpl)
    }
}
