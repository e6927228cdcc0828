/*
 * Builds the singleton objects on demand for SingletonComponentImpl, which wraps one instance per
 * index in DoubleCheck. Each branch therefore runs at most once per component. Index 0 builds
 * Retrofit over the client from index 1. Index 1 builds the OkHttp client with the preferences
 * from index 2. Indexes 2, 3 and 5 build context-based objects, and index 4 builds the
 * subscription over index 2's preferences. Dependencies are fetched through the component's
 * memoized providers, so an object such as the preferences helper is created only once and shared
 * by every branch that uses it.
 */
package com.talravia.dalvivio

import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.utils.extensions.DateTimeFormatter
import app.interceptors.MaxStaleInterceptor
import app.interceptors.NetworkAvailabilityInterceptor
import app.interceptors.PlatformHeaderInterceptor
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.talravia.dalvivio.utils.networkMonitor.NetworkStateManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import app.prefs.PreferencesHelperImp
import subscription.SubscriptionImpl
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Creates the singleton-scoped binding selected by the index the component assigned.
class SingletonProvider(private val singletonComponent: SingletonComponentImpl, private val id: Int) :
    Provider<Any> {
    override fun get(): Any {
        val component = singletonComponent
        return when (id) {
            0 -> {
                val appModule = component.appModule
                val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient
                // The backend address is a setting: the system property dalvivio.backend, else the
                // app's own server.
                val baseUrl = System.getProperty("dalvivio.backend", "https://api.streaming.example/")
                // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not
                // end in '/'. A value given through the system property must keep that trailing
                // slash. Responses are parsed with Gson.
                Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create()).build()
            }

            1 -> {
                val appModule = component.appModule
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // This cast holds because index 2 always constructs PreferencesHelperImp.
                val localRepository = component.preferencesHelperProvider.get() as PreferencesHelperImp
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                // The four timeouts are all set from the same value in seconds.
                builder.callTimeout(60, unit)
                builder.connectTimeout(60, unit)
                builder.readTimeout(60, unit)
                builder.writeTimeout(60, unit)
                // Application interceptors run once per call, in the order they were added; the
                // header interceptor is added first, so it runs before the ChuckerInterceptor
                // added later.
                val headerInterceptor = PlatformHeaderInterceptor(localRepository, "2")
                val interceptorList = builder.interceptors()
                interceptorList.add(headerInterceptor)
                // Network interceptors run once per actual network request, in the order they were
                // added: the availability check first, then MaxStaleInterceptor. OkHttp skips them
                // when a response is served entirely from cache.
                val networkInterceptor = NetworkAvailabilityInterceptor(context)
                val networkInterceptorList = builder.networkInterceptors()
                networkInterceptorList.add(networkInterceptor)
                networkInterceptorList.add(MaxStaleInterceptor())
                interceptorList.add(ChuckerInterceptor(context))
                builder.build()
            }

            2 -> {
                val appModule = component.appModule
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                PreferencesHelperImp(context)
            }

            3 -> {
                val appModule = component.appModule
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                NetworkStateManager(context)
            }

            4 -> {
                val appModule = component.appModule
                val helper = component.preferencesHelperProvider.get() as PreferencesHelper
                SubscriptionImpl(helper)
            }

            5 -> {
                val appModule = component.appModule
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                DateTimeFormatter(context)
            }

            else -> throw AssertionError(id)
        }
    }
}
