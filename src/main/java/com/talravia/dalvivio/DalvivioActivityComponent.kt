/*
 * Supplies activity-level dependencies for the app's screens under Hilt. Each instance is bound to
 * one SingletonComponentImpl and one ActivityRetainedCImpl, and every view-model builder it
 * creates reuses that same pair. An activity calls its public inject method, which forwards to a
 * private helper. The helper pulls values from the singleton component's providers, casts them to
 * the field's type and assigns them onto the activity. For view models, the key set from
 * getViewModelKeys is paired with a fresh builder, so Hilt's factory knows which view models to
 * build through the view-model component. Apart from the two constructor references, the class
 * keeps no state.
 */
package com.talravia.dalvivio

import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity_GeneratedInjector
import com.talravia.dalvivio.features.intro.presentation.IntroActivity_GeneratedInjector
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.main_app.MainActivity_GeneratedInjector
import com.talravia.dalvivio.features.main_app.data.MainApiService
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelSubscriptionActivity_GeneratedInjector
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerActivity
import com.talravia.dalvivio.features.main_app.player.presentation.PlayerActivity_GeneratedInjector
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortVideoActivity_GeneratedInjector
import com.talravia.dalvivio.features.main_app.smartTV.presentaion.SmartTvActivity_GeneratedInjector
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryActivity_GeneratedInjector
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import com.talravia.dalvivio.features.splash.presentation.SplashActivity_GeneratedInjector
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity_GeneratedInjector
import com.talravia.dalvivio.features.subscription.presentation.PeldaLioActivity_GeneratedInjector
import com.talravia.dalvivio.features.subscription.presentation.SubscriptionActivity
import com.talravia.dalvivio.features.subscription.presentation.SubscriptionActivity_GeneratedInjector
import com.talravia.dalvivio.features.subscription.presentation.verification_subscipe.VerificationSubscriptionsActivity_GeneratedInjector
import com.google.common.collect.ImmutableSet
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.utils.networkMonitor.NetworkStateManager
import retrofit2.Retrofit
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * Implements the injector interface of each listed activity, plus Hilt's activity component and
 * view-model entry points. component supplies the app-wide providers, and activityContext is
 * passed on unchanged to every view-model builder.
 */
internal class DalvivioActivityComponent(
    private val component: SingletonComponentImpl,
    private val activityContext: ActivityRetainedCImpl,
) : AuthenticationActivity_GeneratedInjector,
    IntroActivity_GeneratedInjector,
    MainActivity_GeneratedInjector,
    VerifyCancelSubscriptionActivity_GeneratedInjector,
    PlayerActivity_GeneratedInjector,
    ShortVideoActivity_GeneratedInjector,
    SmartTvActivity_GeneratedInjector,
    UserHistoryActivity_GeneratedInjector,
    SplashActivity_GeneratedInjector,
    NewSubscriptionActivity_GeneratedInjector,
    PeldaLioActivity_GeneratedInjector,
    SubscriptionActivity_GeneratedInjector,
    VerificationSubscriptionsActivity_GeneratedInjector,
    ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    GeneratedComponent  {
    /**
     * Each call builds a new ViewModelComponentBuilderImpl over the same two parents and pairs it
     * with the names from getViewModelKeys, so the returned factory only routes those listed view
     * models through the view-model component.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            getViewModelKeys(), ViewModelComponentBuilderImpl(component, activityContext))
    }

    /**
     * Each public inject method discards the instance that its private helper returns; all the
     * field writes happen inside the helper.
     */
    override fun injectAuthenticationActivity(arg0: AuthenticationActivity) {

        injectAuthenticationActivity2(arg0)
    }

    override fun injectNewSubscriptionActivity(arg0: NewSubscriptionActivity) {
        injectNewSubscriptionActivity2(arg0)
    }

    override fun injectSubscriptionActivity(arg0: SubscriptionActivity) {
        injectSubscriptionActivity2(arg0)
    }

    override fun injectPlayerActivity(arg0: PlayerActivity) {
        injectPlayerActivity2(arg0)
    }

    override fun injectMainActivity(arg0: MainActivity) {
        injectMainActivity2(arg0)
    }

    override fun injectSplashActivity(arg0: SplashActivity) {
        injectSplashActivity2(arg0)
    }

    private fun injectAuthenticationActivity2(instance: AuthenticationActivity): AuthenticationActivity {
        component.cacheProvider.get()
        return instance
    }

    private fun injectNewSubscriptionActivity2(instance: NewSubscriptionActivity): NewSubscriptionActivity {
        // The same preferences provider also serves SubscriptionActivity and MainActivity. If it
        // yields anything other than a PreferencesHelper, this cast throws ClassCastException
        // during injection, before the activity can use the field.
        instance.preferencesHelper = component.preferencesHelperProvider.get() as PreferencesHelper
        return instance
    }

    private fun injectSubscriptionActivity2(instance: SubscriptionActivity): SubscriptionActivity {
        instance.preferencesHelper = component.preferencesHelperProvider.get() as PreferencesHelper
        return instance
    }

    private fun injectPlayerActivity2(instance: PlayerActivity): PlayerActivity {
        // As in injectSplashActivity2, the cache provider's value is cast to NetworkStateManager
        // before assignment, and a value of any other type throws ClassCastException during
        // injection.
        instance.preferences = component.cacheProvider.get() as NetworkStateManager
        return instance
    }

    private fun injectMainActivity2(instance: MainActivity): MainActivity {
        instance.preferencesHelper = component.preferencesHelperProvider.get() as PreferencesHelper
        // Retrofit.create builds a MainApiService implementation from the interface on every
        // MainActivity injection, using whatever Retrofit instance the provider returns at that
        // moment.
        instance.mainApiService = (component.retrofitProvider.get() as Retrofit).create(MainApiService::class.java)
        return instance
    }

    private fun injectSplashActivity2(instance: SplashActivity): SplashActivity {
        instance.networkStateManager = component.cacheProvider.get() as NetworkStateManager
        return instance
    }

    /**
     * Returns a new builder on each call; nothing is cached between calls.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilderImpl = ViewModelComponentBuilderImpl(
        component, activityContext)

    /**
     * Hilt's view-model factory checks the class name of a requested view model against this set.
     * A view model whose name is absent, or does not match its class exactly, is left to the
     * delegate factory instead of the view-model component. The set holds 27 names, all but one
     * under com.talravia.dalvivio.
     */
    override fun getViewModelKeys(): ImmutableSet<String> = ImmutableSet.of(
        "com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel",
        "com.talravia.dalvivio.utils.theme.AppThemeViewModel",
        "com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel",
        "com.talravia.dalvivio.features.main_app.home.presentation.category_details.CategoriesListViewModel",
        "com.talravia.dalvivio.features.main_app.more.presentation.change_password.ChangePasswordViewModel",
        "com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel",
        "com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel",
        "com.talravia.dalvivio.features.main_app.details.presentation.DetailsViewModel",
        "com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.presentation.EditScreenViewModel",
        "com.talravia.dalvivio.features.main_app.favorites.presentation.FavoritesViewModel",
        "com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePackagesSharedViewModel",
        "com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel",
        "com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel",
        "com.talravia.dalvivio.features.intro.presentation.IntroViewModel",
        "com.talravia.dalvivio.features.main_app.more.presentation.MoreViewModel",
        "com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel",
        "com.talravia.dalvivio.features.main_app.player.presentation.PlayerViewModel",
        "com.talravia.dalvivio.features.main_app.reels.presentation.ReelsViewModel",
        "com.talravia.dalvivio.features.main_app.search.presentation.SearchViewModel",
        "com.talravia.dalvivio.features.main_app.smartTV.presentaion.ShareScreenViewModel",
        "com.talravia.dalvivio.features.main_app.shorts.presentation.ShortsViewModel",
        "com.talravia.dalvivio.features.splash.presentation.SplashViewModel",
        "com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryViewModel",
        "com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel",
        "com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation.VerifyCancelViewModel",
        "peldalio.PeldaLioViewModel",
        "com.talravia.dalvivio.features.subscription.presentation.verification_subscipe.VerifiySUbscViewMOdel"
    )

}
