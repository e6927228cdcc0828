/*
 * Builds the app's object graph and fills the fields of activities, fragments and the
 * token-refresh worker. The Builder takes an AppModule and a NetworkModule, and the private
 * constructor runs initialize once to set every provider field. Each public inject overload then
 * passes its target to a private inject method that fills the target's fields. Application,
 * context and local storage are cached with DoubleCheck, and every network API and repository is
 * cached with SingleCheck, so all screens injected by one component share those objects. View
 * models, network helpers and preference helpers are built anew on each request, either directly
 * by a private get method or lazily inside a ViewModelFactory. The one exception is the mobile
 * payment factory, which is cached and shared.
 */
package com.talravia.dalvivio.di.shofaha;

import android.app.Application;
import android.content.Context;

import com.talravia.gameball.GameBallRepository;
import com.talravia.reels.data.ReelsApi;
import com.talravia.reels.domain.data_interfaces.ReelsRepository;
import com.talravia.dalvivio.BaseApplication;
import com.talravia.dalvivio.DalvivioApp;
import com.talravia.dalvivio.SingletonComponentImpl;
import com.talravia.dalvivio.commons.ViewModelFactory;
import com.talravia.dalvivio.commons.ViewModelFactory_Factory;
import com.talravia.dalvivio.commons.notification.NotificationHelper;
import com.talravia.dalvivio.commons.worker.RefreshTokenTask;
import com.talravia.dalvivio.commons.worker.RefreshTokenTask_Factory;
import com.talravia.dalvivio.commons.worker.RefreshTokenWorker;
import com.talravia.dalvivio.commons.worker.RefreshTokenWorker_MembersInjector;
import com.talravia.dalvivio.data.api.GameBallApi;
import com.talravia.dalvivio.data.api.DalvivioAPI;
import com.talravia.dalvivio.data.api.DalvivioApi2;
import com.talravia.dalvivio.data.api.DalvivioPaymentAPI;
import com.talravia.dalvivio.data.api.TpayApi;
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper;
import com.talravia.dalvivio.data.local.pref.PreferencesHelper;
import com.talravia.dalvivio.di.AppModule;
import com.talravia.dalvivio.di.AppModule_ProvideApplicationFactory;
import com.talravia.dalvivio.di.AppModule_ProvideContextFactory;
import com.talravia.dalvivio.di.AppModule_ProvideLocalStorageFactory;
import com.talravia.dalvivio.di.NetworkModule;
import com.talravia.dalvivio.di.NetworkModule_ProvideGameBallApi$app_releaseFactory;
import com.talravia.dalvivio.di.NetworkModule_ProvideGameBallRepository$app_releaseFactory;
import com.talravia.dalvivio.di.NetworkModule_ProvideReelsApi$app_releaseFactory;
import com.talravia.dalvivio.di.NetworkModule_ProvideReelsRepository$app_releaseFactory;
import com.talravia.dalvivio.di.NetworkModule_ProvideDalvivioApi$app_releaseFactory;
import com.talravia.dalvivio.di.NetworkModule_ProvideDalvivioApi2$app_releaseFactory;
import com.talravia.dalvivio.di.NetworkModule_ProvideDalvivioPaymentApi$app_releaseFactory;
import com.talravia.dalvivio.di.NetworkModule_ProvideDalvivioTPayApi$app_releaseFactory;
import com.talravia.dalvivio.view.PromoActivity;
import com.talravia.dalvivio.view.PromoActivity_MembersInjector;
import com.talravia.dalvivio.view.activities.episodes.EpisodesListFragment;
import com.talravia.dalvivio.view.activities.episodes.EpisodesListFragment_MembersInjector;
import com.talravia.dalvivio.view.activities.episodes.EpisodesListViewModel;
import com.talravia.dalvivio.view.auth.login.LoginActivity;
import com.talravia.dalvivio.view.auth.login.LoginActivity_MembersInjector;
import com.talravia.dalvivio.view.auth.login.LoginViewModel;
import com.talravia.dalvivio.view.auth.login.LoginViewModel_Factory;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewActivity;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewActivity_MembersInjector;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewNetworkImp;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewNetworkImp_Factory;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewNetworkImp_MembersInjector;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp_Factory;
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp_MembersInjector;
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity;
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity_MembersInjector;
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewActivity;
import com.talravia.dalvivio.view.bridgeAuth.BridgeAuthActivity;
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewActivity_MembersInjector;
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewNetworkImp;
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewNetworkImp_Factory;
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewNetworkImp_MembersInjector;
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp;
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp_Factory;
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp_MembersInjector;
import com.talravia.dalvivio.view.auth.tutorial.TutorialViewModel;
import com.talravia.dalvivio.view.auth.tutorial.TutorialViewModel_Factory;
import com.talravia.dalvivio.view.auth.tutorial.screens.TutorialActivity;
import com.talravia.dalvivio.view.auth.tutorial.screens.TutorialActivity_MembersInjector;
import com.talravia.dalvivio.view.auth.tutorial.screens.signup.SignUpScreen;
import com.talravia.dalvivio.view.auth.tutorial.screens.signup.SignUpScreen_MembersInjector;
import com.talravia.dalvivio.view.auth.tutorial.screens.signup.SignUpViewModel;
import com.talravia.dalvivio.view.auth.tutorial.screens.signup.SignUpViewModel_Factory;
import com.talravia.dalvivio.view.auth.verifyCode.VerifyCodeActivity;
import com.talravia.dalvivio.view.auth.verifyCode.VerifyCodeActivity_MembersInjector;
import com.talravia.dalvivio.view.comments.CommentsActivity;
import com.talravia.dalvivio.view.comments.CommentsActivity_MembersInjector;
import com.talravia.dalvivio.view.details.DetailsFragment;
import com.talravia.dalvivio.view.details.DetailsFragment_MembersInjector;
import com.talravia.dalvivio.view.details.DetailsViewModel;
import com.talravia.dalvivio.view.details.DetailsViewModel_Factory;
import com.talravia.dalvivio.view.favourite.FavouriteFragment;
import com.talravia.dalvivio.view.favourite.FavouriteFragment_MembersInjector;
import com.talravia.dalvivio.view.favourite.FavouriteViewModel;
import com.talravia.dalvivio.view.favourite.FavouriteViewModel_Factory;
import com.talravia.dalvivio.view.forgetNew.ForgetNewActivity;
import com.talravia.dalvivio.view.forgetNew.ForgetNewActivity_MembersInjector;
import com.talravia.dalvivio.view.forgetpassword.ForgetPasswordActivity;
import com.talravia.dalvivio.view.forgetpassword.ForgetPasswordActivity_MembersInjector;
import com.talravia.dalvivio.view.forgetpassword.ForgetPasswordViewModel;
import com.talravia.dalvivio.view.forgetpassword.ForgetPasswordViewModel_Factory;
import com.talravia.dalvivio.view.home.HomeFragment;
import com.talravia.dalvivio.view.home.HomeFragment_MembersInjector;
import com.talravia.dalvivio.view.home.HomeViewModel;
import com.talravia.dalvivio.view.home.categorycontent.CategoryContentFragment;
import com.talravia.dalvivio.view.home.categorycontent.CategoryContentFragment_MembersInjector;
import com.talravia.dalvivio.view.home.categorycontent.CategoryContentViewModel;
import com.talravia.dalvivio.view.home.categorycontent.CategoryContentViewModel_Factory;
import com.talravia.dalvivio.view.home.categoryscreen.CategoryActivity;
import com.talravia.dalvivio.view.home.categoryscreen.CategoryActivity_MembersInjector;
import com.talravia.dalvivio.view.home.categoryscreen.CategoryViewModel;
import com.talravia.dalvivio.view.home.categoryscreen.CategoryViewModel_Factory;
import com.talravia.dalvivio.view.main.MainActivity;
import com.talravia.dalvivio.view.main.MainActivity_MembersInjector;
import com.talravia.dalvivio.view.main.MainViewModel;
import com.talravia.dalvivio.view.main.MainViewModel_Factory;
import com.talravia.dalvivio.view.more.MoreFragment;
import com.talravia.dalvivio.view.more.MoreFragment_MembersInjector;
import com.talravia.dalvivio.view.more.MoreViewModel;
import com.talravia.dalvivio.view.more.MoreViewModel_Factory;
import com.talravia.dalvivio.view.more.bundles.BundlesFragment;
import com.talravia.dalvivio.view.more.bundles.BundlesFragment_MembersInjector;
import com.talravia.dalvivio.view.more.bundles.BundlesViewModel;
import com.talravia.dalvivio.view.more.bundles.BundlesViewModel_Factory;
import com.talravia.dalvivio.view.more.bundles.payment.mobile.ConfirmPaymentNewActivity;
import com.talravia.dalvivio.view.more.bundles.payment.mobile.ConfirmPaymentNewActivity_MembersInjector;
import com.talravia.dalvivio.view.more.bundles.payment.mobile.ConfirmPaymentScreen;
import com.talravia.dalvivio.view.more.bundles.payment.mobile.ConfirmPaymentScreen_MembersInjector;
import com.talravia.dalvivio.view.more.bundles.payment.mobile.MobilePaymentViewModelFactory;
import com.talravia.dalvivio.view.more.bundles.payment.mobile.MobilePaymentViewModelFactory_Factory;
import com.talravia.dalvivio.view.more.changepassword.ChangePasswordFragment;
import com.talravia.dalvivio.view.more.changepassword.ChangePasswordFragment_MembersInjector;
import com.talravia.dalvivio.view.more.changepassword.ChangePasswordViewModel;
import com.talravia.dalvivio.view.more.changepassword.ChangePasswordViewModel_Factory;
import com.talravia.dalvivio.view.more.editprofile.EditProfileFragment;
import com.talravia.dalvivio.view.more.editprofile.EditProfileFragment_MembersInjector;
import com.talravia.dalvivio.view.more.editprofile.EditProfileViewModel;
import com.talravia.dalvivio.view.more.editprofile.EditProfileViewModel_Factory;
import com.talravia.dalvivio.view.more.history.HistoryFragment;
import com.talravia.dalvivio.view.more.history.HistoryFragment_MembersInjector;
import com.talravia.dalvivio.view.more.history.HistoryViewModel;
import com.talravia.dalvivio.view.more.history.HistoryViewModel_Factory;
import com.talravia.dalvivio.view.more.invite.InviteFriendsActivity;
import com.talravia.dalvivio.view.more.invite.InviteFriendsActivity_MembersInjector;
import com.talravia.dalvivio.view.more.notification.NotificationFragment;
import com.talravia.dalvivio.view.more.notification.NotificationFragment_MembersInjector;
import com.talravia.dalvivio.view.more.notification.NotificationViewModel;
import com.talravia.dalvivio.view.more.notification.NotificationViewModel_Factory;
import com.talravia.dalvivio.view.more.profile.ProfileFragment;
import com.talravia.dalvivio.view.more.profile.ProfileFragment_MembersInjector;
import com.talravia.dalvivio.view.more.profile.ProfileViewModel;
import com.talravia.dalvivio.view.more.profile.ProfileViewModel_Factory;
import com.talravia.dalvivio.view.more.settings.SettingsFragment;
import com.talravia.dalvivio.view.more.settings.SettingsFragment_MembersInjector;
import com.talravia.dalvivio.view.more.settings.SettingsViewModel;
import com.talravia.dalvivio.view.more.terms.TermsAndConditionsFragment;
import com.talravia.dalvivio.view.more.terms.TermsAndConditionsFragment_MembersInjector;
import com.talravia.dalvivio.view.more.terms.TermsViewModel;
import com.talravia.dalvivio.view.more.terms.TermsViewModel_Factory;
import com.talravia.dalvivio.view.player.player3gp.Player3gpScreen;
import com.talravia.dalvivio.view.player.player3gp.Player3gpScreen_MembersInjector;
import com.talravia.dalvivio.view.player.playerscreen.NormalPlayerScreen;
import com.talravia.dalvivio.view.player.playerscreen.NormalPlayerScreen_MembersInjector;
import com.talravia.dalvivio.view.player.playerscreen.PlayerViewModel;
import com.talravia.dalvivio.view.player.playerscreen.PlayerViewModel_Factory;
import com.talravia.dalvivio.view.policies.PoliciesActivity;
import com.talravia.dalvivio.view.policies.PoliciesActivity_MembersInjector;
import com.talravia.dalvivio.view.quizes.QuiezNetworkImp;
import com.talravia.dalvivio.view.quizes.QuiezNetworkImp_Factory;
import com.talravia.dalvivio.view.quizes.QuiezNetworkImp_MembersInjector;
import com.talravia.dalvivio.view.quizes.QuiezViewModelImp;
import com.talravia.dalvivio.view.quizes.QuiezViewModelImp_Factory;
import com.talravia.dalvivio.view.quizes.QuiezViewModelImp_MembersInjector;
import com.talravia.dalvivio.view.quizes.QuizesActivity;
import com.talravia.dalvivio.view.quizes.QuizesActivity_MembersInjector;
import com.talravia.dalvivio.view.reels.ReelsFragment;
import com.talravia.dalvivio.view.reels.ReelsFragment_MembersInjector;
import com.talravia.dalvivio.view.reels.ReelsViewModel;
import com.talravia.dalvivio.view.rooms.RoomsFragment;
import com.talravia.dalvivio.view.rooms.RoomsFragment_MembersInjector;
import com.talravia.dalvivio.view.rooms.RoomsNetworkImp;
import com.talravia.dalvivio.view.rooms.RoomsNetworkImp_Factory;
import com.talravia.dalvivio.view.rooms.RoomsNetworkImp_MembersInjector;
import com.talravia.dalvivio.view.rooms.RoomsViewModelImp;
import com.talravia.dalvivio.view.rooms.RoomsViewModelImp_Factory;
import com.talravia.dalvivio.view.rooms.RoomsViewModelImp_MembersInjector;
import com.talravia.dalvivio.view.search.SearchFragment;
import com.talravia.dalvivio.view.search.SearchFragment_MembersInjector;
import com.talravia.dalvivio.view.search.SearchViewModel;
import com.talravia.dalvivio.view.search.SearchViewModel_Factory;
import com.talravia.dalvivio.view.smartTv.SmartTvActivity;
import com.talravia.dalvivio.view.smartTv.SmartTvActivity_MembersInjector;
import com.talravia.dalvivio.view.splash.SplashActivity;
import com.talravia.dalvivio.view.splash.SplashActivity_MembersInjector;
import com.talravia.dalvivio.view.splash.SplashViewModel;
import com.talravia.dalvivio.view.splash.SplashViewModel_Factory;
import com.talravia.dalvivio.view.subscriptionNew.creditCard.CreditCardFragment;
import com.talravia.dalvivio.view.subscriptionNew.creditCard.CreditCardFragment_MembersInjector;
import com.talravia.dalvivio.view.subscriptionNew.creditCard.crediCardForm.CreditCardForm;
import com.talravia.dalvivio.view.subscriptionNew.creditCard.crediCardForm.CreditCardForm_MembersInjector;
import com.talravia.dalvivio.view.subscriptionNew.googlePayPackage.GooglePayFragment;
import com.talravia.dalvivio.view.subscriptionNew.googlePayPackage.GooglePayFragment_MembersInjector;
import com.talravia.dalvivio.view.verifycode.MobileVerifyFragment;
import com.talravia.dalvivio.view.verifycode.MobileVerifyFragment_MembersInjector;
import com.talravia.dalvivio.view.verifycode.VerifyCodeViewModel;
import com.talravia.dalvivio.view.verifycode.VerifyCodeViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Implements ShofahaAppComponent, and instances come only from Builder.build. Each instance holds
 * its own cached providers, so singletons are shared per component, not across separately built
 * components.
 */
public final class DaggerShofahaAppComponent implements ShofahaAppComponent {
  /**
   * DoubleCheck-wrapped, so every get returns the same PreferencesHelper for this component. It is
   * read by the token task, both repositories and nearly every view model.
   */
  private Provider<PreferencesHelper> provideLocalStorageProvider;

  /**
   * Cached Application. It feeds the token task and is also cast to BaseApplication when the
   * worker is injected.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Unscoped, so each get builds a new RefreshTokenTask. It is passed only to the splash view
   * model provider.
   */
  private Provider<RefreshTokenTask> refreshTokenTaskProvider;

  /**
   * SingleCheck-wrapped Dalvivio API client, reused by almost every view model and several screens
   * that take the API directly.
   */
  private Provider<DalvivioAPI> provideDalvivioApi$app_releaseProvider;

  /**
   * Cached Context. Each network API provider takes it, and the quiz, rooms and register view
   * models get it injected.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Read only by the GameBall repository provider, never handed to a screen directly.
   */
  private Provider<GameBallApi> provideGameBallApi$app_releaseProvider;

  /**
   * SingleCheck-wrapped repository shared by the splash, main and player view models.
   */
  private Provider<GameBallRepository> provideGameBallRepository$app_releaseProvider;

  /**
   * View model providers from here on are unscoped, so each get yields a new instance. They are
   * read only through DoubleCheck.lazy inside the getViewModelFactoryOf methods.
   */
  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<TutorialViewModel> tutorialViewModelProvider;

  /**
   * Cached TPay API used by the login, bundles, forget-password, sign-up and mobile payment
   * objects.
   */
  private Provider<TpayApi> provideDalvivioTPayApi$app_releaseProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  /**
   * Cached payment API used by the main, settings, bundles, verify-code and mobile payment
   * objects.
   */
  private Provider<DalvivioPaymentAPI> provideDalvivioPaymentApi$app_releaseProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  /**
   * Cached second API client. Every network helper (login-new, register-new, quiz, rooms) gets
   * this same instance.
   */
  private Provider<DalvivioApi2> provideDalvivioApi2$app_releaseProvider;

  /**
   * Unscoped helper provider. It only feeds loginNewViewModelImpProvider and is never read by a
   * screen.
   */
  private Provider<LoginNewNetworkImp> loginNewNetworkImpProvider;

  private Provider<BundlesViewModel> bundlesViewModelProvider;

  private Provider<MoreViewModel> moreViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<EditProfileViewModel> editProfileViewModelProvider;

  private Provider<CategoryContentViewModel> categoryContentViewModelProvider;

  private Provider<SearchViewModel> searchViewModelProvider;

  private Provider<DetailsViewModel> detailsViewModelProvider;

  private Provider<FavouriteViewModel> favouriteViewModelProvider;

  private Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

  private Provider<CategoryViewModel> categoryViewModelProvider;

  private Provider<HistoryViewModel> historyViewModelProvider;

  private Provider<NotificationViewModel> notificationViewModelProvider;

  private Provider<VerifyCodeViewModel> verifyCodeViewModelProvider;

  /**
   * The only view-model-related provider wrapped in DoubleCheck, so both payment confirmation
   * screens receive one shared factory object.
   */
  private Provider<MobilePaymentViewModelFactory> mobilePaymentViewModelFactoryProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;

  private Provider<TermsViewModel> termsViewModelProvider;

  private Provider<PlayerViewModel> playerViewModelProvider;

  private Provider<LoginNewViewModelImp> loginNewViewModelImpProvider;

  /**
   * Feeds quiezViewModelImpProvider only. The direct getter builds its own helper instead of
   * reading this field.
   */
  private Provider<QuiezNetworkImp> quiezNetworkImpProvider;

  private Provider<QuiezViewModelImp> quiezViewModelImpProvider;

  /**
   * Feeds roomsViewModelImpProvider only, in the same way as the quiz helper provider.
   */
  private Provider<RoomsNetworkImp> roomsNetworkImpProvider;

  private Provider<RoomsViewModelImp> roomsViewModelImpProvider;

  /**
   * Read only by the reels repository provider.
   */
  private Provider<ReelsApi> provideReelsApi$app_releaseProvider;

  /**
   * Cached reels repository, read by getReelsViewModel.
   */
  private Provider<ReelsRepository> provideReelsRepository$app_releaseProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing module. All
   * provider fields are set here before any inject method can run.
   */
  private DaggerShofahaAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam) {
    initialize(appModuleParam, networkModuleParam);
  }

  /**
   * Returns a new, empty Builder. Both modules must be given to it before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new factory with its own Lazy. The Lazy calls splashViewModelProvider.get
   * only on its first get and then keeps that instance. So the view model inside the factory is
   * built on demand and is a different object from the one getSplashViewModel returns.
   */
  private ViewModelFactory<SplashViewModel> getViewModelFactoryOfSplashViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(splashViewModelProvider));
  }

  /**
   * Builds a new task per call from the cached local storage and Application. Only
   * getSplashViewModel calls it, so each directly built splash view model has its own task.
   */
  private RefreshTokenTask getRefreshTokenTask() {
    return new RefreshTokenTask(provideLocalStorageProvider.get(), provideApplicationProvider.get());
  }

  /**
   * Calls the constructor directly instead of going through splashViewModelProvider. The argument
   * order (token task, Dalvivio API, local storage, GameBall repository) must match the
   * SplashViewModel constructor.
   */
  private SplashViewModel getSplashViewModel() {
    return new SplashViewModel(getRefreshTokenTask(), provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get(), provideGameBallRepository$app_releaseProvider.get());
  }

  /**
   * HomeViewModel has no provider field and no factory, so it is only ever made here. The splash
   * activity, the home, more and rooms fragments and the new payment confirmation activity each
   * receive their own instance.
   */
  private HomeViewModel getHomeViewModel() {
    return new HomeViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  /**
   * Same lazy-factory pattern as the splash factory: a new factory and Lazy per call, and the view
   * model is built on the first read.
   */
  private ViewModelFactory<TutorialViewModel> getViewModelFactoryOfTutorialViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(tutorialViewModelProvider));
  }

  /**
   * Needs only the Dalvivio API and local storage, both cached, so a new tutorial view model costs
   * no new network client.
   */
  private TutorialViewModel getTutorialViewModel() {
    return new TutorialViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<LoginViewModel> getViewModelFactoryOfLoginViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(loginViewModelProvider));
  }

  /**
   * Called when injecting the login, login-new, login-phone, verify-code and bridge-auth screens.
   * Each caller gets its own instance, but all share the one TPay and Dalvivio API objects.
   */
  private LoginViewModel getLoginViewModel() {
    return new LoginViewModel(provideDalvivioTPayApi$app_releaseProvider.get(), provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<MainViewModel> getViewModelFactoryOfMainViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(mainViewModelProvider));
  }

  /**
   * The payment API, Dalvivio API, GameBall repository and local storage are passed in this order.
   * Swapping two arguments of the same type would compile but mix up the roles.
   */
  private MainViewModel getMainViewModel() {
    return new MainViewModel(provideDalvivioPaymentApi$app_releaseProvider.get(), provideDalvivioApi$app_releaseProvider.get(), provideGameBallRepository$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  /**
   * Not the cached PreferencesHelper from AppModule. This builds a new AppPreferencesHelper over
   * the cached Context on each call. The home, settings and Google Pay fragments receive it.
   */
  private AppPreferencesHelper getAppPreferencesHelper() {
    return new AppPreferencesHelper(provideContextProvider.get());
  }

  /**
   * Two steps: the factory's no-argument newInstance, then injectRegisterNewNetworkImp sets its
   * api field from the cached DalvivioApi2.
   */
  private RegisterNewNetworkImp getRegisterNewNetworkImp() {
    return injectRegisterNewNetworkImp(RegisterNewNetworkImp_Factory.newInstance());
  }

  /**
   * Built with no constructor arguments, then given the cached Context and a new
   * RegisterNewNetworkImp. It is requested by the settings, bridge-auth, login-new, register-new,
   * promo and credit-card-form injections, six callers in all.
   */
  private RegisterNewViewModelImp getRegisterNewViewModelImp() {
    return injectRegisterNewViewModelImp(RegisterNewViewModelImp_Factory.newInstance());
  }

  /**
   * Has no provider field or factory and is used only by the settings fragment.
   */
  private SettingsViewModel getSettingsViewModel() {
    return new SettingsViewModel(provideDalvivioPaymentApi$app_releaseProvider.get(), provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  /**
   * Lazy factory over bundlesViewModelProvider, requested only by the bundles fragment.
   */
  private ViewModelFactory<BundlesViewModel> getViewModelFactoryOfBundlesViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(bundlesViewModelProvider));
  }

  /**
   * Also called for the login-phone, verify-code, new payment confirmation and promo screens. All
   * five callers receive it through a member named mobilePaymentViewModel.
   */
  private BundlesViewModel getBundlesViewModel() {
    return new BundlesViewModel(provideDalvivioTPayApi$app_releaseProvider.get(), provideDalvivioPaymentApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<MoreViewModel> getViewModelFactoryOfMoreViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(moreViewModelProvider));
  }

  /**
   * Built directly, separate from any instance the more factory creates later.
   */
  private MoreViewModel getMoreViewModel() {
    return new MoreViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<ChangePasswordViewModel> getViewModelFactoryOfChangePasswordViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(changePasswordViewModelProvider));
  }

  /**
   * Depends only on the cached Dalvivio API and local storage.
   */
  private ChangePasswordViewModel getChangePasswordViewModel() {
    return new ChangePasswordViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<ProfileViewModel> getViewModelFactoryOfProfileViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(profileViewModelProvider));
  }

  /**
   * Used only by ProfileFragment. The edit profile screen uses a different type for a member with
   * the same name.
   */
  private ProfileViewModel getProfileViewModel() {
    return new ProfileViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<EditProfileViewModel> getViewModelFactoryOfEditProfileViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(editProfileViewModelProvider));
  }

  private EditProfileViewModel getEditProfileViewModel() {
    return new EditProfileViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<CategoryContentViewModel> getViewModelFactoryOfCategoryContentViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(categoryContentViewModelProvider));
  }

  /**
   * Feeds CategoryContentFragment. CategoryActivity gets a CategoryViewModel instead.
   */
  private CategoryContentViewModel getCategoryContentViewModel() {
    return new CategoryContentViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<SearchViewModel> getViewModelFactoryOfSearchViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(searchViewModelProvider));
  }

  private SearchViewModel getSearchViewModel() {
    return new SearchViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  /**
   * Called for both DetailsFragment and CommentsActivity, each getting its own instance.
   */
  private DetailsViewModel getDetailsViewModel() {
    return new DetailsViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  /**
   * The details factory is requested by DetailsFragment, CommentsActivity and
   * EpisodesListFragment. Any view model read through it is a DetailsViewModel.
   */
  private ViewModelFactory<DetailsViewModel> getViewModelFactoryOfDetailsViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(detailsViewModelProvider));
  }

  private ViewModelFactory<FavouriteViewModel> getViewModelFactoryOfFavouriteViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(favouriteViewModelProvider));
  }

  private FavouriteViewModel getFavouriteViewModel() {
    return new FavouriteViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<ForgetPasswordViewModel> getViewModelFactoryOfForgetPasswordViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(forgetPasswordViewModelProvider));
  }

  /**
   * Takes the TPay API as well as the Dalvivio API, unlike most view models here.
   */
  private ForgetPasswordViewModel getForgetPasswordViewModel() {
    return new ForgetPasswordViewModel(provideDalvivioTPayApi$app_releaseProvider.get(), provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<CategoryViewModel> getViewModelFactoryOfCategoryViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(categoryViewModelProvider));
  }

  private CategoryViewModel getCategoryViewModel() {
    return new CategoryViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<HistoryViewModel> getViewModelFactoryOfHistoryViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(historyViewModelProvider));
  }

  /**
   * Built directly from cached dependencies and used only by the history fragment.
   */
  private HistoryViewModel getHistoryViewModel() {
    return new HistoryViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<NotificationViewModel> getViewModelFactoryOfNotificationViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(notificationViewModelProvider));
  }

  private NotificationViewModel getNotificationViewModel() {
    return new NotificationViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<VerifyCodeViewModel> getViewModelFactoryOfVerifyCodeViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(verifyCodeViewModelProvider));
  }

  /**
   * Uses the payment API first and the Dalvivio API second. Both are cached, so this only
   * allocates the view model.
   */
  private VerifyCodeViewModel getVerifyCodeViewModel() {
    return new VerifyCodeViewModel(provideDalvivioPaymentApi$app_releaseProvider.get(), provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<SignUpViewModel> getViewModelFactoryOfSignUpViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(signUpViewModelProvider));
  }

  /**
   * Reached from the sign-up screen and the register-new activity, each getting a separate
   * instance.
   */
  private SignUpViewModel getSignUpViewModel() {
    return new SignUpViewModel(provideDalvivioTPayApi$app_releaseProvider.get(), provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  private ViewModelFactory<TermsViewModel> getViewModelFactoryOfTermsViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(termsViewModelProvider));
  }

  /**
   * Used by both the terms fragment and the policies activity.
   */
  private TermsViewModel getTermsViewModel() {
    return new TermsViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  /**
   * Both player screens request this factory, and each call produces its own factory and Lazy.
   */
  private ViewModelFactory<PlayerViewModel> getViewModelFactoryOfPlayerViewModel() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(playerViewModelProvider));
  }

  /**
   * Shares the cached GameBall repository with the splash and main view models.
   */
  private PlayerViewModel getPlayerViewModel() {
    return new PlayerViewModel(provideDalvivioApi$app_releaseProvider.get(), provideGameBallRepository$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  /**
   * Requested by six screens: login-new, register-new, forget-new, login-phone, verify-code and
   * promo. Its lazy view model is always a LoginNewViewModelImp, even where the directly injected
   * view model is of another type.
   */
  private ViewModelFactory<LoginNewViewModelImp> getViewModelFactoryOfLoginNewViewModelImp() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(loginNewViewModelImpProvider));
  }

  /**
   * Each call yields a new helper whose api field points at the shared DalvivioApi2 instance.
   */
  private LoginNewNetworkImp getLoginNewNetworkImp() {
    return injectLoginNewNetworkImp(LoginNewNetworkImp_Factory.newInstance());
  }

  /**
   * Receives the Dalvivio API and local storage through newInstance, then gets a new
   * LoginNewNetworkImp injected, which carries DalvivioApi2. One view model therefore reaches both
   * API clients.
   */
  private LoginNewViewModelImp getLoginNewViewModelImp() {
    return injectLoginNewViewModelImp(LoginNewViewModelImp_Factory.newInstance(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get()));
  }

  /**
   * Lazy factory over quiezViewModelImpProvider, used only by QuizesActivity.
   */
  private ViewModelFactory<QuiezViewModelImp> getViewModelFactoryOfQuiezViewModelImp() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(quiezViewModelImpProvider));
  }

  /**
   * Same two-step build as the register network object: no-arg creation, then the DalvivioApi2 field
   * is injected.
   */
  private QuiezNetworkImp getQuiezNetworkImp() {
    return injectQuiezNetworkImp(QuiezNetworkImp_Factory.newInstance());
  }

  /**
   * Starts empty and gets its network helper and Context from injectQuiezViewModelImp.
   */
  private QuiezViewModelImp getQuiezViewModelImp() {
    return injectQuiezViewModelImp(QuiezViewModelImp_Factory.newInstance());
  }

  /**
   * Lazy factory over roomsViewModelImpProvider, used only by RoomsFragment.
   */
  private ViewModelFactory<RoomsViewModelImp> getViewModelFactoryOfRoomsViewModelImp() {
    return ViewModelFactory_Factory.newInstance(DoubleCheck.lazy(roomsViewModelImpProvider));
  }

  /**
   * No-argument build, then the shared DalvivioApi2 is injected into the api field.
   */
  private RoomsNetworkImp getRoomsNetworkImp() {
    return injectRoomsNetworkImp(RoomsNetworkImp_Factory.newInstance());
  }

  /**
   * Gets a new rooms network helper and the cached Context through injectRoomsViewModelImp.
   */
  private RoomsViewModelImp getRoomsViewModelImp() {
    return injectRoomsViewModelImp(RoomsViewModelImp_Factory.newInstance());
  }

  /**
   * Has no provider field or factory of its own. The episodes list fragment pairs it with the
   * details factory.
   */
  private EpisodesListViewModel getEpisodesListViewModel() {
    return new EpisodesListViewModel(provideDalvivioApi$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  /**
   * The only view model here built on the reels repository rather than DalvivioAPI.
   */
  private ReelsViewModel getReelsViewModel() {
    return new ReelsViewModel(provideReelsRepository$app_releaseProvider.get(), provideLocalStorageProvider.get());
  }

  /**
   * Runs once, from the constructor. Each create call stores the Provider reference it is handed
   * at that moment, so a provider must be assigned on an earlier line than any create that takes
   * it. Moving a line above its dependency would hand a null field value into that factory.
   * DoubleCheck guards the three app objects and the mobile payment factory, SingleCheck guards
   * APIs and repositories, and the rest stay unscoped.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final NetworkModule networkModuleParam) {
    // Set first because the token task, both repositories and most view models take local storage.
    this.provideLocalStorageProvider = DoubleCheck.provider(AppModule_ProvideLocalStorageFactory.create(appModuleParam));
    // The Application must be cached before the token task provider below reads it.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    // Left unscoped, so each splash view model built through its provider gets a fresh task.
    this.refreshTokenTaskProvider = RefreshTokenTask_Factory.create(provideLocalStorageProvider, provideApplicationProvider);
    // Context must come before every API provider, since each network factory takes it.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    // SingleCheck caches the first client it stores but does not lock, so two threads racing on
    // the very first get could each build one. After that every get returns the stored client.
    this.provideDalvivioApi$app_releaseProvider = SingleCheck.provider(NetworkModule_ProvideDalvivioApi$app_releaseFactory.create(networkModuleParam, provideContextProvider));
    // Assigned before the repository line because the repository factory takes this provider.
    this.provideGameBallApi$app_releaseProvider = SingleCheck.provider(NetworkModule_ProvideGameBallApi$app_releaseFactory.create(networkModuleParam, provideContextProvider));
    // Combines the GameBall API with local storage. Both fields are already set at this point.
    this.provideGameBallRepository$app_releaseProvider = SingleCheck.provider(NetworkModule_ProvideGameBallRepository$app_releaseFactory.create(networkModuleParam, provideGameBallApi$app_releaseProvider, provideLocalStorageProvider));
    // Needs refreshTokenTaskProvider, the Dalvivio API and the GameBall repository, all of which are
    // already assigned.
    this.splashViewModelProvider = SplashViewModel_Factory.create(refreshTokenTaskProvider, provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider, provideGameBallRepository$app_releaseProvider);
    // Reads only the Dalvivio API and local storage providers, both assigned above.
    this.tutorialViewModelProvider = TutorialViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    // TPay must precede the login view model line that takes it.
    this.provideDalvivioTPayApi$app_releaseProvider = SingleCheck.provider(NetworkModule_ProvideDalvivioTPayApi$app_releaseFactory.create(networkModuleParam, provideContextProvider));
    this.loginViewModelProvider = LoginViewModel_Factory.create(provideDalvivioTPayApi$app_releaseProvider, provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    // Payment API must precede the main view model line and the later bundles, verify-code and
    // mobile payment lines.
    this.provideDalvivioPaymentApi$app_releaseProvider = SingleCheck.provider(NetworkModule_ProvideDalvivioPaymentApi$app_releaseFactory.create(networkModuleParam, provideContextProvider));
    this.mainViewModelProvider = MainViewModel_Factory.create(provideDalvivioPaymentApi$app_releaseProvider, provideDalvivioApi$app_releaseProvider, provideGameBallRepository$app_releaseProvider, provideLocalStorageProvider);
    // The DalvivioApi2 provider must be assigned before the login-new, quiz and rooms network
    // factories that read it.
    this.provideDalvivioApi2$app_releaseProvider = SingleCheck.provider(NetworkModule_ProvideDalvivioApi2$app_releaseFactory.create(networkModuleParam, provideContextProvider));
    // Must stay above the login-new view model provider, which takes this field.
    this.loginNewNetworkImpProvider = LoginNewNetworkImp_Factory.create(provideDalvivioApi2$app_releaseProvider);
    // From here to the verify-code line each provider reads only fields set above and none reads
    // another, so these lines can be reordered among themselves.
    this.bundlesViewModelProvider = BundlesViewModel_Factory.create(provideDalvivioTPayApi$app_releaseProvider, provideDalvivioPaymentApi$app_releaseProvider, provideLocalStorageProvider);
    this.moreViewModelProvider = MoreViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    this.profileViewModelProvider = ProfileViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    this.editProfileViewModelProvider = EditProfileViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    this.categoryContentViewModelProvider = CategoryContentViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    this.searchViewModelProvider = SearchViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    this.detailsViewModelProvider = DetailsViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    this.favouriteViewModelProvider = FavouriteViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    this.forgetPasswordViewModelProvider = ForgetPasswordViewModel_Factory.create(provideDalvivioTPayApi$app_releaseProvider, provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    this.categoryViewModelProvider = CategoryViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    this.historyViewModelProvider = HistoryViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    this.notificationViewModelProvider = NotificationViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    this.verifyCodeViewModelProvider = VerifyCodeViewModel_Factory.create(provideDalvivioPaymentApi$app_releaseProvider, provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    // DoubleCheck gives one shared factory holding the TPay, payment and Dalvivio APIs and local
    // storage.
    this.mobilePaymentViewModelFactoryProvider = DoubleCheck.provider(MobilePaymentViewModelFactory_Factory.create(provideDalvivioTPayApi$app_releaseProvider, provideDalvivioPaymentApi$app_releaseProvider, provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider));
    // TPay, Dalvivio API and local storage are all set above.
    this.signUpViewModelProvider = SignUpViewModel_Factory.create(provideDalvivioTPayApi$app_releaseProvider, provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    this.termsViewModelProvider = TermsViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider);
    // Needs the GameBall repository from earlier in this method.
    this.playerViewModelProvider = PlayerViewModel_Factory.create(provideDalvivioApi$app_releaseProvider, provideGameBallRepository$app_releaseProvider, provideLocalStorageProvider);
    // Reads loginNewNetworkImpProvider, set further up, as its third argument.
    this.loginNewViewModelImpProvider = LoginNewViewModelImp_Factory.create(provideDalvivioApi$app_releaseProvider, provideLocalStorageProvider, loginNewNetworkImpProvider);
    // Quiz helper provider must precede the quiz view model provider on the next line.
    this.quiezNetworkImpProvider = QuiezNetworkImp_Factory.create(provideDalvivioApi2$app_releaseProvider);
    // The quiz view model provider gets the helper and the cached Context.
    this.quiezViewModelImpProvider = QuiezViewModelImp_Factory.create(quiezNetworkImpProvider, provideContextProvider);
    // Rooms helper provider must precede the rooms view model provider.
    this.roomsNetworkImpProvider = RoomsNetworkImp_Factory.create(provideDalvivioApi2$app_releaseProvider);
    this.roomsViewModelImpProvider = RoomsViewModelImp_Factory.create(roomsNetworkImpProvider, provideContextProvider);
    // Reels API must be set before the repository on the next line.
    this.provideReelsApi$app_releaseProvider = SingleCheck.provider(NetworkModule_ProvideReelsApi$app_releaseFactory.create(networkModuleParam, provideContextProvider));
    // Last line, since nothing else here reads the reels repository provider.
    this.provideReelsRepository$app_releaseProvider = SingleCheck.provider(NetworkModule_ProvideReelsRepository$app_releaseFactory.create(networkModuleParam, provideReelsApi$app_releaseProvider, provideLocalStorageProvider));
  }

  /**
   * The body is empty, so calling this sets no fields on the app object.
   */
  @Override
  public void inject(DalvivioApp app) {
  }

  /**
   * Also empty: the notification helper gets nothing from this component.
   */
  @Override
  public void inject(NotificationHelper notificationHelper) {
  }

  /**
   * Each overload is chosen at compile time by the argument's static type and hands off to the
   * matching private inject method. An object passed under a supertype reference only gets that
   * supertype's fields.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(TutorialActivity tutorial) {
    injectTutorialActivity(tutorial);
  }

  @Override
  public void inject(LoginActivity login) {
    injectLoginActivity(login);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(BundlesFragment bundlesFragment) {
    injectBundlesFragment(bundlesFragment);
  }

  @Override
  public void inject(MoreFragment moreFragment) {
    injectMoreFragment(moreFragment);
  }

  @Override
  public void inject(ChangePasswordFragment changePassword) {
    injectChangePasswordFragment(changePassword);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(EditProfileFragment editProfileFragment) {
    injectEditProfileFragment(editProfileFragment);
  }

  @Override
  public void inject(CategoryContentFragment categoryContentFragment) {
    injectCategoryContentFragment(categoryContentFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(DetailsFragment detailsFragment) {
    injectDetailsFragment(detailsFragment);
  }

  @Override
  public void inject(FavouriteFragment favouriteFragment) {
    injectFavouriteFragment(favouriteFragment);
  }

  @Override
  public void inject(ForgetPasswordActivity forgetPassword) {
    injectForgetPasswordActivity(forgetPassword);
  }

  @Override
  public void inject(CategoryActivity categoryActivity) {
    injectCategoryActivity(categoryActivity);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    injectHistoryFragment(historyFragment);
  }

  @Override
  public void inject(NotificationFragment notificationFragment) {
    injectNotificationFragment(notificationFragment);
  }

  @Override
  public void inject(MobileVerifyFragment mobileVerifyFragment) {
    injectMobileVerifyFragment(mobileVerifyFragment);
  }

  @Override
  public void inject(ConfirmPaymentScreen confirmPaymentScreen) {
    injectConfirmPaymentScreen(confirmPaymentScreen);
  }

  @Override
  public void inject(SignUpScreen signUpScreen) {
    injectSignUpScreen(signUpScreen);
  }

  @Override
  public void inject(TermsAndConditionsFragment termsAndConditionsFragment) {
    injectTermsAndConditionsFragment(termsAndConditionsFragment);
  }

  /**
   * Delegation target here reads none of this class's provider fields. The Application from
   * AppModule must be a BaseApplication whose generatedComponent is a SingletonComponentImpl,
   * otherwise the casts in injectRefreshTokenWorker throw ClassCastException.
   */
  @Override
  public void inject(RefreshTokenWorker worker) {
    injectRefreshTokenWorker(worker);
  }

  @Override
  public void inject(Player3gpScreen player3gpScreen) {
    injectPlayer3gpScreen(player3gpScreen);
  }

  @Override
  public void inject(NormalPlayerScreen normalPlayerScreen) {
    injectNormalPlayerScreen(normalPlayerScreen);
  }

  @Override
  public void inject(LoginNewActivity loginNewActivity) {
    injectLoginNewActivity(loginNewActivity);
  }

  /**
   * Sets the two fields directly with no members-injector helper. BridgeAuthActivity is in another
   * package, so both fields must be public. Both view models are new instances.
   */
  @Override
  public void inject(BridgeAuthActivity bridgeAuthActivity) {
    bridgeAuthActivity.viewModel = getRegisterNewViewModelImp();
    bridgeAuthActivity.loginViewModel = getLoginViewModel();
  }

  @Override
  public void inject(RegisterNewActivity registerNewActivity) {
    injectRegisterNewActivity(registerNewActivity);
  }

  @Override
  public void inject(PoliciesActivity policiesActivity) {
    injectPoliciesActivity(policiesActivity);
  }

  @Override
  public void inject(ForgetNewActivity forgetNewActivity) {
    injectForgetNewActivity(forgetNewActivity);
  }

  @Override
  public void inject(LoginNewPhoneActivity loginNewPhoneActivity) {
    injectLoginNewPhoneActivity(loginNewPhoneActivity);
  }

  @Override
  public void inject(VerifyCodeActivity verifyCodeActivity) {
    injectVerifyCodeActivity(verifyCodeActivity);
  }

  @Override
  public void inject(ConfirmPaymentNewActivity confirmPaymentNewActivity) {
    injectConfirmPaymentNewActivity(confirmPaymentNewActivity);
  }

  /**
   * The parameter spelling googlePayFragmen is left as is. The call only forwards to the Google
   * Pay injector.
   */
  @Override
  public void inject(GooglePayFragment googlePayFragmen) {
    injectGooglePayFragment(googlePayFragmen);
  }

  @Override
  public void inject(PromoActivity promoActivity) {
    injectPromoActivity(promoActivity);
  }

  @Override
  public void inject(SmartTvActivity smartTvActivity) {
    injectSmartTvActivity(smartTvActivity);
  }

  @Override
  public void inject(CreditCardFragment creditCardFragment) {
    injectCreditCardFragment(creditCardFragment);
  }

  @Override
  public void inject(CreditCardForm creditCardForm) {
    injectCreditCardForm(creditCardForm);
  }

  @Override
  public void inject(QuizesActivity quizesActivity) {
    injectQuizesActivity(quizesActivity);
  }

  @Override
  public void inject(RoomsFragment roomsFragment) {
    injectRoomsFragment(roomsFragment);
  }

  @Override
  public void inject(CommentsActivity commentsActivity) {
    injectCommentsActivity(commentsActivity);
  }

  @Override
  public void inject(InviteFriendsActivity inviteFriendsActivity) {
    injectInviteFriendsActivity(inviteFriendsActivity);
  }

  @Override
  public void inject(EpisodesListFragment episodesListFragment) {
    injectEpisodesListFragment(episodesListFragment);
  }

  @Override
  public void inject(ReelsFragment reelsFragment) {
    injectReelsFragment(reelsFragment);
  }

  /**
   * Worked example: injecting one splash activity builds a factory, a SplashViewModel with its own
   * RefreshTokenTask, and a HomeViewModel. If the activity later reads a view model through the
   * factory, a second SplashViewModel and a second RefreshTokenTask are made via
   * splashViewModelProvider and refreshTokenTaskProvider. The returned instance is ignored by the
   * public overload.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfSplashViewModel());
    SplashActivity_MembersInjector.injectSplashViewModel(instance, getSplashViewModel());
    SplashActivity_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
    return instance;
  }

  /**
   * Factory and direct tutorial view model are set independently, so their order does not matter.
   */
  private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
    TutorialActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfTutorialViewModel());
    TutorialActivity_MembersInjector.injectTutorialViewModel(instance, getTutorialViewModel());
    return instance;
  }

  /**
   * Two login view models can exist for one activity: the direct one here and the one the factory
   * builds lazily.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfLoginViewModel());
    LoginActivity_MembersInjector.injectLoginViewModel(instance, getLoginViewModel());
    return instance;
  }

  /**
   * The main view model receives the payment API, Dalvivio API, GameBall repository and storage,
   * all cached.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfMainViewModel());
    MainActivity_MembersInjector.injectMainViewModel(instance, getMainViewModel());
    return instance;
  }

  /**
   * Gets no ViewModelFactory, only a direct HomeViewModel and a new AppPreferencesHelper.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
    HomeFragment_MembersInjector.injectPref(instance, getAppPreferencesHelper());
    return instance;
  }

  /**
   * The api field receives the shared DalvivioApi2. This is the same object the login-new, quiz
   * and rooms helpers get.
   */
  private RegisterNewNetworkImp injectRegisterNewNetworkImp(RegisterNewNetworkImp instance) {
    RegisterNewNetworkImp_MembersInjector.injectApi(instance, provideDalvivioApi2$app_releaseProvider.get());
    return instance;
  }

  /**
   * Context is set before the network helper, but neither step reads the other.
   */
  private RegisterNewViewModelImp injectRegisterNewViewModelImp(RegisterNewViewModelImp instance) {
    RegisterNewViewModelImp_MembersInjector.injectContext(instance, provideContextProvider.get());
    RegisterNewViewModelImp_MembersInjector.injectRegisterNewNetworkImp(instance, getRegisterNewNetworkImp());
    return instance;
  }

  /**
   * Four fields, each built fresh except the API, which is the cached DalvivioAPI. The register view
   * model brings its own new network object.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectRegisterViewModel(instance, getRegisterNewViewModelImp());
    SettingsFragment_MembersInjector.injectApi(instance, provideDalvivioApi$app_releaseProvider.get());
    SettingsFragment_MembersInjector.injectPreferencesHelper(instance, getAppPreferencesHelper());
    SettingsFragment_MembersInjector.injectSettingsViewModel(instance, getSettingsViewModel());
    return instance;
  }

  /**
   * The API is the cached client, while the factory and the BundlesViewModel are new for this
   * fragment.
   */
  private BundlesFragment injectBundlesFragment(BundlesFragment instance) {
    BundlesFragment_MembersInjector.injectApi(instance, provideDalvivioApi$app_releaseProvider.get());
    BundlesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfBundlesViewModel());
    BundlesFragment_MembersInjector.injectMobilePaymentViewModel(instance, getBundlesViewModel());
    return instance;
  }

  /**
   * Three members: a lazy more-factory, a direct MoreViewModel and an unrelated HomeViewModel.
   */
  private MoreFragment injectMoreFragment(MoreFragment instance) {
    MoreFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfMoreViewModel());
    MoreFragment_MembersInjector.injectMoreViewModel(instance, getMoreViewModel());
    MoreFragment_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
    return instance;
  }

  /**
   * Same two-member pattern as the profile screens, with change-password types.
   */
  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    ChangePasswordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfChangePasswordViewModel());
    ChangePasswordFragment_MembersInjector.injectChangePasswordViewModel(instance, getChangePasswordViewModel());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfProfileViewModel());
    ProfileFragment_MembersInjector.injectProfileViewModel(instance, getProfileViewModel());
    return instance;
  }

  /**
   * The injector member is named profileViewModel but receives an EditProfileViewModel.
   */
  private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
    EditProfileFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfEditProfileViewModel());
    EditProfileFragment_MembersInjector.injectProfileViewModel(instance, getEditProfileViewModel());
    return instance;
  }

  /**
   * Factory and view model both come from the category content types.
   */
  private CategoryContentFragment injectCategoryContentFragment(CategoryContentFragment instance) {
    CategoryContentFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfCategoryContentViewModel());
    CategoryContentFragment_MembersInjector.injectCategoryContentViewModel(instance, getCategoryContentViewModel());
    return instance;
  }

  /**
   * Search factory plus a direct SearchViewModel. Neither is shared with another screen.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfSearchViewModel());
    SearchFragment_MembersInjector.injectSearchViewModel(instance, getSearchViewModel());
    return instance;
  }

  /**
   * Sets the view model before the factory. The order is free because neither call reads the
   * other's field.
   */
  private DetailsFragment injectDetailsFragment(DetailsFragment instance) {
    DetailsFragment_MembersInjector.injectDetailsViewModel(instance, getDetailsViewModel());
    DetailsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfDetailsViewModel());
    return instance;
  }

  /**
   * Favourite fragment gets a lazy factory and a separate direct view model.
   */
  private FavouriteFragment injectFavouriteFragment(FavouriteFragment instance) {
    FavouriteFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfFavouriteViewModel());
    FavouriteFragment_MembersInjector.injectFavouriteViewModel(instance, getFavouriteViewModel());
    return instance;
  }

  /**
   * Both members are tied to ForgetPasswordViewModel, which brings in the TPay API.
   */
  private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
    ForgetPasswordActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfForgetPasswordViewModel());
    ForgetPasswordActivity_MembersInjector.injectForgetPasswordViewModel(instance, getForgetPasswordViewModel());
    return instance;
  }

  /**
   * The member is named categoryContentViewModel but receives a CategoryViewModel. Its factory is
   * the category one as well.
   */
  private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
    CategoryActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfCategoryViewModel());
    CategoryActivity_MembersInjector.injectCategoryContentViewModel(instance, getCategoryViewModel());
    return instance;
  }

  /**
   * History factory and direct history view model, both over the cached Dalvivio API.
   */
  private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
    HistoryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfHistoryViewModel());
    HistoryFragment_MembersInjector.injectHistoryViewModel(instance, getHistoryViewModel());
    return instance;
  }

  /**
   * Notification factory and view model follow the same pattern.
   */
  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    NotificationFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfNotificationViewModel());
    NotificationFragment_MembersInjector.injectNotificationViewModel(instance, getNotificationViewModel());
    return instance;
  }

  /**
   * Mobile verify uses the verify-code factory and view model, which involve the payment API.
   */
  private MobileVerifyFragment injectMobileVerifyFragment(MobileVerifyFragment instance) {
    MobileVerifyFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfVerifyCodeViewModel());
    MobileVerifyFragment_MembersInjector.injectVerifyCodeViewModel(instance, getVerifyCodeViewModel());
    return instance;
  }

  /**
   * Gets only the cached mobile payment factory. The first get creates it, and later injections,
   * including the new confirmation activity, reuse the same object.
   */
  private ConfirmPaymentScreen injectConfirmPaymentScreen(ConfirmPaymentScreen instance) {
    ConfirmPaymentScreen_MembersInjector.injectViewModelFactory(instance, mobilePaymentViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Sign-up factory and direct sign-up view model, separate instances.
   */
  private SignUpScreen injectSignUpScreen(SignUpScreen instance) {
    SignUpScreen_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfSignUpViewModel());
    SignUpScreen_MembersInjector.injectSignUpViewModel(instance, getSignUpViewModel());
    return instance;
  }

  /**
   * Mirrors injectPoliciesActivity, with the same two getters.
   */
  private TermsAndConditionsFragment injectTermsAndConditionsFragment(TermsAndConditionsFragment instance) {
    TermsAndConditionsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfTermsViewModel());
    TermsAndConditionsFragment_MembersInjector.injectTermsViewModel(instance, getTermsViewModel());
    return instance;
  }

  /**
   * The worker's fields (the splash's token source, the shared preferences and the date formatter)
   * come from the application's Hilt graph, which fills them the same way when the worker runs.
   */
  private RefreshTokenWorker injectRefreshTokenWorker(RefreshTokenWorker instance) {
    ((SingletonComponentImpl) ((BaseApplication) provideApplicationProvider.get()).generatedComponent()).injectWorker(instance);
    // Returns the worker after the application's component has filled it.
    return instance;
  }

  /**
   * Same factory and view model types as NormalPlayerScreen. The two screens share only the cached
   * API, repository and storage.
   */
  private Player3gpScreen injectPlayer3gpScreen(Player3gpScreen instance) {
    Player3gpScreen_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfPlayerViewModel());
    Player3gpScreen_MembersInjector.injectViewmodel(instance, getPlayerViewModel());
    return instance;
  }

  /**
   * Each player screen injection builds its own PlayerViewModel and factory.
   */
  private NormalPlayerScreen injectNormalPlayerScreen(NormalPlayerScreen instance) {
    NormalPlayerScreen_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfPlayerViewModel());
    NormalPlayerScreen_MembersInjector.injectViewmodel(instance, getPlayerViewModel());
    return instance;
  }

  /**
   * Fills the api field with the cached DalvivioApi2 instance.
   */
  private LoginNewNetworkImp injectLoginNewNetworkImp(LoginNewNetworkImp instance) {
    LoginNewNetworkImp_MembersInjector.injectApi(instance, provideDalvivioApi2$app_releaseProvider.get());
    return instance;
  }

  /**
   * Only the network helper is injected here. The API and storage were already passed to
   * newInstance.
   */
  private LoginNewViewModelImp injectLoginNewViewModelImp(LoginNewViewModelImp instance) {
    LoginNewViewModelImp_MembersInjector.injectLoginNewNetworkImp(instance, getLoginNewNetworkImp());
    return instance;
  }

  /**
   * Worked example: one injection builds a login-new factory, a LoginNewViewModelImp with its
   * helper, a LoginViewModel, and a RegisterNewViewModelImp with its own helper. That is five
   * objects plus the factory, and both helpers point at the single DalvivioApi2.
   */
  private LoginNewActivity injectLoginNewActivity(LoginNewActivity instance) {
    LoginNewActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfLoginNewViewModelImp());
    LoginNewActivity_MembersInjector.injectViewModel(instance, getLoginNewViewModelImp());
    LoginNewActivity_MembersInjector.injectLoginViewModel(instance, getLoginViewModel());
    LoginNewActivity_MembersInjector.injectRegisterViewModel(instance, getRegisterNewViewModelImp());
    return instance;
  }

  /**
   * The factory is the login-new one, while the direct view model is a RegisterNewViewModelImp and
   * the sign-up view model adds the TPay API.
   */
  private RegisterNewActivity injectRegisterNewActivity(RegisterNewActivity instance) {
    RegisterNewActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfLoginNewViewModelImp());
    RegisterNewActivity_MembersInjector.injectViewModel(instance, getRegisterNewViewModelImp());
    RegisterNewActivity_MembersInjector.injectSignUpViewModel(instance, getSignUpViewModel());
    return instance;
  }

  /**
   * Uses the terms factory and view model, like the terms fragment, each as a new instance.
   */
  private PoliciesActivity injectPoliciesActivity(PoliciesActivity instance) {
    PoliciesActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfTermsViewModel());
    PoliciesActivity_MembersInjector.injectTermsViewModel(instance, getTermsViewModel());
    return instance;
  }

  /**
   * Login-new factory and a direct LoginNewViewModelImp with its own network helper.
   */
  private ForgetNewActivity injectForgetNewActivity(ForgetNewActivity instance) {
    ForgetNewActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfLoginNewViewModelImp());
    ForgetNewActivity_MembersInjector.injectViewModel(instance, getLoginNewViewModelImp());
    return instance;
  }

  /**
   * Two of the four view models share the TPay and Dalvivio APIs. Each object here is still a
   * separate instance.
   */
  private LoginNewPhoneActivity injectLoginNewPhoneActivity(LoginNewPhoneActivity instance) {
    LoginNewPhoneActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfLoginNewViewModelImp());
    LoginNewPhoneActivity_MembersInjector.injectViewModel(instance, getLoginNewViewModelImp());
    LoginNewPhoneActivity_MembersInjector.injectMobilePaymentViewModel(instance, getBundlesViewModel());
    LoginNewPhoneActivity_MembersInjector.injectLoginViewModel(instance, getLoginViewModel());
    return instance;
  }

  /**
   * Receives the same four kinds of object as the login-phone activity, in a different order. No
   * call depends on another.
   */
  private VerifyCodeActivity injectVerifyCodeActivity(VerifyCodeActivity instance) {
    VerifyCodeActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfLoginNewViewModelImp());
    VerifyCodeActivity_MembersInjector.injectViewModel(instance, getLoginNewViewModelImp());
    VerifyCodeActivity_MembersInjector.injectLoginViewModel(instance, getLoginViewModel());
    VerifyCodeActivity_MembersInjector.injectMobilePaymentViewModel(instance, getBundlesViewModel());
    return instance;
  }

  /**
   * Combines the shared mobile payment factory with a new BundlesViewModel and a new
   * HomeViewModel.
   */
  private ConfirmPaymentNewActivity injectConfirmPaymentNewActivity(
      ConfirmPaymentNewActivity instance) {
    ConfirmPaymentNewActivity_MembersInjector.injectViewModelFactory(instance, mobilePaymentViewModelFactoryProvider.get());
    ConfirmPaymentNewActivity_MembersInjector.injectMobilePaymentViewModel(instance, getBundlesViewModel());
    ConfirmPaymentNewActivity_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
    return instance;
  }

  /**
   * Has no view model: a new AppPreferencesHelper and the cached Dalvivio API.
   */
  private GooglePayFragment injectGooglePayFragment(GooglePayFragment instance) {
    GooglePayFragment_MembersInjector.injectPref(instance, getAppPreferencesHelper());
    GooglePayFragment_MembersInjector.injectApi(instance, provideDalvivioApi$app_releaseProvider.get());
    return instance;
  }

  /**
   * The factory is for LoginNewViewModelImp, but the direct view model is a
   * RegisterNewViewModelImp. A bundles view model and the cached API are added too.
   */
  private PromoActivity injectPromoActivity(PromoActivity instance) {
    PromoActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfLoginNewViewModelImp());
    PromoActivity_MembersInjector.injectViewModel(instance, getRegisterNewViewModelImp());
    PromoActivity_MembersInjector.injectMobilePaymentViewModel(instance, getBundlesViewModel());
    PromoActivity_MembersInjector.injectApi(instance, provideDalvivioApi$app_releaseProvider.get());
    return instance;
  }

  /**
   * Only the cached Dalvivio API is injected.
   */
  private SmartTvActivity injectSmartTvActivity(SmartTvActivity instance) {
    SmartTvActivity_MembersInjector.injectApi(instance, provideDalvivioApi$app_releaseProvider.get());
    return instance;
  }

  /**
   * API only, the same cached instance the form below receives.
   */
  private CreditCardFragment injectCreditCardFragment(CreditCardFragment instance) {
    CreditCardFragment_MembersInjector.injectApi(instance, provideDalvivioApi$app_releaseProvider.get());
    return instance;
  }

  /**
   * Cached API plus a new RegisterNewViewModelImp carrying its own network helper.
   */
  private CreditCardForm injectCreditCardForm(CreditCardForm instance) {
    CreditCardForm_MembersInjector.injectApi(instance, provideDalvivioApi$app_releaseProvider.get());
    CreditCardForm_MembersInjector.injectViewModel(instance, getRegisterNewViewModelImp());
    return instance;
  }

  /**
   * The same DalvivioApi2 instance every other network helper receives.
   */
  private QuiezNetworkImp injectQuiezNetworkImp(QuiezNetworkImp instance) {
    QuiezNetworkImp_MembersInjector.injectApi(instance, provideDalvivioApi2$app_releaseProvider.get());
    return instance;
  }

  /**
   * Helper and context are set independently. Each call here creates a new quiz helper.
   */
  private QuiezViewModelImp injectQuiezViewModelImp(QuiezViewModelImp instance) {
    QuiezViewModelImp_MembersInjector.injectQuiezNetworkImp(instance, getQuiezNetworkImp());
    QuiezViewModelImp_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * The quiz factory's lazy view model and the direct one are separate, each with its own helper.
   */
  private QuizesActivity injectQuizesActivity(QuizesActivity instance) {
    QuizesActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfQuiezViewModelImp());
    QuizesActivity_MembersInjector.injectViewModel(instance, getQuiezViewModelImp());
    return instance;
  }

  /**
   * Rooms helper gets the shared DalvivioApi2 through its api field.
   */
  private RoomsNetworkImp injectRoomsNetworkImp(RoomsNetworkImp instance) {
    RoomsNetworkImp_MembersInjector.injectApi(instance, provideDalvivioApi2$app_releaseProvider.get());
    return instance;
  }

  /**
   * A new rooms helper and the cached Context are set, in either order.
   */
  private RoomsViewModelImp injectRoomsViewModelImp(RoomsViewModelImp instance) {
    RoomsViewModelImp_MembersInjector.injectRoomsNetworkImp(instance, getRoomsNetworkImp());
    RoomsViewModelImp_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * Adds a HomeViewModel next to the rooms factory and view model.
   */
  private RoomsFragment injectRoomsFragment(RoomsFragment instance) {
    RoomsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfRoomsViewModelImp());
    RoomsFragment_MembersInjector.injectViewModel(instance, getRoomsViewModelImp());
    RoomsFragment_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
    return instance;
  }

  /**
   * Same pair of members as DetailsFragment, in the same order.
   */
  private CommentsActivity injectCommentsActivity(CommentsActivity instance) {
    CommentsActivity_MembersInjector.injectDetailsViewModel(instance, getDetailsViewModel());
    CommentsActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfDetailsViewModel());
    return instance;
  }

  /**
   * Only the cached Dalvivio API is needed.
   */
  private InviteFriendsActivity injectInviteFriendsActivity(InviteFriendsActivity instance) {
    InviteFriendsActivity_MembersInjector.injectApi(instance, provideDalvivioApi$app_releaseProvider.get());
    return instance;
  }

  /**
   * Pairs an EpisodesListViewModel with the details factory, so anything built through that
   * factory is a DetailsViewModel.
   */
  private EpisodesListFragment injectEpisodesListFragment(EpisodesListFragment instance) {
    EpisodesListFragment_MembersInjector.injectEpisodesListViewModel(instance, getEpisodesListViewModel());
    EpisodesListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfDetailsViewModel());
    return instance;
  }

  /**
   * Gets no factory, only a reels view model over the cached reels repository.
   */
  private ReelsFragment injectReelsFragment(ReelsFragment instance) {
    ReelsFragment_MembersInjector.injectViewModel(instance, getReelsViewModel());
    return instance;
  }

  /**
   * Collects the two modules. Both stay null until their setters run, and build refuses to proceed
   * while either is missing.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException at once. A second call replaces the first
     * module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same rules as appModule: a null argument throws, and the latest module set wins.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Checks appModule first, so when both are missing the message names AppModule. For example,
     * builder().appModule(m).build() throws IllegalStateException with the text
     * com.talravia.dalvivio.di.NetworkModule must be set. Calling build twice makes two components
     * over the same modules, each with its own cached providers.
     */
    public ShofahaAppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(com.talravia.dalvivio.di.AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(com.talravia.dalvivio.di.NetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerShofahaAppComponent(appModule, networkModule);
    }
  }
}
