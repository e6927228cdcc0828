/*
 * Creates and holds the singleton-scoped objects, and injects them into the application and into
 * the token-refresh worker. The constructor wraps one SingletonProvider for each index from 0 to 5
 * in DoubleCheck. Each binding is therefore built on its first get() and reused after that.
 * Building follows dependencies: the first Retrofit request pulls in the OkHttp client, which
 * pulls in the preferences helper. injectApp and injectWorker only read from these providers.
 * retainedComponentBuilder passes this component to each activity-retained builder it creates.
 */
package com.talravia.dalvivio

import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.commons.worker.RefreshTokenWorker
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.player.data.ViewershipApiService
import com.talravia.dalvivio.features.splash.data.SplashApiService
import com.talravia.dalvivio.utils.extensions.DateTimeFormatter
import com.talravia.dalvivio.utils.networkMonitor.NetworkStateManager
import com.google.firebase.crashlytics.internal.common.h_2
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import di.AppModule
import entrymodules.HiltEntryModule
import modules.HiltModule
import javax.inject.Provider
import remote.SplashRemoteDataSource
import retrofit2.Retrofit

class SingletonComponentImpl : DalvivioApp_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    SingletonComponent, GeneratedComponent {
    val selfComponent: SingletonComponentImpl = this

    val appModule: AppModule

    val applicationContextModule: ApplicationContextModule

    /**
     * The providers are typed Provider<Any>, so every reader casts the result. Each cast must
     * match what SingletonProvider builds for that index; a mismatch shows up as a
     * ClassCastException at the first get(), not when the component is created. For example, index
     * 2 returns PreferencesHelperImp, so readers can cast it to either PreferencesHelper or
     * PreferencesHelperImp.
     */
    val preferencesHelperProvider: Provider<Any>

    val okHttpClientProvider: Provider<Any>

    val retrofitProvider: Provider<Any>

    val cacheProvider: Provider<Any>

    val subscriptionProvider: Provider<Any>

    val dateTimeFormatterProvider: Provider<Any>

    /**
     * Each SingletonProvider receives this before the constructor has finished. That only works
     * because DoubleCheck defers get(). No get() may run inside this constructor, or a provider
     * could read a field that is not yet set.
     */
    constructor(_appModule: AppModule, _applicationContextModule: ApplicationContextModule, _hiltModule: HiltModule, _hiltEntryModule: HiltEntryModule) {
        appModule = _appModule
        applicationContextModule = _applicationContextModule
        preferencesHelperProvider = DoubleCheck.provider(SingletonProvider(this, 2))
        okHttpClientProvider = DoubleCheck.provider(SingletonProvider(this, 1))
        retrofitProvider = DoubleCheck.provider(SingletonProvider(this, 0))
        cacheProvider = DoubleCheck.provider(SingletonProvider(this, 3))
        subscriptionProvider = DoubleCheck.provider(SingletonProvider(this, 4))
        dateTimeFormatterProvider = DoubleCheck.provider(SingletonProvider(this, 5))
    }

    /**
     * The order of creation follows from the first call. retrofitProvider.get() builds the
     * preferences helper (through index 1), then the OkHttp client, then Retrofit. The later
     * preferencesHelperProvider.get() returns that same cached helper. The viewership service
     * proxy, unlike these, is created anew on every injection.
     */
    override fun injectApp(app: DalvivioApp) {
        val retrofit = retrofitProvider.get() as Retrofit
        val service = retrofit.create(ViewershipApiService::class.java)
        Preconditions.checkNotNullFromProvides(service)
        val helper = preferencesHelperProvider.get() as PreferencesHelper
        app.viewershipRepository = h_2(11, service, helper)
        // The cache singleton is resolved but not assigned, so calling this forces NetworkStateManager to be
        // created during app injection.
        val cache = cacheProvider.get() as NetworkStateManager
        app.subscription = subscriptionProvider.get() as Subscription
    }

    /**
     * A new builder is returned on every call, and each one is handed this component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return ComponentBuilderImpl(selfComponent)
    }

    /**
     * Fills the refresh-token worker's fields, which WorkManager cannot inject: the splash's token
     * source over a new service, the shared preferences and the date formatter.
     */
    fun injectWorker(worker: RefreshTokenWorker) {
        val retrofit = retrofitProvider.get() as Retrofit
        val helper = preferencesHelperProvider.get() as PreferencesHelper
        worker.api = SplashRemoteDataSource(retrofit.create(SplashApiService::class.java), helper)
        worker.pref = helper
        worker.dateTimeFormatter = dateTimeFormatterProvider.get() as DateTimeFormatter
    }
}
