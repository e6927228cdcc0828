/*
 * Acts as Hilt's view-model component: each view model gets a ViewModelFactoryProvider holding the
 * singleton component, this component and an integer id, and getHiltViewModelMap hands those
 * providers to HiltViewModelFactory keyed by fully qualified class name. Two more providers, with
 * ids 4 and 5, are wrapped in DoubleCheck and left out of the map. The static provide methods and
 * the two instance helpers build repositories, services and the application context on demand from
 * the singleton component's Retrofit and PreferencesHelper providers and its application context
 * module. Property initializers run top to bottom, so this field is set before any provider is
 * created.
 */
package com.talravia.dalvivio

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import apimodules.ApiModule
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.authentication.data.AuthApiService
import com.talravia.dalvivio.features.intro.data.IntroApiService
import com.talravia.dalvivio.features.main_app.details.data.DetailsApiService
import com.talravia.dalvivio.features.main_app.more.data.MoreApiService
import com.talravia.dalvivio.features.subscription.data.GooglePayApi
import com.example.shaerdmodule.short_link.data.ShortLinkService
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import configmodules.ConfigModule
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import app.rx.pages.DeviceInfoProvider
import intro.IntroRepository
import javax.inject.Provider
import subscription.payment.GooglePayRepository
import repositories.AuthRepository
import repositorymodules.RepositoryModule
import retrofit2.Retrofit
import servicemodules.ServiceModule
import viewmodelmodules.ViewModelModule

/**
 * Hilt view-model component that hands out one provider per view model, keyed by the view model's
 * fully qualified class name. Most constructor arguments are only accepted here; just the
 * singleton component, the state module and the saved state are kept as fields.
 */
class ViewModelComponentImpl(
    singletonComponentImpl: SingletonComponentImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    barcodeModule: com.google.mlkit.vision.barcode.internal.a_2,
    viewModelModule: ViewModelModule,
    repositoryModule: RepositoryModule,
    sharedViewModelModule: ViewModelModule,
    xmlModule: org.simpleframework.xml.strategy.a_2,
    stateModule: ViewModelModule,
    serviceModule: ServiceModule,
    dataModule: RepositoryModule,
    apiServiceModule: ServiceModule,
    apiModule: ApiModule,
    networkModule: RepositoryModule,
    parserModule: org.simpleframework.xml.strategy.a_2,
    converterModule: org.simpleframework.xml.strategy.a_2,
    configModule: ConfigModule,
    storageModule: RepositoryModule,
    savedStateHandle: SavedStateHandle?
) : ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
  /**
   * Every provide method and helper below reaches Retrofit, PreferencesHelper and the application
   * context module through this field.
   */
  @JvmField
  val singletonComponentImpl: SingletonComponentImpl = singletonComponentImpl

  @JvmField
  val stateModule: ViewModelModule = stateModule

  /** The saved state Hilt made for the view model: its activity's extras. */
  @JvmField
  val savedStateHandle: SavedStateHandle? = savedStateHandle

  /**
   * Each ViewModelFactoryProvider is told which binding to build by its integer id. The ids must
   * stay unique and match the ids it dispatches on, or a key will build the wrong
   * object.
   */
  @JvmField
  val accountSettingViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 0)

  @JvmField
  val appThemeViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 1)

  @JvmField
  val authViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 2)

  /**
   * The repository providers are wrapped in DoubleCheck.provider. Without that wrapper, each get()
   * would build a new repository. With it, every view model in this component shares one instance.
   */
  @JvmField
  val homeApiServiceProvider: Provider<*> = DoubleCheck.provider(ViewModelFactoryProvider(singletonComponentImpl, this, 5))

  /**
   * Ids 4 and 5 belong to these two wrapped providers even though they are declared before id 3;
   * the id, not the declaration order, selects what each provider builds. DoubleCheck builds the
   * object on the first get(), not here.
   */
  @JvmField
  val homeRepositoryProvider: Provider<*> = DoubleCheck.provider(ViewModelFactoryProvider(singletonComponentImpl, this, 4))

  /**
   * Neither wrapped provider is a key in getHiltViewModelMap; the view-model providers resume here
   * at id 3.
   */
  @JvmField
  val categoriesListViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 3)

  @JvmField
  val changePasswordViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 6)

  @JvmField
  val contentCommentsViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 7)

  @JvmField
  val dcpViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 8)

  @JvmField
  val detailsViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 9)

  @JvmField
  val editScreenViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 10)

  @JvmField
  val favoritesViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 11)

  @JvmField
  val googlePackagesSharedViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 12)

  @JvmField
  val googlePayViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 13)

  @JvmField
  val homeViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 14)

  @JvmField
  val introViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 15)

  @JvmField
  val moreViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 16)

  @JvmField
  val passwordViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 17)

  @JvmField
  val playerViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 18)

  @JvmField
  val reelsViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 19)

  @JvmField
  val searchViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 20)

  @JvmField
  val shareScreenViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 21)

  @JvmField
  val shortsViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 22)

  @JvmField
  val splashViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 23)

  @JvmField
  val userHistoryViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 24)

  @JvmField
  val verificationViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 25)

  @JvmField
  val verifyCancelViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 26)

  /**
   * Its key in getHiltViewModelMap is "peldalio.PeldaLioViewModel", outside the com.talravia
   * package tree, and it must still equal the view model's full class name.
   */
  @JvmField
  val peldaLioViewModelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 27)
  val verifiySUbscViewMOdelProvider = ViewModelFactoryProvider(singletonComponentImpl, this, 28)

  /**
   * Each provide method takes the component it builds for and constructs a new object on every
   * call, so sharing one instance needs a wrapper such as DoubleCheck. Each cast of a provider's
   * get() result throws ClassCastException if the singleton component binds another type.
   */
  companion object {
    // Builds an AuthRepository from an AuthApiService made by the singleton Retrofit and from the
    // singleton PreferencesHelper.
    @JvmStatic
    fun provideAuthRepository(component: ViewModelComponentImpl): AuthRepository {
      val singletonComponent = component.singletonComponentImpl
      val retrofit = singletonComponent.retrofitProvider.get() as Retrofit
      val service: AuthApiService = retrofit.create(AuthApiService::class.java)
      val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
      return AuthRepository(7, service, helper)
    }

    // Besides DetailsApiService and PreferencesHelper, this needs a ShortLinkService, and
    // getShortLinkService asks retrofitProvider a second time to create it.
    @JvmStatic
    fun provideDetailsRepository(component: ViewModelComponentImpl): com.android.billingclient.api.u_2 {
      val singletonComponent = component.singletonComponentImpl
      val retrofit = singletonComponent.retrofitProvider.get() as Retrofit
      val service = retrofit.create(DetailsApiService::class.java)
      // The created service is null-checked before it is used, the same as the other services
      // and contexts in this component.
      Preconditions.checkNotNullFromProvides(service)
      // The helper is fetched after the service check, so a null service throws before the
      // PreferencesHelper provider is asked.
      val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
      val shortLinkService = component.getShortLinkService()
      return com.android.billingclient.api.u_2(service, shortLinkService, helper, 12)
    }

    // Wraps the application context in a DeviceInfoProvider; a null context stops at the check
    // with a NullPointerException and never reaches DeviceInfoProvider.
    @JvmStatic
    fun provideDeviceInfoProvider(component: ViewModelComponentImpl): DeviceInfoProvider {
      val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.singletonComponentImpl.applicationContextModule)
      Preconditions.checkNotNullFromProvides(context)
      return DeviceInfoProvider(context, 0)
    }

    // GooglePayRepository takes its arguments in the order helper, api, context, and the context
    // comes from createGooglePayHelper, which returns the application context.
    @JvmStatic
    fun provideGooglePayRepository(component: ViewModelComponentImpl): GooglePayRepository {
      val singletonComponent = component.singletonComponentImpl
      val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
      val retrofit = singletonComponent.retrofitProvider.get() as Retrofit
      val api: GooglePayApi = retrofit.create(GooglePayApi::class.java)
      val payHelper = component.createGooglePayHelper()
      return GooglePayRepository(helper, api, payHelper)
    }

    // IntroRepository takes PreferencesHelper before the service, the reverse of the order used
    // for AuthRepository and for the object built in provideMoreRepository, so keep each
    // constructor's order when editing.
    @JvmStatic
    fun provideIntroRepository(component: ViewModelComponentImpl): IntroRepository {
      val singletonComponent = component.singletonComponentImpl
      val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
      val retrofit = singletonComponent.retrofitProvider.get() as Retrofit
      val service = retrofit.create(IntroApiService::class.java)
      Preconditions.checkNotNullFromProvides(service)
      return IntroRepository(13, helper, service)
    }

    // Returns a com.google.firebase.crashlytics.internal.common.h_2 built from a null-checked
    // MoreApiService and the PreferencesHelper.
    @JvmStatic
    fun provideMoreRepository(component: ViewModelComponentImpl): com.google.firebase.crashlytics.internal.common.h_2 {
      val singletonComponent = component.singletonComponentImpl
      val retrofit = singletonComponent.retrofitProvider.get() as Retrofit
      val service = retrofit.create(MoreApiService::class.java)
      Preconditions.checkNotNullFromProvides(service)
      val helper = singletonComponent.preferencesHelperProvider.get() as PreferencesHelper
      return com.google.firebase.crashlytics.internal.common.h_2(4, service, helper)
    }
  }

  /**
   * HiltViewModelFactory looks a requested view model up here by its fully qualified class name. A
   * view model without an entry cannot be created through Hilt, and a key that differs from the
   * real class name by any character is never matched. A new map is built on every call.
   */
  override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
    // The 27 passed to p.c and the builder's initial size must match the number of put calls
    // below. Update all three together when you add or remove a view model.
    val builder = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(27)
    // ImmutableMap keeps these entries in insertion order, and its build() throws
    // IllegalArgumentException if the same key is put twice.
    builder.put("com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel", accountSettingViewModelProvider)
    builder.put("com.talravia.dalvivio.utils.theme.AppThemeViewModel", appThemeViewModelProvider)
    builder.put("com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel", authViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.home.presentation.category_details.CategoriesListViewModel", categoriesListViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.more.presentation.change_password.ChangePasswordViewModel", changePasswordViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel", contentCommentsViewModelProvider)
    builder.put("com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel", dcpViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel", detailsViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel", editScreenViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel", favoritesViewModelProvider)
    builder.put("com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePackagesSharedViewModel", googlePackagesSharedViewModelProvider)
    builder.put("com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel", googlePayViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel", homeViewModelProvider)
    builder.put("com.talravia.dalvivio.features.intro.presentation.IntroViewModel", introViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.more.presentation.MoreViewModel", moreViewModelProvider)
    builder.put("com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel", passwordViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.player.presentation.PlayerViewModel", playerViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.reels.presentation.ReelsViewModel", reelsViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.search.presentation.SearchViewModel", searchViewModelProvider)
    // Keys are compared as exact strings, so the package segment "presentaion" here and in the
    // UserHistoryViewModel key must match the package each class is really in.
    builder.put("com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel", shareScreenViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.shorts.presentation.ShortsViewModel", shortsViewModelProvider)
    builder.put("com.talravia.dalvivio.features.splash.presentation.SplashViewModel", splashViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryViewModel", userHistoryViewModelProvider)
    builder.put("com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel", verificationViewModelProvider)
    builder.put("com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelViewModel", verifyCancelViewModelProvider)
    builder.put("peldalio.PeldaLioViewModel", peldaLioViewModelProvider)
    // This is the last key: ids 0 to 28 make 29 providers, and leaving out the wrapped ids 4 and 5
    // gives the 27 put here.
    builder.put("com.talravia.dalvivio.features.subscription.presentation.verification_subscipe.VerifiySUbscViewMOdel", verifiySUbscViewMOdelProvider)
    // Every provider in the map builds a view model.
    @Suppress("UNCHECKED_CAST")
    return builder.build() as Map<String, Provider<ViewModel>>
  }

  /**
   * The application context that the billing clients are built from.
   */
  fun createGooglePayHelper(): Context {
    // Asks ApplicationContextModule for the context on every call; the check turns a null result
    // into a NullPointerException, so callers never receive null.
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule)
    Preconditions.checkNotNullFromProvides(context)
    return context
  }

  /**
   * Creates ShortLinkService through retrofit.create each time it is called, with nothing cached
   * in this component; provideDetailsRepository is its caller here.
   */
  fun getShortLinkService(): ShortLinkService {
    val retrofit = singletonComponentImpl.retrofitProvider.get() as Retrofit
    val service = retrofit.create(ShortLinkService::class.java)
    Preconditions.checkNotNullFromProvides(service)
    return service
  }
}
