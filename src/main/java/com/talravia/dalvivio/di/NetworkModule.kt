/*
 * Builds the app's Retrofit service interfaces and repositories for Dagger. Each provide method
 * calls one of the get…Retrofit builders, which picks a base address, a body converter (Moshi,
 * Gson or non-strict SimpleXML) and a call adapter (RxJava2 or coroutines), then wraps a newly
 * built OkHttpClient. Every client runs the body logger first and HeadersInterceptor second; the
 * second stamps language, platform, bearer token and an ad identifier taken from PreferencesHelper
 * and Adjust. Nothing is cached in the module itself, so each builder call creates a fresh client,
 * interceptors and AppPreferencesHelper.
 */
package com.talravia.dalvivio.di

import android.content.Context

import com.adjust.sdk.Adjust
import com.talravia.gameball.GameBallRepository
import com.talravia.reels.data.ReelsApi
import com.talravia.reels.domain.data_interfaces.ReelsRepository
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.data.api.GameBallApi
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.DalvivioApi2
import com.talravia.dalvivio.data.api.DalvivioPaymentAPI
import com.talravia.dalvivio.data.api.TpayApi
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.talravia.dalvivio.data.repositories.GameBallRepositoryImp
import com.talravia.dalvivio.data.repositories.ReelsRepositoryImp
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import com.example.shaerdmodule.short_link.data.ShortLinkService
import dagger.Module
import dagger.Provides
import dagger.Reusable

import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

@Module
class NetworkModule(private val app: DalvivioApp) {

    // The backend address is a setting: the system property dalvivio.backend, else the address
    // the app was built with.
    private fun backendUrl(): String = System.getProperty("dalvivio.backend", "https://content.app.example/")


    private fun httpLoggingInterceptor(): HttpLoggingInterceptor {

        val logging = HttpLoggingInterceptor()
        // BODY logs request and response headers and full bodies; redacting masks the
        // Authorization value only in the log output, never on the wire.
        logging.level = HttpLoggingInterceptor.Level.BODY
        logging.redactHeader("Authorization")
        return logging
    }

    /**
     * The JvmName suffix gives these internal methods a fixed JVM name that generated Dagger code
     * can call; the Context parameter must be bound somewhere in the component.
     */
    @Provides
    @Reusable
    @JvmName("provideDalvivioPaymentApi\$app_release")
    internal fun provideDalvivioPaymentApi(context: Context): DalvivioPaymentAPI {
        return getRetrofitPayment(context).create(DalvivioPaymentAPI::class.java)
    }

    @Provides
    @Reusable
    @JvmName("provideDalvivioTPayApi\$app_release")
    internal fun provideDalvivioTPayApi(context: Context): TpayApi {
        return getRetrofitTpayApi(context).create(TpayApi::class.java)
    }

    @Provides
    @Reusable
    @JvmName("provideDalvivioApi\$app_release")
    internal fun provideDalvivioApi(context: Context): DalvivioAPI {
        return getRetrofit(context).create(DalvivioAPI::class.java)
    }

    @Provides
    @Reusable
    @JvmName("provideReelsApi\$app_release")
    internal fun provideReelsApi(context: Context): ReelsApi {
        return getRetrofitForReels(context).create(ReelsApi::class.java)
    }

    @Provides
    @Reusable
    @JvmName("provideGameBallApi\$app_release")
    internal fun provideGameBallApi(context: Context): GameBallApi {
        return getGameBallRetrofit(context).create(GameBallApi::class.java)
    }

    /**
     * Dagger supplies the GameBallApi built just above plus a PreferencesHelper binding, so both
     * must be resolvable in the same component.
     */
    @Provides
    @Reusable
    @JvmName("provideGameBallRepository\$app_release")
    internal fun provideGameBallRepository(api: GameBallApi, preferencesHelper: PreferencesHelper): GameBallRepository {
        return GameBallRepositoryImp(api, preferencesHelper)
    }

    @Provides
    @Reusable
    @JvmName("provideReelsRepository\$app_release")
    internal fun provideReelsRepository(api: ReelsApi, preferencesHelper: PreferencesHelper): ReelsRepository {
        // ShortLinkService is not injected: it is built on getRetrofit with the application, so
        // its requests carry the default platform "2", while ReelsApi requests carry "1".
        return ReelsRepositoryImp(preferencesHelper, api, getRetrofit(app).create(ShortLinkService::class.java))
    }

    @Provides
    @Reusable
    @JvmName("provideDalvivioApi2\$app_release")
    internal fun provideDalvivioApi2(context: Context): DalvivioApi2 {
        return getRetrofit2(context).create(DalvivioApi2::class.java)
    }

    /**
     * Matches getRetrofit in address, Moshi converter and Rx adapter; the only difference is the
     * platform value "1" handed to HeadersInterceptor.
     */
    fun getRetrofitForReels(context: Context): Retrofit {
        return Retrofit.Builder()
                .baseUrl(backendUrl())
                .addConverterFactory(MoshiConverterFactory.create())
                .client(
                        okHttpClient(
                                context,
                            httpLoggingInterceptor(),
                            HeadersInterceptor(context, AppPreferencesHelper(app.applicationContext), "1")
                        )
                )
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
    }


    /**
     * Main JSON client: Rx2 calls created here subscribe on Schedulers.io() by default, so callers
     * get background execution without calling subscribeOn themselves.
     */
    fun getRetrofit(context: Context): Retrofit {
        return Retrofit.Builder()
                .baseUrl(backendUrl())
                .addConverterFactory(MoshiConverterFactory.create())
                .client(
                    okHttpClient(
                        context,
                        httpLoggingInterceptor(),
                        HeadersInterceptor(context, AppPreferencesHelper(app.applicationContext))
                    )
                )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()

    }

    /**
     * Same address and headers as getRetrofit, but Gson parses the bodies and
     * CoroutineCallAdapterFactory lets DalvivioApi2 methods return Deferred results instead of Rx
     * types.
     */
    fun getRetrofit2(context: Context): Retrofit {
        return Retrofit.Builder()
            .baseUrl(backendUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                okHttpClient(
                    context,
                    httpLoggingInterceptor(),
                    HeadersInterceptor(context, AppPreferencesHelper(app.applicationContext))
                )
            )
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()

    }

    /**
     * Configured exactly like getRetrofit; the payment API simply gets its own client instance.
     */
    fun getRetrofitPayment(context: Context): Retrofit {
        return Retrofit.Builder()
                .baseUrl(backendUrl())
                .addConverterFactory(MoshiConverterFactory.create())
                .client(
                    okHttpClient(
                        context,
                        httpLoggingInterceptor(),
                        HeadersInterceptor(context, AppPreferencesHelper(app.applicationContext))
                    )
                )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
    }


    /**
     * Only an XML converter is registered, so TpayApi methods must use SimpleXML-annotated types;
     * non-strict parsing skips elements those types do not map. With the built-in http address,
     * isHttps is false in HeadersInterceptor, so these requests go out with no bearer token.
     */
    fun getRetrofitTpayApi(context: Context): Retrofit {

        // The operator lookup's address is a setting too: the system property tpay.lookup, else
        // the address the app was built with.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("tpay.lookup", "http://lookup.tpay.me/"))
            .client(
                okHttpClient(
                    context,
                    httpLoggingInterceptor(),
                    HeadersInterceptor(context, AppPreferencesHelper(app.applicationContext))
                )
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(
                SimpleXmlConverterFactory.createNonStrict(
                    Persister(AnnotationStrategy())
                )
            )

            .build()
    }


    /**
     * The base address carries an explicit port; Retrofit requires it to end in "/" so relative
     * endpoint paths resolve under it.
     */
    fun getGameBallRetrofit(context: Context): Retrofit {
        // The Gameball events' address is a setting too: the system property gameball.backend, else
        // the address the app was built with.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("gameball.backend", "https://backend.app.example:8080/"))
            .addConverterFactory(MoshiConverterFactory.create())
            .client(
                okHttpClient(
                    context,
                    httpLoggingInterceptor(),
                    HeadersInterceptor(context, AppPreferencesHelper(app.applicationContext))
                )
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    /**
     * platform defaults to "2" and only getRetrofitForReels passes "1"; context is used solely for
     * the ad identifier lookup.
     */
    class HeadersInterceptor(
        val context: Context,
        private val preferencesHelper: PreferencesHelper,
        private val platform: String = "2"
    ) :
            Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val token = preferencesHelper.userToken
            // header() replaces any value of the same name, so Content-Type, Accept-language and
            // platform declared on a service method are overwritten, whereas an Authorization set
            // by the method survives because of the null check below.
            val originalBuilder = request.newBuilder()
                    .header("Content-Type", "application/json")
                    .header("Accept-language", preferencesHelper.userLanguage)
                    .header("platform", platform)
                    .method(request.method, request.body)
            // The user's bearer token is only sent over encrypted connections
            if (request.header("Authorization") == null && request.isHttps) {
                originalBuilder.header("Authorization", "Bearer $token")
            }
            // The ad id arrives asynchronously; it is only sent if it is known before the request is built
            Adjust.getGoogleAdId(context) {
                    // addHeader appends instead of replacing, and a null ad id is sent as the
                    // literal text "null".
                    originalBuilder.addHeader("uniqe_device_identifier", it ?: "null")
            }

            val finalRequest =
                originalBuilder

            // Request objects are immutable once built, so a callback that runs after this line
            // changes only the builder, not the request already sent.
            return chain.proceed(finalRequest.build())

        }
    }


    /**
     * Interceptors run in the order added: the logger sees the request before HeadersInterceptor
     * adds its headers, so those headers never appear in the logged request, while the response is
     * logged after the whole chain returns.
     */
    private fun okHttpClient(
        context: Context,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        headersInterceptor: HeadersInterceptor
    ): OkHttpClient {
        // A call may wait 10 seconds to connect and 100 seconds between reads before failing with
        // an IOException; the write timeout is left at OkHttp's default.
        return OkHttpClient()
                .newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(headersInterceptor)
                .build()
    }

    private fun gsonFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()

    }

}
