/*
 * Declares the Dagger component that builds one object graph from AppModule and NetworkModule and
 * pushes its bindings into objects that already exist. Each inject overload performs members
 * injection: Dagger generates code that assigns the @Inject fields and calls the @Inject methods
 * of the passed instance, resolving every dependency from the two modules or from @Inject
 * constructors. The caller creates the object, and it must call inject before reading any injected
 * field. Singleton-scoped bindings are cached per component instance, so objects injected through
 * different instances of this component do not share them.
 */
package com.talravia.dalvivio.di.shofaha

import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.notification.NotificationHelper
import com.talravia.dalvivio.commons.worker.RefreshTokenWorker
import com.talravia.dalvivio.di.AppModule
import com.talravia.dalvivio.di.NetworkModule
import com.talravia.dalvivio.view.PromoActivity
import com.talravia.dalvivio.view.activities.episodes.EpisodesListFragment
import com.talravia.dalvivio.view.auth.login.LoginActivity
import com.talravia.dalvivio.view.auth.loginNew.LoginNewActivity
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewActivity
import com.talravia.dalvivio.view.auth.tutorial.screens.TutorialActivity
import com.talravia.dalvivio.view.auth.tutorial.screens.signup.SignUpScreen
import com.talravia.dalvivio.view.auth.verifyCode.VerifyCodeActivity
import com.talravia.dalvivio.view.bridgeAuth.BridgeAuthActivity
import com.talravia.dalvivio.view.comments.CommentsActivity
import com.talravia.dalvivio.view.details.DetailsFragment
import com.talravia.dalvivio.view.favourite.FavouriteFragment
import com.talravia.dalvivio.view.forgetNew.ForgetNewActivity
import com.talravia.dalvivio.view.forgetpassword.ForgetPasswordActivity
import com.talravia.dalvivio.view.home.HomeFragment
import com.talravia.dalvivio.view.home.categorycontent.CategoryContentFragment
import com.talravia.dalvivio.view.home.categoryscreen.CategoryActivity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.MoreFragment
import com.talravia.dalvivio.view.more.bundles.BundlesFragment
import com.talravia.dalvivio.view.more.bundles.payment.mobile.ConfirmPaymentNewActivity
import com.talravia.dalvivio.view.more.bundles.payment.mobile.ConfirmPaymentScreen
import com.talravia.dalvivio.view.more.changepassword.ChangePasswordFragment
import com.talravia.dalvivio.view.more.editprofile.EditProfileFragment
import com.talravia.dalvivio.view.more.history.HistoryFragment
import com.talravia.dalvivio.view.more.invite.InviteFriendsActivity
import com.talravia.dalvivio.view.more.notification.NotificationFragment
import com.talravia.dalvivio.view.more.profile.ProfileFragment
import com.talravia.dalvivio.view.more.settings.SettingsFragment
import com.talravia.dalvivio.view.more.terms.TermsAndConditionsFragment
import com.talravia.dalvivio.view.player.player3gp.Player3gpScreen
import com.talravia.dalvivio.view.player.playerscreen.NormalPlayerScreen
import com.talravia.dalvivio.view.policies.PoliciesActivity
import com.talravia.dalvivio.view.quizes.QuizesActivity
import com.talravia.dalvivio.view.reels.ReelsFragment
import com.talravia.dalvivio.view.rooms.RoomsFragment
import com.talravia.dalvivio.view.search.SearchFragment
import com.talravia.dalvivio.view.smartTv.SmartTvActivity
import com.talravia.dalvivio.view.splash.SplashActivity
import com.talravia.dalvivio.view.subscriptionNew.creditCard.CreditCardFragment
import com.talravia.dalvivio.view.subscriptionNew.creditCard.crediCardForm.CreditCardForm
import com.talravia.dalvivio.view.subscriptionNew.googlePayPackage.GooglePayFragment
import com.talravia.dalvivio.view.verifycode.MobileVerifyFragment

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class,NetworkModule::class])
interface ShofahaAppComponent {


    fun inject(dalvivioApp: DalvivioApp)

    fun inject(notificationHelper: NotificationHelper)

    /**
     * Only fills the fields of a worker instance supplied by the caller; it has no effect on how
     * that instance is constructed.
     */
    fun inject(worker: RefreshTokenWorker)


    fun inject(promoActivity: PromoActivity)


    fun inject(episodesListFragment: EpisodesListFragment)

    /**
     * Every screen type needs an overload for its exact type; a new activity or fragment extending
     * one of these types would compile against the parent's overload and leave its own fields
     * unset.
     */
    fun inject(login: LoginActivity)

    fun inject(loginNewActivity: LoginNewActivity)

    fun inject(loginNewPhoneActivity: LoginNewPhoneActivity)

    fun inject(registerNewActivity: RegisterNewActivity)

    fun inject(tutorial: TutorialActivity)

    fun inject(signUpScreen: SignUpScreen)

    fun inject(verifyCodeActivity: VerifyCodeActivity)

    fun inject(bridgeAuthActivity: BridgeAuthActivity)

    fun inject(commentsActivity: CommentsActivity)

    fun inject(detailsFragment: DetailsFragment)

    fun inject(favouriteFragment: FavouriteFragment)

    fun inject(forgetNewActivity: ForgetNewActivity)

    fun inject(forgetPassword: ForgetPasswordActivity)

    fun inject(homeFragment: HomeFragment)

    fun inject(categoryContentFragment: CategoryContentFragment)

    fun inject(categoryActivity: CategoryActivity)

    /**
     * For activities and fragments the framework constructs the instance, so inject has to run
     * before any injected field is read, typically early in onCreate or onAttach.
     */
    fun inject(mainActivity: MainActivity)

    fun inject(moreFragment: MoreFragment)

    fun inject(bundlesFragment: BundlesFragment)

    fun inject(confirmPaymentNewActivity: ConfirmPaymentNewActivity)

    fun inject(confirmPaymentScreen: ConfirmPaymentScreen)


    fun inject(changePassword: ChangePasswordFragment)

    fun inject(editProfileFragment: EditProfileFragment)

    fun inject(historyFragment: HistoryFragment)

    fun inject(inviteFriendsActivity: InviteFriendsActivity)

    fun inject(notificationFragment: NotificationFragment)

    fun inject(profileFragment: ProfileFragment)

    fun inject(settingsFragment: SettingsFragment)

    fun inject(termsAndConditionsFragment: TermsAndConditionsFragment)


    fun inject(player3gpScreen: Player3gpScreen)

    fun inject(normalPlayerScreen: NormalPlayerScreen)

    fun inject(policiesActivity: PoliciesActivity)

    fun inject(quizesActivity: QuizesActivity)

    fun inject(reelsFragment: ReelsFragment)

    fun inject(roomsFragment: RoomsFragment)

    fun inject(searchFragment: SearchFragment)

    fun inject(smartTvActivity: SmartTvActivity)

    fun inject(splashActivity: SplashActivity)


    fun inject(creditCardFragment: CreditCardFragment)

    fun inject(creditCardForm: CreditCardForm)

    fun inject(googlePayFragmen: GooglePayFragment)


    fun inject(mobileVerifyFragment: MobileVerifyFragment)

}
