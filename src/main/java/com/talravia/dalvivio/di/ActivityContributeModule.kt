/*
 * Registers screens, workers and helpers with dagger-android so that each one can receive member
 * injection. Every abstract method marked ContributesAndroidInjector makes Dagger generate a child
 * subcomponent and an AndroidInjector factory for the returned type. That factory is bound into a
 * map keyed by the type's class, and the methods themselves are never called. The component that
 * installs this module looks up an injector by an instance's exact runtime class, so a type absent
 * here cannot be injected through that map.
 */
package com.talravia.dalvivio.di

import com.talravia.dalvivio.commons.base.BaseConductorActivity
import com.talravia.dalvivio.commons.notification.NotificationHelper
import com.talravia.dalvivio.commons.worker.RefreshTokenWorker
import com.talravia.dalvivio.view.auth.login.LoginActivity
import com.talravia.dalvivio.view.auth.loginNew.LoginNewActivity
import com.talravia.dalvivio.view.auth.tutorial.screens.TutorialActivity
import com.talravia.dalvivio.view.auth.tutorial.screens.signup.SignUpScreen
import com.talravia.dalvivio.view.details.DetailsFragment
import com.talravia.dalvivio.view.favourite.FavouriteFragment
import com.talravia.dalvivio.view.forgetpassword.ForgetPasswordActivity
import com.talravia.dalvivio.view.home.HomeFragment
import com.talravia.dalvivio.view.home.categorycontent.CategoryContentFragment
import com.talravia.dalvivio.view.home.categoryscreen.CategoryActivity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.MoreFragment
import com.talravia.dalvivio.view.more.bundles.BundlesFragment
import com.talravia.dalvivio.view.more.bundles.payment.mobile.ConfirmPaymentScreen
import com.talravia.dalvivio.view.more.changepassword.ChangePasswordFragment
import com.talravia.dalvivio.view.more.editprofile.EditProfileFragment
import com.talravia.dalvivio.view.more.history.HistoryFragment
import com.talravia.dalvivio.view.more.notification.NotificationFragment
import com.talravia.dalvivio.view.more.profile.ProfileFragment
import com.talravia.dalvivio.view.more.settings.SettingsFragment
import com.talravia.dalvivio.view.more.terms.TermsAndConditionsFragment
import com.talravia.dalvivio.view.player.player3gp.Player3gpScreen
import com.talravia.dalvivio.view.player.playerscreen.NormalPlayerScreen
import com.talravia.dalvivio.view.quizes.QuizesActivity
import com.talravia.dalvivio.view.search.SearchFragment
import com.talravia.dalvivio.view.splash.SplashActivity
import com.talravia.dalvivio.view.verifycode.MobileVerifyFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because it only declares bindings: Dagger reads the annotations at compile time and
 * never creates an instance of this class.
 */
@Module
abstract class ActivityContributeModule {


    /**
     * No scope annotation is given on any of these methods, so each generated subcomponent is
     * unscoped and draws its bindings from the parent component. Method names only need to be
     * unique within the module, because Dagger uses the return type.
     */
    @ContributesAndroidInjector
    abstract fun getSplashActivity(): SplashActivity

    @ContributesAndroidInjector
    abstract fun getTutorialActivity(): TutorialActivity

    @ContributesAndroidInjector
    abstract fun getSignUpScreen(): SignUpScreen

    @ContributesAndroidInjector
    abstract fun getHomeFragment(): HomeFragment

    @ContributesAndroidInjector
    abstract fun getMobileVerifyFragment(): MobileVerifyFragment

    @ContributesAndroidInjector
    abstract fun getLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun getLoginNewActivity(): LoginNewActivity

    /**
     * Registered like the screens even though it is neither an activity nor a fragment, and its
     * generated injector is keyed by its class in the same way.
     */
    @ContributesAndroidInjector
    abstract fun getRefreshTokenWorker(): RefreshTokenWorker

    @ContributesAndroidInjector
    abstract fun getMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun getCategoryActivity(): CategoryActivity

    @ContributesAndroidInjector
    abstract fun getCategoryContentFragment(): CategoryContentFragment

    @ContributesAndroidInjector
    abstract fun getForgetPasswordActivity(): ForgetPasswordActivity

    @ContributesAndroidInjector
    abstract fun getNormalPlayerScreen(): NormalPlayerScreen

    @ContributesAndroidInjector
    abstract fun getPlayer3gpScreen(): Player3gpScreen

    @ContributesAndroidInjector
    abstract fun getFavouriteFragment(): FavouriteFragment

    @ContributesAndroidInjector
    abstract fun getDetailsFragment(): DetailsFragment

    @ContributesAndroidInjector
    abstract fun getMoreFragment(): MoreFragment

    @ContributesAndroidInjector
    abstract fun getBundlesFragment(): BundlesFragment

    @ContributesAndroidInjector
    abstract fun getConfirmPaymentScreen(): ConfirmPaymentScreen

    @ContributesAndroidInjector
    abstract fun getSearchFragment(): SearchFragment

    @ContributesAndroidInjector
    abstract fun getHistoryFragment(): HistoryFragment

    @ContributesAndroidInjector
    abstract fun getTermsAndConditionsFragment(): TermsAndConditionsFragment

    @ContributesAndroidInjector
    abstract fun getProfileFragment(): ProfileFragment

    @ContributesAndroidInjector
    abstract fun getNotificationFragment(): NotificationFragment

    @ContributesAndroidInjector
    abstract fun getChangePasswordFragment(): ChangePasswordFragment

    @ContributesAndroidInjector
    abstract fun getEditProfileFragment(): EditProfileFragment

    @ContributesAndroidInjector
    abstract fun getSettingsFragment(): SettingsFragment

    /**
     * Because lookup uses the exact runtime class, this entry serves only instances whose class is
     * BaseConductorActivity itself, and each subclass needs its own method here.
     */
    @ContributesAndroidInjector
    abstract fun getBaseConductorActivity(): BaseConductorActivity

    @ContributesAndroidInjector
    abstract fun getQuiezActivity(): QuizesActivity


    /**
     * Like the worker above, this is not a screen, but its injector goes into the same class-keyed
     * map.
     */
    @ContributesAndroidInjector
    abstract fun getNotificationHelper(): NotificationHelper

}
