/*
 * Builds the object for one index of the view-model component. Most indexes return a new view
 * model, while index 4 returns a HomeRepositoryImpl and index 5 a HomeApiService. Each case
 * assembles its repositories and services from helpers and providers of the view-model component,
 * and from singleton providers reached through either singletonComponent or
 * viewModelComponent.singletonComponentImpl. It then passes them to the constructor. get() caches
 * nothing, so every call builds a fresh view model, repository and Retrofit service proxy. Only
 * values taken from the DoubleCheck-wrapped singleton providers are shared. An index outside 0 to
 * 28 throws AssertionError.
 */
package com.talravia.dalvivio

import repositories.AuthRepository
import com.talravia.dalvivio.utils.networkMonitor.NetworkStateManager
import com.android.billingclient.api.u_2
import com.talravia.reels.data.ReelsApi
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel
import com.talravia.dalvivio.features.intro.presentation.IntroViewModel
import com.talravia.dalvivio.features.main_app.details.data.CommentsApiService
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel
import com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel
import com.talravia.dalvivio.features.main_app.favorites.data.FavoritesApiService
import com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel
import com.talravia.dalvivio.features.main_app.home.data.HomeApiService
import com.talravia.dalvivio.features.main_app.home.domain.data_interfaces.HomeRepository
import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel
import com.talravia.dalvivio.features.main_app.home.presentation.category_details.CategoriesListViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.MoreViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.change_password.ChangePasswordViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.EditProfileApiService
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.VerifiyCancelApiService
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelViewModel
import com.talravia.dalvivio.features.main_app.player.data.PlayerApiService
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerViewModel
import com.talravia.dalvivio.features.main_app.reels.data.ReelsRepositoryImp
import com.talravia.dalvivio.features.main_app.reels.presentation.ReelsViewModel
import com.talravia.dalvivio.features.main_app.search.data.SearchApiService
import com.talravia.dalvivio.features.main_app.search.presentation.SearchViewModel
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortsViewModel
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel
import com.talravia.dalvivio.features.main_app.userHistory.data.UserHistoryApiService
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryViewModel
import com.talravia.dalvivio.features.splash.data.SplashApiService
import com.talravia.dalvivio.features.splash.presentation.SplashViewModel
import remote.SplashRemoteDataSource
import com.talravia.dalvivio.features.subscription.data.TPayApi
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import com.talravia.dalvivio.features.subscription.presentation.verification_subscipe.VerifiySUbscViewMOdel
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePackagesSharedViewModel
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel
import com.talravia.dalvivio.utils.extensions.DateTimeFormatter
import com.talravia.dalvivio.utils.theme.AppThemeViewModel
import com.example.shaerdmodule.short_link.data.ShortLinkService
import com.google.android.material.snackbar.e_2
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import com.google.firebase.crashlytics.internal.common.h_2
import com.google.firebase.crashlytics.internal.common.q_2
import com.google.firebase.messaging.r_2
import comments.CommentsRemoteRepository
import dagger.hilt.android.internal.Contexts
import featuredata.FeatureRepository
import app.rx.pages.DeviceInfoProvider
import intro.IntroRepository
import homedata.HomeRepositoryImpl
import app.interceptors.PlatformHeaderInterceptor
import okhttp3.OkHttpClient
import subscription.payment.GooglePayRepository
import app.prefs.PreferencesHelperImp
import support.ContextHolder
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.peldalio.sdk.android.utils.EnvironmentConstants
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.di.PaymentInformationModule
import peldalio.PeldaLioViewModel

// Creates the view model or view-model-scoped binding selected by the index the component assigned.
class ViewModelFactoryProvider(
    private val singletonComponent: SingletonComponentImpl,
    private val viewModelComponent: ViewModelComponentImpl,
    private val id: Int,
) : Provider<Any> {
    /**
     * The casts on singleton providers depend on SingletonProvider's index mapping:
     * preferencesHelperProvider yields PreferencesHelperImp, retrofitProvider yields Retrofit,
     * cacheProvider yields NetworkStateManager and dateTimeFormatterProvider yields
     * DateTimeFormatter. If the mapping changes, the matching cast here fails with
     * ClassCastException when the view model is first requested.
     */
    override fun get(): Any {
        return when (id) {
            0 -> {
                // Account settings combine the More and Google Pay repositories with an r_2 built
                // from the result of createGooglePayHelper. The same r_2 construction appears in
                // cases 2, 13, 23 and 25, and each of those builds its own.
                val moreRepository: h_2 = ViewModelComponentImpl.provideMoreRepository(viewModelComponent)
                val googlePayRepository: GooglePayRepository = ViewModelComponentImpl.provideGooglePayRepository(viewModelComponent)
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                val emojiCompat = viewModelComponent.createGooglePayHelper()
                val messenger = r_2(emojiCompat)
                // Contexts.getApplication resolves the Application from the singleton's
                // application context. checkNotNullFromProvides then throws NullPointerException
                // rather than passing null to the view model.
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule))
                Preconditions.checkNotNullFromProvides(application)
                AccountSettingViewModel(moreRepository, googlePayRepository, helper, messenger, application)
            }

            1 -> {
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                AppThemeViewModel(helper)
            }

            2 -> {
                val authRepository: AuthRepository = ViewModelComponentImpl.provideAuthRepository(viewModelComponent)
                val introRepository: IntroRepository = ViewModelComponentImpl.provideIntroRepository(viewModelComponent)
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                val emojiCompat = viewModelComponent.createGooglePayHelper()
                val messenger = r_2(emojiCompat)
                val contextHelper: DeviceInfoProvider = ViewModelComponentImpl.provideDeviceInfoProvider(viewModelComponent)
                // AuthViewModel is the only case that reads cacheProvider. It gets the
                // NetworkStateManager from the same memoized provider that injectApp resolves.
                val cache = singletonComponent.cacheProvider.get() as NetworkStateManager
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                AuthViewModel(authRepository, introRepository, helper, messenger, contextHelper, cache, context)
            }

            3 -> {
                // Cases 3 and 14 take the HomeRepository from the view-model component's
                // homeRepositoryProvider, rather than constructing one here.
                val repository = viewModelComponent.homeRepositoryProvider.get() as HomeRepository
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                CategoriesListViewModel(repository, helper)
            }

            4 -> {
                val hiltEntryModule = viewModelComponent.stateModule
                // Case 4 builds the HomeRepositoryImpl itself, from the component's
                // homeApiServiceProvider and the singleton preferences. It returns a repository,
                // not a view model.
                val service = viewModelComponent.homeApiServiceProvider.get() as HomeApiService
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                HomeRepositoryImpl(service, helper)
            }

            5 -> {
                val hiltEntryModule = viewModelComponent.stateModule
                val retrofit = singletonComponent.retrofitProvider.get() as Retrofit
                // Case 5 returns a HomeApiService proxy over the shared Retrofit instance.
                // Retrofit.create makes a new proxy on each call, but every proxy uses the same
                // client and base URL.
                val service: HomeApiService = retrofit.create(HomeApiService::class.java)
                service
            }

            6 -> {
                // Cases 0, 6, 16 and 21 all obtain the More repository by calling
                // provideMoreRepository separately, each at the moment its own view model is
                // built.
                val moreRepository: h_2 = ViewModelComponentImpl.provideMoreRepository(viewModelComponent)
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                ChangePasswordViewModel(helper, moreRepository)
            }

            7 -> {
                val retrofit = viewModelComponent.singletonComponentImpl.retrofitProvider.get() as Retrofit
                val service = retrofit.create(CommentsApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                // The comments repository is built with the leading value 17 and the service only.
                // The preferences helper goes to the view model, not the repository.
                val commentsRepository = CommentsRemoteRepository(17, service)
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                ContentCommentsViewModel(commentsRepository, helper)
            }

            8 -> {
                val component = viewModelComponent.singletonComponentImpl
                val retrofit = component.retrofitProvider.get() as Retrofit
                val api = retrofit.create(TPayApi::class.java)
                Preconditions.checkNotNullFromProvides(api)
                val helper = component.preferencesHelperProvider.get() as PreferencesHelper
                // DcpViewModel receives two AuthRepository objects. One is built here over TPayApi
                // with 14, exactly as in case 28. The other comes from provideAuthRepository.
                val tPayRepository = AuthRepository(14, api, helper)
                val authRepository: AuthRepository = ViewModelComponentImpl.provideAuthRepository(viewModelComponent)
                val helper1 = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule))
                Preconditions.checkNotNullFromProvides(application)
                // provideDeviceInfoProvider is called in cases 2, 8, 17, 23 and 25, once per view
                // model built.
                val contextHelper: DeviceInfoProvider = ViewModelComponentImpl.provideDeviceInfoProvider(viewModelComponent)
                DcpViewModel(tPayRepository, authRepository, helper1, application, contextHelper)
            }

            9 -> {
                // Cases 9, 14 and 22 take the details repository from provideDetailsRepository.
                // ShortsViewModel in case 22 receives it alone, with no preferences.
                val detailsRepository: u_2 = ViewModelComponentImpl.provideDetailsRepository(viewModelComponent)
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                DetailsViewModel(detailsRepository, helper)
            }

            10 -> {
                val component = viewModelComponent.singletonComponentImpl
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(EditProfileApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                val helper = component.preferencesHelperProvider.get() as PreferencesHelper
                // Edit profile here and the player in case 18 both build q_2 from a fresh service
                // proxy and the preferences helper. The two differ only in the service interface
                // passed in.
                val editProfileRepository = q_2(service, helper)
                val helper1 = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                EditScreenViewModel(editProfileRepository, helper1)
            }

            11 -> {
                val component = viewModelComponent.singletonComponentImpl
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(FavoritesApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                val helper = component.preferencesHelperProvider.get() as PreferencesHelper
                // Preferences reach only FeatureRepository, built with 16. FavoritesViewModel
                // receives the repository alone.
                val favoritesRepository = FeatureRepository(16, service, helper)
                FavoritesViewModel(favoritesRepository)
            }

            // Takes no dependencies, so nothing is resolved from either component.
            12 -> GooglePackagesSharedViewModel()

            13 -> {
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                // Google Pay uses the same repository and r_2 construction as account settings in
                // case 0, but without the More repository or the Application.
                val googlePayRepository: GooglePayRepository = ViewModelComponentImpl.provideGooglePayRepository(viewModelComponent)
                val emojiCompat = viewModelComponent.createGooglePayHelper()
                val messenger = r_2(emojiCompat)
                GooglePayViewModel(helper, googlePayRepository, messenger)
            }

            14 -> {
                val repository = viewModelComponent.homeRepositoryProvider.get() as HomeRepository
                val detailsRepository: u_2 = ViewModelComponentImpl.provideDetailsRepository(viewModelComponent)
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                HomeViewModel(repository, detailsRepository, helper)
            }

            15 -> {
                val introRepository: IntroRepository = ViewModelComponentImpl.provideIntroRepository(viewModelComponent)
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                IntroViewModel(introRepository, helper)
            }

            16 -> {
                val moreRepository: h_2 = ViewModelComponentImpl.provideMoreRepository(viewModelComponent)
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                MoreViewModel(helper, moreRepository)
            }

            17 -> {
                // Unlike the authentication cases 2 and 25, the password view model takes no r_2.
                val authRepository: AuthRepository = ViewModelComponentImpl.provideAuthRepository(viewModelComponent)
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                val contextHelper: DeviceInfoProvider = ViewModelComponentImpl.provideDeviceInfoProvider(viewModelComponent)
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                PasswordViewModel(authRepository, helper, contextHelper, context)
            }

            18 -> {
                val component = viewModelComponent.singletonComponentImpl
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(PlayerApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                val helper = component.preferencesHelperProvider.get() as PreferencesHelper
                val playerRepository = q_2(service, helper)
                PlayerViewModel(playerRepository)
            }

            19 -> {
                // This helper, from viewModelComponent.singletonComponentImpl, feeds the reels
                // header interceptor. helper1, read from singletonComponent below, goes to the
                // view model.
                val helper = viewModelComponent.singletonComponentImpl.preferencesHelperProvider.get() as PreferencesHelper
                // Reels builds its own client with no timeouts set and no network interceptors, so
                // it bypasses the cache and availability checks of the shared client. A new client
                // is created each time this view model is built.
                // The same backend-address setting as the shared Retrofit instance.
                val builder = Retrofit.Builder().baseUrl(System.getProperty("dalvivio.backend", "https://api.streaming.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                // With no timeouts set, OkHttp's defaults apply: 10 seconds each for connect, read
                // and write, and no overall call timeout. The shared client uses 60 seconds for
                // all four.
                val clientBuilder = OkHttpClient.Builder()
                // The header interceptor receives "1" here, while the shared client in
                // SingletonProvider passes "2". The two clients therefore send requests through
                // differently configured header interceptors.
                val headerInterceptor = PlatformHeaderInterceptor(helper, "1")
                clientBuilder.interceptors().add(headerInterceptor)
                val api: ReelsApi = builder.client(clientBuilder.build()).build().create(ReelsApi::class.java)
                // The short-link service comes from the view-model component, while ReelsApi is
                // created against the dedicated client built just above.
                val service: ShortLinkService = viewModelComponent.getShortLinkService()
                val repositoryImp = ReelsRepositoryImp(api, service)
                val helper1 = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                ReelsViewModel(repositoryImp, helper1)
            }

            20 -> {
                val component = viewModelComponent.singletonComponentImpl
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(SearchApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                val helper = component.preferencesHelperProvider.get() as PreferencesHelper
                val searchRepository = AuthRepository(6, service, helper)
                val helper1 = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                SearchViewModel(searchRepository, helper1)
            }

            21 -> {
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                val moreRepository: h_2 = ViewModelComponentImpl.provideMoreRepository(viewModelComponent)
                ShareScreenViewModel(helper, moreRepository)
            }

            22 -> {
                val detailsRepository: u_2 = ViewModelComponentImpl.provideDetailsRepository(viewModelComponent)
                ShortsViewModel(detailsRepository)
            }

            23 -> {
                val retrofit = viewModelComponent.singletonComponentImpl.retrofitProvider.get() as Retrofit
                val service: SplashApiService = retrofit.create(SplashApiService::class.java)
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                // This is built the same way as RefreshTokenWorker's api in injectWorker, but as a
                // separate SplashRemoteDataSource. The splash view model and the worker never
                // share one instance.
                val splashRepository = SplashRemoteDataSource(service, helper)
                // The splash view model is the only one here that takes the singleton
                // DateTimeFormatter.
                val formatter = singletonComponent.dateTimeFormatterProvider.get() as DateTimeFormatter
                val emojiCompat = viewModelComponent.createGooglePayHelper()
                val messenger = r_2(emojiCompat)
                val contextHelper: DeviceInfoProvider = ViewModelComponentImpl.provideDeviceInfoProvider(viewModelComponent)
                SplashViewModel(splashRepository, helper, formatter, messenger, contextHelper)
            }

            24 -> {
                val component = viewModelComponent.singletonComponentImpl
                val helper = component.preferencesHelperProvider.get() as PreferencesHelper
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(UserHistoryApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                // User history, like search in case 20, reuses AuthRepository over its own service
                // with a different leading value: 12 here and 6 for search.
                val userHistoryRepository = AuthRepository(12, service, helper)
                val helper1 = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                UserHistoryViewModel(userHistoryRepository, helper1)
            }

            25 -> {
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                val authRepository: AuthRepository = ViewModelComponentImpl.provideAuthRepository(viewModelComponent)
                val contextHelper: DeviceInfoProvider = ViewModelComponentImpl.provideDeviceInfoProvider(viewModelComponent)
                val emojiCompat = viewModelComponent.createGooglePayHelper()
                val messenger = r_2(emojiCompat)
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                VerificationViewModel(helper, authRepository, contextHelper, messenger, context)
            }

            26 -> {
                val component = viewModelComponent.singletonComponentImpl
                val retrofit = component.retrofitProvider.get() as Retrofit
                val service = retrofit.create(VerifiyCancelApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                // Both casts to PreferencesHelperImp hold because SingletonProvider's index 2
                // always constructs PreferencesHelperImp.
                val preferencesHelperImp = component.preferencesHelperProvider.get() as PreferencesHelperImp
                val verifyCancelRepository = e_2(14, service, preferencesHelperImp)
                val preferencesHelperImp1 = singletonComponent.preferencesHelperProvider.get() as PreferencesHelperImp
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponentImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // The ContextHolder wraps the application context taken from
                // viewModelComponent.singletonComponentImpl. The Application below is resolved
                // from singletonComponent.
                val contextHolder = ContextHolder(context, 0)
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule))
                Preconditions.checkNotNullFromProvides(application)
                VerifyCancelViewModel(verifyCancelRepository, preferencesHelperImp1, contextHolder, application)
            }

            27 -> {
                // The payment SDK's card collector, on the gateway of the SDK's environment, as the
                // SDK's own module builds it; the saved state carries the activity's extras.
                val environment = EnvironmentConstants.ENVIRONMENT
                val paymentModule = PaymentInformationModule(NetworkModule(environment, environment.debuggable, "2.2.19"))
                // The !! throws NullPointerException when the view-model component holds no
                // SavedStateHandle, so this case needs a component created with one. A new
                // NetworkModule and PaymentInformationModule are built on every get().
                PeldaLioViewModel(viewModelComponent.savedStateHandle!!, paymentModule.cardCollector)
            }

            28 -> {
                // Every dependency here comes from singletonComponent; nothing is taken from the
                // view-model component.
                val retrofit = singletonComponent.retrofitProvider.get() as Retrofit
                val api = retrofit.create(TPayApi::class.java)
                Preconditions.checkNotNullFromProvides(api)
                val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
                // The TPay repository is the AuthRepository class of kind 14, as for DcpViewModel.
                VerifiySUbscViewMOdel(helper, AuthRepository(14, api, helper))
            }

            else -> throw AssertionError(id)
        }
    }
}
